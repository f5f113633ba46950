/*
 * Pushes NOTIFY_UPDATE onto the OTA emitter whenever it is handed a Disposable, as a doOnSubscribe
 * hook would be; the disposable itself is unused.
 */
package com.school.bicycle.bluetooth.service

import com.school.bicycle.bluetooth.entity.OtaData
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class TxkNotifyUpdateEmitter internal constructor(private val emitter: ObservableEmitter<OtaData>) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        emitter.onNext(OtaData.NOTIFY_UPDATE)
    }
}
