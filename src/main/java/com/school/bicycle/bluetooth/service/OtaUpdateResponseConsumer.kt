/*
 * Maps each OTA update reply to an OtaData status on the emitter. NO_RESPONSE gives
 * NO_UPDATE_RESPONSE. A zero byte at index 2 gives WAIT_REBOOT when index 5 is zero and
 * ERROR_RESPONSE otherwise.
 */
package com.school.bicycle.bluetooth.service

import com.school.bicycle.bluetooth.entity.OtaData
import com.school.bicycle.bluetooth.utils.NO_RESPONSE
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer
import java.util.Arrays

/**
 * @Desc 解析OTA升级响应
 */
class OtaUpdateResponseConsumer(private val emitter: ObservableEmitter<OtaData>) : Consumer<ByteArray> {
    override fun accept(bytes: ByteArray) {
        when {
            Arrays.equals(bytes, NO_RESPONSE) ->
                emitter.onNext(OtaData.NO_UPDATE_RESPONSE)
            // Replies with a nonzero byte at index 2 match no branch, so nothing is emitted for
            // them.
            bytes[2].toInt() == 0 -> {

                when {
                    bytes[5].toInt() == 0 ->
                        // 命令执行成功，等待重启
                        emitter.onNext(OtaData.WAIT_REBOOT)
                    else -> {
                        emitter.onNext(OtaData.ERROR_RESPONSE)
                    }
                }
            }
        }
    }
}
