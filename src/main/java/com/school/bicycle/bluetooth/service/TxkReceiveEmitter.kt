/*
 * Pushes RECEIVE_UPDATE onto the OTA emitter for each Boolean it receives, without looking at its
 * value.
 */
package com.school.bicycle.bluetooth.service

import com.school.bicycle.bluetooth.entity.OtaData
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

class TxkReceiveEmitter internal constructor(private val emitter: ObservableEmitter<OtaData>) : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        emitter.onNext(OtaData.RECEIVE_UPDATE)
    }
}
