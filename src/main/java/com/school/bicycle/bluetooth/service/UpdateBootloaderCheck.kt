/*
 * Turns the device's reply to an update request into a Boolean stream. Known accept replies
 * succeed at once. Other replies must carry a zero status before the bootloader-mode flag is read
 * from the service and passed through TimeoutCheckMapper.
 */
package com.school.bicycle.bluetooth.service

import com.school.bicycle.bluetooth.utils.NO_RESPONSE
import com.school.bicycle.bluetooth.utils.toHexString
import com.school.bicycle.utils.LogUtils
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.Arrays

class UpdateBootloaderCheck internal constructor(private val update: UpdateOnSubscribe) : Function<ByteArray, Observable<Boolean>> {

    override fun apply(it: ByteArray): Observable<Boolean> {
        LogUtils.d("TAG-发送升级之后",toHexString(it)+" "+Arrays.equals(it, BleService.REC_UPDATE2))
        if (Arrays.equals(it, NO_RESPONSE))
            throw IllegalStateException("请求升级失败,设备未响应")
        if (Arrays.equals(it, BleService.REC_UPDATE2) || Arrays.equals(it, BleService.REC_UPDATE) || Arrays.equals(it, BleService.REC_READY_COMPLETE_UPDATE)) {
            return Observable.just(true)
        } else {
            // Example: a reply with index 2 = 0, index 4 = 0xA0 and index 5 = 0 goes on to the
            // bootloader read, while index 4 = 0x01 throws.
            if (it[2].toInt() == 0 && it[4] == 0xa0.toByte()) {
                if (it[5].toInt() != 0) {
                    throw Exception("请求升级失败2")
                }
            } else {
                throw Exception("请求升级失败3")
            }
            return update.service.readIsBootloaderMode()
                .map(TimeoutCheckMapper)
        }
    }
}
