package com.school.bicycle.bluetooth.service

import com.school.bicycle.bluetooth.entity.OtaData
import com.school.bicycle.bluetooth.utils.NO_RESPONSE
import com.school.bicycle.bluetooth.utils.RETRY_COUNT
import com.school.bicycle.bluetooth.utils.getUpdateTXK_COM_UPDATE
import com.school.bicycle.bluetooth.utils.retry
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File

class UpdateTxkSubscribe(
    val service: BleService,
    val fixedByte: ByteArray,
    val otaFile: File,
    val commandSize: Int
) : ObservableOnSubscribe<OtaData> {

    override fun subscribe(emitter: ObservableEmitter<OtaData>) {
        // Waits for the ready-update reply; first(NO_RESPONSE) makes exactly one value reach
        // NotifyUpdateMapper, falling back to NO_RESPONSE if the source completes empty.
        var switchMap = service.writeCommand(BleService.TYPE_COM_NORMAL2, BleService.COM_READY_UPDATE)
            .doOnNext(NotifyUpdateConsumer(emitter))
            .compose<ByteArray>(retry(10000L, 1, NO_RESPONSE, null))
            .first(NO_RESPONSE).toObservable().map(NotifyUpdateMapper)
        // Outside bootloader mode the fixed update command is sent first, then the ready-update notification
        if (!service.isBootloaderMode) {
            // The ready-update chain above only starts after this update-command chain emits, via
            // UpdateTxkSwitchMapResult; first(false) yields false when nothing arrives.
            switchMap = service.writeCommand(BleService.TYPE_COM_NORMAL2, getUpdateTXK_COM_UPDATE(fixedByte))
                .doOnSubscribe(UpdateTxkDoOnSubscribe(emitter))
                .compose<ByteArray>(retry(3000L, RETRY_COUNT, NO_RESPONSE, null))
                .doOnNext(UpdateTxkDoOnNext(emitter))
                .switchMap(UpdateTxkSwitchMap(this))
                .first(false).toObservable()
                .map(UpdateTxkMapper)
                .doOnNext(UpdateTxkDoOnNextProgress(emitter))
                .switchMap(UpdateTxkSwitchMapResult(switchMap))
        }
        // Both modes end in the same observer, which gets this subscriber and the outer emitter.
        switchMap.subscribe(UpdateTxkObserver(this, emitter))
    }
}
