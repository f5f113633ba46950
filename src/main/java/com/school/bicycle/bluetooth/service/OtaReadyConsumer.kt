/*
 * Consumer that emits OtaData.READY_UPDATE for every byte array it receives and ignores the bytes
 * themselves.
 */
package com.school.bicycle.bluetooth.service

import com.school.bicycle.bluetooth.entity.OtaData
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

/**
 * @Desc OTA升级请求准备发送
 */
class OtaReadyConsumer(private val emitter: ObservableEmitter<OtaData>) : Consumer<ByteArray> {
    override fun accept(it: ByteArray) {
        emitter.onNext(OtaData.READY_UPDATE)
    }
}
