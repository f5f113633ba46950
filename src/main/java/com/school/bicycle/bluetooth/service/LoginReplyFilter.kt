/*
 * Rx mapping that yields true whenever the reply's contents differ from NO_RESPONSE. Contents are
 * compared, not references.
 */
package com.school.bicycle.bluetooth.service

import com.school.bicycle.bluetooth.utils.NO_RESPONSE
import io.reactivex.functions.Function
import java.util.Arrays

/**
 * @Desc 登录是否被应答
 */
object LoginReplyFilter : Function<ByteArray, Boolean> {
    override fun apply(it: ByteArray): Boolean {
        return !Arrays.equals(it, NO_RESPONSE)
    }
}
