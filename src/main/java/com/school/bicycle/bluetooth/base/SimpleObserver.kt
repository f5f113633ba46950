/*
 * RxJava Observer with no-op callbacks that stores its Disposable, letting subclasses override
 * only the events they need.
 */
package com.school.bicycle.bluetooth.base

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class SimpleObserver<T> : Observer<T> {

    var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }

    override fun onNext(t: T & Any) {
    }

    fun unsubscribe() {
        // Does nothing if onSubscribe has not run yet.
        disposable?.dispose()
    }
}
