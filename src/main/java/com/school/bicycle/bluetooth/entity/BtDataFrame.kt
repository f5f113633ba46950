/*
 * Pairs a Bluetooth service UUID and characteristic UUID with the byte payload for that
 * characteristic.
 */
package com.school.bicycle.bluetooth.entity

import com.school.bicycle.bluetooth.utils.BluetoothUUID
import com.school.bicycle.bluetooth.utils.NO_RESPONSE
import java.util.UUID

data class BtDataFrame(
    val service: UUID,
    val character: UUID,
    val value: ByteArray,
) {
    companion object {
        /**
         * Sentinel frame with NONE UUIDs for both fields and the NO_RESPONSE payload.
         */
        val NONE = BtDataFrame(BluetoothUUID.NONE, BluetoothUUID.NONE, NO_RESPONSE)
    }
}
