/*
 * Write callback for OTA writes; it ignores the result code.
 */
package com.school.bicycle.bluetooth.service

import com.inuker.bluetooth.library.connect.response.BleWriteResponse

object OtaWriteAck : BleWriteResponse {

    override fun onResponse(code: Int) {

    }

}
