/*
 * Receives notifications from the log characteristic and logs each raw value as hex. It then
 * converts the bytes with bytes2String followed by hexStringToString. The result is sent under the
 * extra "data" in a broadcast with the service's LOG_READ_ACTION.
 */
package com.school.bicycle.bluetooth.service

import android.content.Intent
import android.util.Log
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse
import com.school.bicycle.bluetooth.utils.bytes2String
import com.school.bicycle.bluetooth.utils.hexStringToString
import com.school.bicycle.bluetooth.utils.toHexString
import java.util.UUID

class LogReadResponseListener(private val bleService: BleService) : BleNotifyResponse {
    override fun onResponse(code: Int) {

    }

    override fun onNotify(service: UUID, character: UUID, value: ByteArray) {
        Log.d("TAG-原始","service中log数据：" + toHexString(value))
        val mIntent = Intent(bleService.LOG_READ_ACTION)
        val toHexString = hexStringToString(bytes2String(value))
        mIntent.putExtra("data", toHexString)
        // This is an Android broadcast, so any receiver registered for LOG_READ_ACTION receives
        // it.
        bleService.sendBroadcast(mIntent)
    }
}
