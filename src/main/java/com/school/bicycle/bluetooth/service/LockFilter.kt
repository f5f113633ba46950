/*
 * Rx mapping that logs each reply as hex and yields true for any length other than 18 bytes, so an
 * empty array also gives true.
 */
package com.school.bicycle.bluetooth.service

import android.util.Log
import com.school.bicycle.bluetooth.utils.toHexString
import io.reactivex.functions.Function

/**
 * @Desc 判断长度
 */
object LockFilter : Function<ByteArray, Boolean> {
    override fun apply(it: ByteArray): Boolean {
        Log.i("writeCommand", "it  " + toHexString(it))
        // 返回命令不为18位
      return it.size != 18
    }
}
