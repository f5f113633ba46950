/*
 * On subscription, stores an OtaNotifyListener in the service's commandListeners under key, so a
 * later notification can report the OTA result to this emitter.
 */
package com.school.bicycle.bluetooth.service

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class OtaWriteSubscribe(
    private val service: BleService,
    val command: ByteArray,
    private val key: String
) : ObservableOnSubscribe<Boolean> {

    override fun subscribe(e: ObservableEmitter<Boolean>) {
        val listener = OtaNotifyListener(this, e)

        synchronized(service.commandListeners) {
            service.commandListeners.put(key, listener)
        }
    }

}
