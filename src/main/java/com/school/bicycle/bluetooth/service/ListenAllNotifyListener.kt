/*
 * Wraps every notification from a subscribed characteristic in a BtDataFrame of service,
 * characteristic and value, and pushes it onto an RxJava emitter. Subscription result codes are
 * ignored.
 */
package com.school.bicycle.bluetooth.service

import com.inuker.bluetooth.library.connect.response.BleNotifyResponse
import com.school.bicycle.bluetooth.entity.BtDataFrame
import io.reactivex.ObservableEmitter
import java.util.UUID

class ListenAllNotifyListener(private val emitter: ObservableEmitter<BtDataFrame>) :
    BleNotifyResponse {
    override fun onNotify(service: UUID, character: UUID, value: ByteArray) {
        emitter.onNext(BtDataFrame(service, character, value))
    }

    override fun onResponse(code: Int) {

    }

}
