/*
 * Turns the device's update reply into an OTA event: no response, waiting for reboot, or an error
 * response.
 */
package com.school.bicycle.bluetooth.service

import com.school.bicycle.bluetooth.entity.OtaData
import com.school.bicycle.bluetooth.utils.NO_RESPONSE
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer
import java.util.Arrays

class TxkResponseEmitter internal constructor(private val emitter: ObservableEmitter<OtaData>) : Consumer<ByteArray> {

    override fun accept(bytes: ByteArray) {
        if (Arrays.equals(bytes, NO_RESPONSE)) {
            emitter.onNext(OtaData.NO_UPDATE_RESPONSE)
        } else if (bytes[2].toInt() == 0) {
            if (bytes[5].toInt() == 0) {
                emitter.onNext(OtaData.WAIT_REBOOT)
            } else {
                emitter.onNext(OtaData.ERROR_RESPONSE)
            }
        }
    }
}
