/*
 * Gives the single result of an OTA command. When a notification's two-byte id in bytes 1–2
 * matches the command's, it emits whether byte 3 is ASCII 'O', then completes.
 */
package com.school.bicycle.bluetooth.service

import com.inaka.galgo.Galgo
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse
import com.school.bicycle.bluetooth.utils.toHexString
import com.school.bicycle.utils.LogUtils
import io.reactivex.ObservableEmitter
import java.util.UUID

internal class OtaNotifyListener(
    private val outer: OtaWriteSubscribe,
    private val emitter: ObservableEmitter<Boolean>
) : BleNotifyResponse {

    override fun onResponse(code: Int) {

    }

    override fun onNotify(service: UUID, character: UUID, value: ByteArray) {
        LogUtils.i("TAG", "onNotify:" + value.toHexString())
        Galgo.log("onNotify:" + value.toHexString())
        // Each side combines two bytes into one id, (byte1 shl 8) + byte2. For example, 0x01
        // and 0x02 give 0x0102 = 258.
        if ((outer.command[1].toInt() shl 8) + outer.command[2] == (value[1].toInt() shl 8) + value[2]) {
            // So a reply such as xx 01 02 'O' gives true, and any other byte 3 gives false.
            emitter.onNext(value[3] == 'O'.toByte())
            emitter.onComplete()
        }
    }

}
