package com.school.bicycle.bluetooth.service

import com.school.bicycle.bluetooth.entity.OtaData
import com.school.bicycle.bluetooth.utils.NO_RESPONSE
import com.school.bicycle.bluetooth.utils.RETRY_COUNT
import com.school.bicycle.bluetooth.utils.getUpdateTXK_COM_UPDATE
import com.school.bicycle.bluetooth.utils.retry
import io.reactivex.Observable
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
        // TxkNotifyCheck, falling back to NO_RESPONSE if the source completes empty.
        var switchMap: Observable<*> = service.writeCommand(BleService.TYPE_COM_NORMAL2, BleService.COM_READY_UPDATE)
            .doOnNext(TxkNotifyReadyEmitter(emitter))
            .compose<ByteArray>(retry(10000L, 1, NO_RESPONSE, null))
            .first(NO_RESPONSE).toObservable().map(TxkNotifyCheck())
        // Outside bootloader mode the fixed update command is sent first, then the ready-update notification
        if (!service.isBootloaderMode) {
            // The ready-update chain above only starts after this update-command chain emits, via
            // TxkNotifyMapper; first(false) yields false when nothing arrives.
            switchMap = service.writeCommand(BleService.TYPE_COM_NORMAL2, getUpdateTXK_COM_UPDATE(fixedByte))
                .doOnSubscribe(TxkNotifyUpdateEmitter(emitter))
                .compose<ByteArray>(retry(3000L, RETRY_COUNT, NO_RESPONSE, null))
                .doOnNext(TxkResponseEmitter(emitter))
                .switchMap(TxkBootloaderCheck(this))
                .first(false).toObservable()
                .map(TxkReadyCheck())
                .doOnNext(TxkReceiveEmitter(emitter))
                .switchMap(TxkNotifyMapper(switchMap))
        }
        // Both modes end in the same observer, which gets this subscriber and the outer emitter.
        switchMap.subscribe(TxkObserver(this, emitter))
    }
}
