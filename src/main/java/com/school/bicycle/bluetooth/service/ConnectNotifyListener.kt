/*
 * This is the second step of connecting. Once the CONFIG notification is enabled, it subscribes
 * the log characteristic to the service's logReadResponse and three other characteristics to its
 * notifyResponse, then reports to the original caller. Notifications that arrive on CONFIG through
 * this listener go to one entry of the service's configListeners.
 */
package com.school.bicycle.bluetooth.service

import android.util.Log
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse
import com.inuker.bluetooth.library.model.BleGattProfile
import com.school.bicycle.bluetooth.utils.BluetoothUUID
import java.util.UUID

/**
 * @Desc 配置Config监听
 */
class ConnectNotifyListener(
    private val connect: ConnectListener,
    private val data: BleGattProfile?
) : BleNotifyResponse {

    override fun onResponse(code: Int) {
        // Any nonzero code reaches the caller as -1, so the original code is lost.
        if (code == 0) {
            // The results of these four subscriptions are not checked, and the caller receives 0
            // as soon as the requests are issued.
            arrayOf(
                BluetoothUUID.NOTIFICATION_LOG,
                BluetoothUUID.NOTIFICATION_0,
                BluetoothUUID.CONFIG,
                BluetoothUUID.WRITE
            ).forEach {
                // Log data goes to its own handler, and every other characteristic shares
                // notifyResponse.
                if (it == BluetoothUUID.NOTIFICATION_LOG) {
                    connect.bleService.btClient?.notify(
                        connect.macAddress,
                        BluetoothUUID.SERVICE,
                        it,
                        connect.bleService.logReadResponse
                    )
                } else {
                    connect.bleService.btClient?.notify(
                        connect.macAddress,
                        BluetoothUUID.SERVICE,
                        it,
                        connect.bleService.notifyResponse
                    )
                }
            }
            //发送给收到的监听用户
            connect.response?.onResponse(0, data)
        } else {
            //收到错误，直接发送给监听用户
            connect.response?.onResponse(-1, data)
        }
    }

    override fun onNotify(service: UUID?, character: UUID?, value: ByteArray?) {
        //转通知发送消息
        synchronized(connect.bleService.configListeners) {
            // Because of the return inside the loop, only the first entry of configListeners gets
            // the notification, and it gets it while the map's lock is held. If the map is empty,
            // nothing happens.
            for ((_, value1) in connect.bleService.configListeners.entries) {
                Log.d("TAG", "收到config通知，执行listener:" + value1.toString())
                value1.onNotify(service, character, value)
                return
            }
        }
    }
}
