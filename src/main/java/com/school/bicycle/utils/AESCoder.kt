/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding, using a key built from CODE and a fixed
 * IV from ivStr. encrypt turns UTF-8 text into Base64 ciphertext and decrypt reverses it. Both
 * rebuild the key through getKey on each call.
 */
package com.school.bicycle.utils

import android.util.Base64

import com.inuker.bluetooth.library.utils.StringUtils

import java.nio.charset.StandardCharsets

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESCoder {
    private const val CODE: String = "YOUR_AES_KEY"//密匙
    private var ivStr:String =  "010a36c3-c601-4a"

    /**
     * 加密
     */
    @Throws(Exception::class)
    fun encrypt(strIn:String): String {
        if (StringUtils.isBlank(CODE)) {
            throw Exception("decrypt string can't null or empty")
        }
        if (StringUtils.isBlank(CODE)) {
            throw Exception("decrypt string can't null or empty")
        }
        val key = getKey(CODE)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // A CBC IV must be exactly 16 bytes, so ivStr must encode to 16 bytes or cipher.init
        // throws.
        val ivParameterSpec = IvParameterSpec(ivStr.toByteArray())
        cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec)
        // PKCS5 padding rounds up to the next 16-byte block: 5 input bytes give 16 bytes of
        // ciphertext, and 16 input bytes give 32.
        val cipherText = cipher.doFinal(strIn.toByteArray(charset("utf-8")))
        // Base64.DEFAULT wraps long output with newlines, and decrypt decodes with the same flag.
        return Base64.encodeToString(cipherText, Base64.DEFAULT)
    }

    /**
     * 解密
     */
    @Throws(Exception::class)
    fun decrypt(strIn:String): String {
        if (StringUtils.isBlank(CODE)) {
            throw Exception("decrypt string can't null or empty")
        }
        if (StringUtils.isBlank(strIn)) {
            throw Exception("decrypt string can't null or empty")
        }
        val key = getKey(CODE)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val ivParameterSpec = IvParameterSpec(ivStr.toByteArray())
        cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec)
        // Bad Base64 input makes decode throw. A wrong key or damaged data usually makes doFinal
        // fail its padding check.
        val cipherText = cipher.doFinal(Base64.decode(strIn, Base64.DEFAULT))
        return String(cipherText, StandardCharsets.UTF_8)
    }

    /**
     * Copies at most the first 16 bytes of the key string into a zero-filled 16-byte array, so the
     * key is always AES-128. A 20-byte string loses its last 4 bytes, and a 10-byte string gets 6
     * zero bytes after it.
     */
    private fun getKey(strKey:String): SecretKeySpec {
        val arrB = strKey.toByteArray()
        val arrTemp = ByteArray(16)
        var i = 0
        while (i < arrB.size && i < arrTemp.size) {
                arrTemp[i] = arrB[i]
                i++
        }
        return SecretKeySpec(arrTemp, "AES")
    }


}
