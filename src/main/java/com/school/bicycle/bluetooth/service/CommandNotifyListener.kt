/*
 * Filters incoming BLE notifications for one pending command and passes the matching packets to
 * that command's RxJava emitter. Config and second-normal commands pass every notification. Other
 * commands pass only when the reply's byte 2 matches the command's byte 2.
 */
package com.school.bicycle.bluetooth.service

import com.inaka.galgo.Galgo
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse
import com.school.bicycle.bluetooth.utils.toHexString
import com.school.bicycle.utils.LogUtils
import io.reactivex.ObservableEmitter
import java.util.UUID

internal class CommandNotifyListener(
    private val outer: CommandWriteSubscribe,
    private val emitter: ObservableEmitter<ByteArray>
) : BleNotifyResponse {

    override fun onResponse(code: Int) {

    }

    override fun onNotify(service: UUID, character: UUID, value: ByteArray) {
        LogUtils.i("TAG", "onNotify:" + value.toHexString())
        Galgo.log("onNotify:" + value.toHexString())
        if (outer.commandType == BleService.TYPE_COM_CONFIG || outer.commandType == BleService.TYPE_COM_NORMAL2) {
            emitter.onNext(value)
            LogUtils.i("TAG", "onNotify onNext执行")
        } else {
            // A reply whose byte 2 is zero carries the matched byte at index 4 instead; for
            // example, with command byte 2 = 0x05, both xx xx 00 xx 05 and xx xx 05 pass.
            if (value[2].toInt() == 0 && value[4] == outer.command[2]) {
                emitter.onNext(value)
            } else if (value[2] == outer.command[2]) {
                emitter.onNext(value)
            }
        }
    }

}
