/*
 * Turns an OTA image into a Flowable of OtaData by passing commandSize minus 4 to subsection. For
 * example, a commandSize of 20 passes 16.
 */
package com.school.bicycle.bluetooth.service

import com.school.bicycle.bluetooth.entity.OtaData
import com.school.bicycle.bluetooth.utils.subsection
import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * @Desc OTA写入分段
 */
class OtaSubsectionMapper(private val commandSize: Int) :
    Function<ByteArray, Flowable<OtaData>> {
    override fun apply(it: ByteArray): Flowable<OtaData> {
        return subsection(it, commandSize - 4)
    }

}
