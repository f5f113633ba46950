/*
 * Writes a command over BLE when the stream is subscribed, because it runs as a Consumer of the
 * subscription's Disposable. Config commands go to the CONFIG characteristic and all others go to
 * WRITE. Both use the same SERVICE at the service's MAC address.
 */
package com.school.bicycle.bluetooth.service

import com.inaka.galgo.Galgo
import com.school.bicycle.bluetooth.utils.BluetoothUUID
import com.school.bicycle.bluetooth.utils.toHexString
import com.school.bicycle.utils.LogUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class WriteCommandConsumer(
    private val service: BleService,
    val command: ByteArray,
    private val commandType: Int
) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        LogUtils.i("TAG", "writeCommand 写入命令" + command.toHexString())
        Galgo.log("writeCommand 写入命令" + command.toHexString())
        val value = if (commandType == BleService.TYPE_COM_CONFIG)
            BluetoothUUID.CONFIG
        else
            BluetoothUUID.WRITE
        // When btClient is null, nothing is written and no error is raised.
        service.btClient?.write(
            service.macAddress,
            BluetoothUUID.SERVICE,
            value,
            command,
            WriteAckListener(this)
        )
    }

}
