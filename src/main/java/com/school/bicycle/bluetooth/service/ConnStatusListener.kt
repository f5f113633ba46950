/*
 * Forwards each connection-status change from the Bluetooth library to an RxJava emitter as a
 * (MAC, status) pair.
 */
package com.school.bicycle.bluetooth.service

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener
import io.reactivex.ObservableEmitter

class ConnStatusListener(private val emitter: ObservableEmitter<Pair<String, Int>>) : BleConnectStatusListener() {
    override fun onConnectStatusChanged(mac: String, status: Int) {
        emitter.onNext(Pair(mac, status))
    }
}
