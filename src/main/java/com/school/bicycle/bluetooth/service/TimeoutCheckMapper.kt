/*
 * Passes true through unchanged and throws 等待超时1 on false, which turns a failed wait into a stream
 * error.
 */
package com.school.bicycle.bluetooth.service

import io.reactivex.functions.Function

/**
 * @Desc 超时检查
 */
object TimeoutCheckMapper : Function<Boolean, Boolean> {
    override fun apply(it: Boolean): Boolean {
        if (!it) {
            throw Exception("等待超时1")
        }
        return it
    }
}
