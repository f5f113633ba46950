/*
 * Predicate that passes replies whose byte at index 1 is zero. A reply needs at least two bytes.
 */
package com.school.bicycle.bluetooth.service

import io.reactivex.functions.Predicate

/**
 * @Desc 登录是否成功
 */
object LoginSuccessFilter : Predicate<ByteArray> {
    override fun test(it: ByteArray): Boolean {
        return it[1].toInt() == 0
    }
}
