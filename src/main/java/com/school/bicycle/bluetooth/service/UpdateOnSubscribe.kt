/*
 * Runs an OTA update as a stream of OtaData events. Unless the service is already in bootloader
 * mode, it first sends the update request and checks both the reply and the bootloader flag. It
 * then waits for the ready-complete reply, and UpdateObserver sends the file once that wait
 * yields. Hooks along the chain push progress events onto the same emitter.
 */
package com.school.bicycle.bluetooth.service

import com.school.bicycle.bluetooth.entity.OtaData
import com.school.bicycle.bluetooth.utils.NO_RESPONSE
import com.school.bicycle.bluetooth.utils.RETRY_COUNT
import com.school.bicycle.bluetooth.utils.retry
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File

class UpdateOnSubscribe internal constructor(
    internal val service: BleService,
    internal val otaFile: File,
    internal val commandSize: Int
) : ObservableOnSubscribe<OtaData> {

    override fun subscribe(emitter: ObservableEmitter<OtaData>) {
        // This is built but not run here. first(NO_RESPONSE) turns an empty result into
        // NO_RESPONSE, so UpdateNotifyCheck raises the error.
        val checkReadyComplete = service.writeCommand(BleService.TYPE_COM_NORMAL2, BleService.COM_READY_UPDATE)
            .doOnNext(UpdateNotifyReadyEmitter(emitter))
            .compose(retry(10000L, 1, NO_RESPONSE, null))
            .first(NO_RESPONSE)
            .toObservable()
            .map(UpdateNotifyCheck())

        // Already in bootloader mode: skip the update request and only wait for ready-complete
        val notifyUpdate = if (service.isBootloaderMode) checkReadyComplete else
            service.writeCommand(BleService.TYPE_COM_NORMAL2, BleService.COM_UPDATE)
                    .doOnSubscribe(OtaUpdateStartConsumer(emitter))
                    .compose(retry(3000L, RETRY_COUNT, NO_RESPONSE, null))
                    .doOnNext(OtaUpdateResponseConsumer(emitter))
                    .switchMap(UpdateBootloaderCheck(this))
                    .first(false)
                    .toObservable()
                    .map(UpdateReadyCheck())
                    .doOnNext(UpdateReceiveEmitter(emitter))
                    .switchMap(UpdateNotifyMapper(checkReadyComplete))//确认是否收到指令
        // Nothing is written to the device until this subscription, and any check that throws
        // reaches UpdateObserver.onError.
        notifyUpdate.subscribe(UpdateObserver(this, emitter))
    }
}
