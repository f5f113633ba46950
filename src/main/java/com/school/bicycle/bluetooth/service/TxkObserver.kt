/*
 * On an item from the preparation stream, sends the OTA file using the update's service, file and
 * command size, then calls unsubscribe. Errors are forwarded unless the emitter is already
 * disposed.
 */
package com.school.bicycle.bluetooth.service

import com.school.bicycle.bluetooth.base.SimpleObserver
import com.school.bicycle.bluetooth.entity.OtaData
import io.reactivex.ObservableEmitter

class TxkObserver internal constructor(
    private val update: UpdateTxkSubscribe, private val emitter: ObservableEmitter<OtaData>
) : SimpleObserver<Any>() {

    override fun onNext(t: Any) {
        update.service.sendOtaData(emitter, update.otaFile, update.commandSize)
        unsubscribe()
    }

    override fun onError(e: Throwable) {
        if (!emitter.isDisposed) {
            emitter.onError(e)
        }
    }
}
