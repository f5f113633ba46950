/*
 * Registers a CommandNotifyListener for one command when an observer subscribes, but only after
 * the service accepts the command. A rejected command ends the stream with
 * IllegalArgumentException. Config listeners are also kept in configListeners, and every listener
 * goes into commandListeners under key.
 */
package com.school.bicycle.bluetooth.service

import com.school.bicycle.bluetooth.utils.toHexString
import com.school.bicycle.utils.LogUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class CommandWriteSubscribe(
    private val service: BleService,
    val commandType: Int,
    val command: ByteArray,
    private val key: String
) : ObservableOnSubscribe<ByteArray> {

    override fun subscribe(e: ObservableEmitter<ByteArray>) {
        if (!service.verifyCommand(commandType, command)) {
            // The error is sent only while the subscriber is still attached.
            if (!e.isDisposed)
                e.onError(IllegalArgumentException("Illegal Command: " + command.toHexString()))
            return
        }
        val listener = CommandNotifyListener(this, e)

        if (commandType == BleService.TYPE_COM_CONFIG) {
            synchronized(service.configListeners) {
                service.configListeners[key] = listener
                LogUtils.i("TAG", "CONFIG新通知listener加入集合: $listener")
            }
        }

        synchronized(service.commandListeners) {
            service.commandListeners.put(key, listener)
        }
    }

}
