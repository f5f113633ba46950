/*
 * Shared handler for non-log notifications. A value equal to BleService.REC_UPDATE puts the
 * service into bootloader mode and posts resetBootloaderTask to throttleHandler with id 101 and a
 * 1500 ms delay. Any other value goes to one entry of commandListeners.
 */
package com.school.bicycle.bluetooth.service

import android.util.Log
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse
import com.school.bicycle.bluetooth.utils.toHexString
import java.util.UUID

class NotifyResponseListener(private val bleService: BleService) : BleNotifyResponse {
    override fun onResponse(code: Int) {
    }

    override fun onNotify(service: UUID, character: UUID, value: ByteArray) {
        Log.d("TAG-原始", toHexString(value))
        if (value.contentEquals(BleService.REC_UPDATE)) {
            Log.d("TAG-Boot", "Bootloader")
            bleService.isBootloaderMode = true
            bleService.throttleHandler.post(
                101, 1500L,
                bleService.resetBootloaderTask
            )
        } else {
            synchronized(bleService.commandListeners) {
                // Only the first entry receives the value, while the map's lock is held; if the
                // map is empty, the value is dropped. Each entry is cast to BleNotifyResponse.
                for ((_, value1) in bleService.commandListeners.entries) {
                    (value1 as BleNotifyResponse).onNotify(service, character, value)
                    break
                }
            }
        }
    }
}
