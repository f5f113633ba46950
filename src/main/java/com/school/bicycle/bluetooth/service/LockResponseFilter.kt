/*
 * Stateful Rx predicate that passes every reply except repeated ones whose byte at index 2 is
 * zero. The first such reply passes and later ones are dropped. NO_RESPONSE and replies with a
 * nonzero byte at index 2 always pass.
 */
package com.school.bicycle.bluetooth.service

import com.school.bicycle.bluetooth.utils.NO_RESPONSE
import io.reactivex.functions.Predicate
import java.util.Arrays

/**
 * @Desc 长时执行关锁命令，只返回第一个数据
 */
class LockResponseFilter : Predicate<ByteArray> {
    /**
     * This flag persists across calls and is never reset, so each stream needs its own instance.
     */
    var hasResponse = false // 是否已响应过1次

    override fun test(bytes: ByteArray): Boolean {
        return if (Arrays.equals(bytes, NO_RESPONSE)) {
            true
        } else if (bytes[2].toInt() == 0) {
            if (!hasResponse) {
                hasResponse = true
                true
            } else {
                false
            }
        } else {
            true
        }
    }
}
