/*
 * Handles the result of a BLE connect request. On success it subscribes to the CONFIG
 * characteristic and passes control to ConnectNotifyListener. On failure it returns the code
 * straight to the caller.
 */
package com.school.bicycle.bluetooth.service

import com.inuker.bluetooth.library.connect.response.BleConnectResponse
import com.inuker.bluetooth.library.model.BleGattProfile
import com.school.bicycle.bluetooth.utils.BluetoothUUID

class ConnectListener(
    val bleService: BleService,
    val macAddress: String,
    val response: BleConnectResponse?
) : BleConnectResponse {

    override fun onResponse(code: Int, data: BleGattProfile?) {
        // On success the caller is not answered here; ConnectNotifyListener answers it once the
        // CONFIG subscription replies.
        if (code == 0) {
            //连接成功，开启config通知
            bleService.btClient?.notify(
                macAddress,
                BluetoothUUID.SERVICE,
                BluetoothUUID.CONFIG,
                ConnectNotifyListener(this, data)
            )
        } else {
            // A failed connect keeps its original code and the profile that came with it.
            response?.onResponse(code, data)
        }
    }
}
