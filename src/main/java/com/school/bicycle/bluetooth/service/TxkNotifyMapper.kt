/*
 * Ignores the incoming flag and switches the stream to the notify observable given at
 * construction.
 */
package com.school.bicycle.bluetooth.service

import io.reactivex.Observable
import io.reactivex.functions.Function

class TxkNotifyMapper internal constructor(private val notifyUpdate: Observable<*>) : Function<Boolean, Observable<*>> {

    override fun apply(it: Boolean): Observable<*> {

        return notifyUpdate
    }
}
