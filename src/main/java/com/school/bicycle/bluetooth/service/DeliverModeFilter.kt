/*
 * Rx mapping that yields true only for a reply that is not NO_RESPONSE and whose byte at index 5
 * is zero. The && stops NO_RESPONSE from being indexed.
 */
package com.school.bicycle.bluetooth.service

import com.school.bicycle.bluetooth.utils.NO_RESPONSE
import io.reactivex.functions.Function
import java.util.Arrays

/**
 * @Desc 判断是否为派车模式，第5位为0
 */
object DeliverModeFilter : Function<ByteArray, Boolean> {
    override fun apply(it: ByteArray): Boolean {
        return !Arrays.equals(it, NO_RESPONSE) && it[5].toInt() == 0
    }
}
