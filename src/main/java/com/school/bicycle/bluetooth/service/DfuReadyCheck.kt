/*
 * Passes a true flag through unchanged and throws an exception when it is false.
 */
package com.school.bicycle.bluetooth.service

import io.reactivex.functions.Function

class DfuReadyCheck : Function<Boolean, Boolean> {

    override fun apply(it: Boolean): Boolean {
        if (!it) {
            throw Exception("等待超时1")
        }
        return it
    }
}
