/*
 * Carries update progress, a total and a byte chunk, plus a success flag that stays mutable after
 * construction.
 */
package com.school.bicycle.bluetooth.entity

import com.school.bicycle.bluetooth.utils.NO_RESPONSE

data class OtaData(
    val progress: Int,
    val total: Int,
    val bytes: ByteArray,
    var success :Boolean=false,
) {
    companion object {
        /**
         * Negative progress values mark status sentinels rather than real progress, and each one
         * uses total -1 with the NO_RESPONSE payload.
         */
        val NOTIFY_UPDATE = OtaData(-1, -1, NO_RESPONSE)
        val NO_UPDATE_RESPONSE = OtaData(-2, -1, NO_RESPONSE)
        val WAIT_REBOOT = OtaData(-3, -1, NO_RESPONSE)
        val ERROR_RESPONSE = OtaData(-4, -1, NO_RESPONSE)
        val RECEIVE_UPDATE = OtaData(-5, -1, NO_RESPONSE)
        val READY_UPDATE = OtaData(-6, -1, NO_RESPONSE)

        val NOTIFY_READY_UPDATE = OtaData(-7, -1, NO_RESPONSE)
    }
}
