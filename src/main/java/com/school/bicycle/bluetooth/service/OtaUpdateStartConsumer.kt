/*
 * Consumer of a subscription's Disposable that emits OtaData.NOTIFY_UPDATE each time it is called
 * with a subscription.
 */
package com.school.bicycle.bluetooth.service

import com.school.bicycle.bluetooth.entity.OtaData
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class OtaUpdateStartConsumer(private val emitter: ObservableEmitter<OtaData>) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        emitter.onNext(OtaData.NOTIFY_UPDATE)
    }
}
