/*
 * Turns each lock-command reply into either a one-item Observable of the same bytes or an error.
 * NO_RESPONSE fails with 设备未响应. A reply with zero at index 2 but a nonzero byte at index 5 fails
 * with 关锁失败.
 */
package com.school.bicycle.bluetooth.service

import android.util.Log
import com.school.bicycle.bluetooth.utils.NO_RESPONSE
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.Arrays

/**
 * @Desc 关锁命令响应
 */
object LockResponseMapper : Function<ByteArray, Observable<ByteArray>> {
    override fun apply(it: ByteArray): Observable<ByteArray> {
        return when {
            Arrays.equals(it, NO_RESPONSE) -> {
                Log.i("writeCommand", "设备未响应 next  ")
                throw Exception("设备未响应")
            }
            // Index 5 is checked only when index 2 is zero.
            it[2].toInt() == 0 ->
                when {
                    it[5].toInt() == 0 -> {
                        Observable.just(it)
                    }
                    else -> {
                        throw Exception("关锁失败")
                    }
                }
            else
            -> {
                // Replies with a nonzero byte at index 2 pass unchanged.
                Observable.just(it)
            }
        }
    }
}
