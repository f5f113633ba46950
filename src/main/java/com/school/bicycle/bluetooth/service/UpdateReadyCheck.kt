/*
 * Throws when the flag is false and otherwise returns it, so a failed wait becomes an error.
 */
package com.school.bicycle.bluetooth.service

import io.reactivex.functions.Function

class UpdateReadyCheck : Function<Boolean, Boolean> {

    override fun apply(it: Boolean): Boolean {
        if (!it) {
            throw Exception("等待超时2")
        }
        return it
    }
}
