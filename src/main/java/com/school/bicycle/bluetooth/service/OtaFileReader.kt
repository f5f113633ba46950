/*
 * Rx mapping that reads a whole file into a byte array for OTA use. Any exception is rethrown as
 * 读取文件失败, and the stream is closed in finally.
 */
package com.school.bicycle.bluetooth.service

import com.school.bicycle.bluetooth.utils.close
import io.reactivex.functions.Function
import java.io.File
import java.io.FileInputStream

class OtaFileReader(private val otaFile: File) : Function<File, ByteArray> {
    @Throws(Exception::class)
    override fun apply(file: File): ByteArray {
        var otaInputStream: FileInputStream? = null
        try {
            val bytes = ByteArray(otaFile.length().toInt())
            otaInputStream = FileInputStream(file)
            otaInputStream.read(bytes)
            return bytes
        } catch (e: Exception) {
            throw Exception("读取文件失败")
        } finally {
            // Runs on every path. If opening the stream failed, close receives null.
            close(otaInputStream)
        }
    }
}
