/*
 * Pushes NOTIFY_READY_UPDATE onto the OTA emitter for every reply byte array it sees, whatever the
 * array holds.
 */
package com.school.bicycle.bluetooth.service

import com.school.bicycle.bluetooth.entity.OtaData
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

class TxkNotifyReadyEmitter internal constructor(private val emitter: ObservableEmitter<OtaData>) : Consumer<ByteArray> {

    override fun accept(bytes: ByteArray) {
        emitter.onNext(OtaData.NOTIFY_READY_UPDATE)
    }
}
