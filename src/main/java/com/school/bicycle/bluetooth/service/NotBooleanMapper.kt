/*
 * Rx mapping that returns the logical negation of each Boolean.
 */
package com.school.bicycle.bluetooth.service

import io.reactivex.functions.Function

object NotBooleanMapper : Function<Boolean, Boolean> {
    override fun apply(it: Boolean): Boolean {
        return !it
    }
}
