/*
 * Lets a true bootloader-mode reading pass and throws on false, which ends the stream with an
 * error.
 */
package com.school.bicycle.bluetooth.service

import io.reactivex.functions.Function

class TxkBootloaderReadyCheck : Function<Boolean, Boolean> {

    override fun apply(it: Boolean): Boolean {
        if (!it) {
            throw Exception("等待超时1")
        }
        return it
    }
}
