/*
 * Write callback that logs the WriteCommandConsumer's command bytes when the result code is 0. Any
 * other code is ignored without logging.
 */
package com.school.bicycle.bluetooth.service

import com.inuker.bluetooth.library.connect.response.BleWriteResponse
import com.school.bicycle.bluetooth.utils.toHexString
import com.school.bicycle.utils.LogUtils

class WriteAckListener(private val outer: WriteCommandConsumer) : BleWriteResponse {

    override fun onResponse(i: Int) {
        if (i == 0)
            LogUtils.i(
                "TAG",
                "writeCommand 写入命令" + outer.command.toHexString() + " 成功"
            )
    }

}
