/*
 * Accepts only the ready-complete reply; a missing response and any other bytes each throw, so the
 * stream ends in error.
 */
package com.school.bicycle.bluetooth.service

import com.school.bicycle.bluetooth.utils.NO_RESPONSE
import io.reactivex.functions.Function
import java.util.Arrays

class TxkNotifyCheck : Function<ByteArray, ByteArray> {

    override fun apply(it: ByteArray): ByteArray {
        if (Arrays.equals(NO_RESPONSE, it)) {
            throw Exception("等待超时2")
        }
        if (!Arrays.equals(it, BleService.REC_READY_COMPLETE_UPDATE)) {
            throw Exception("升级失败")
        }
        return it
    }
}
