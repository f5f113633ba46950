/*
 * Returns the given OtaData with success set to true, or throws 写入失败 when the write failed. The
 * same object is changed and returned each time.
 */
package com.school.bicycle.bluetooth.service

import com.school.bicycle.bluetooth.entity.OtaData
import io.reactivex.functions.Function

class OtaWriteResultMapper(private val ota: OtaData) : Function<Boolean, OtaData> {
    override fun apply(success: Boolean): OtaData {
        if (!success) {
            throw Exception("写入失败")
        }
        ota.success = success
        return ota
    }
}
