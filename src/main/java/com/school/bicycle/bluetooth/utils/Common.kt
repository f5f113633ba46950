package com.school.bicycle.bluetooth.utils

import com.school.bicycle.bluetooth.entity.OtaData
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function
import java.io.Closeable
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * 设备未响应: the empty frame that stands for "no reply".
 */
val NO_RESPONSE = ByteArray(0)

/**
 * How many times a command is written again when no reply comes.
 */
const val RETRY_COUNT = 3

private const val RETRY_DELAY = 3000L

/**
 * Hex bytes joined by commas, e.g. "FA,01,01".
 */
fun toHexString(bytes: ByteArray): String {
    return bytes.joinToString(",") { String.format("%02X", it) }
}

@JvmName("hexString")
fun ByteArray.toHexString(): String {
    return toHexString(this)
}

/**
 * Hex bytes with no separator, e.g. "FA0101".
 */
fun bytes2String(bytes: ByteArray): String {
    return bytes.joinToString("") { String.format("%02X", it) }
}

/**
 * Reads a hex string such as "4F4B" back into its UTF-8 text ("OK").
 */
fun hexStringToString(hex: String): String {
    val bytes = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    return String(bytes, Charsets.UTF_8)
}

/**
 * Copies all of src into dst from offset on, as far as dst reaches.
 */
fun memcpy(dst: ByteArray, src: ByteArray, offset: Int) {
    System.arraycopy(src, 0, dst, offset, Math.min(src.size, dst.size - offset))
}

/**
 * Cuts the file into chunks of size bytes; progress is the chunk's index, total the number of chunks.
 */
fun subsection(bytes: ByteArray, size: Int): Flowable<OtaData> {
    val total = (bytes.size + size - 1) / size
    return Flowable.range(0, total)
            .map { OtaData(it, total, bytes.copyOfRange(it * size, Math.min(bytes.size, (it + 1) * size))) }
}

fun close(closeable: Closeable?) {
    try {
        closeable?.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

/**
 * FA, the body, the xor of the body's bytes, FD.
 */
private fun frame(body: ByteArray): ByteArray {
    var xor = 0
    body.forEach { xor = xor xor it.toInt() }
    return byteArrayOf(0xFA.toByte()) + body + xor.toByte() + 0xFD.toByte()
}

/**
 * Normal command: FA 01 cmd len data xor FD, as COM_GET_STATUS.
 */
private fun command(cmd: Int, data: ByteArray): ByteArray {
    return frame(byteArrayOf(0x01, cmd.toByte(), data.size.toByte()) + data)
}

/**
 * Config command: FA type len data xor FD (type 0x00 is the login with the password).
 */
fun createConfigCommand(type: Int, data: ByteArray): ByteArray {
    return frame(byteArrayOf(type.toByte(), data.size.toByte()) + data)
}

/**
 * Unlock (0x11): the music byte, then the lock's random bytes xor the bytes of its address.
 */
fun getUnlockingCommand(mac: String, random: ByteArray, music: Byte): ByteArray {
    val address = mac.replace(":", "").chunked(2).map { it.toInt(16).toByte() }
    val key = ByteArray(random.size) { (random[it].toInt() xor address[it % address.size].toInt()).toByte() }
    return command(0x11, byteArrayOf(music) + key)
}

/**
 * Deliver mode (0x13): the lock's random bytes sent back.
 */
fun getDeliverModeCommand(random: ByteArray): ByteArray {
    return command(0x13, random)
}

/**
 * COM_UPDATE (0xA0) carrying the TXK fixed bytes.
 */
fun getUpdateTXK_COM_UPDATE(fixedByte: ByteArray): ByteArray {
    return command(0xA0, fixedByte)
}

fun <T> retry(predicate: Function<T, Boolean>?): ObservableTransformer<T, T> {
    return retry(RETRY_DELAY, RETRY_COUNT, null, predicate)
}

/**
 * Takes the first reply that the predicate does not reject (true means "try again"). With no
 * such reply within delay ms the command is subscribed, so written, again, up to count times;
 * then default is emitted, or nothing when it is null.
 */
fun <T> retry(delay: Long, count: Int, default: T?, predicate: Function<T, Boolean>?): ObservableTransformer<T, T> {
    return ObservableTransformer { upstream ->
        upstream.filter { predicate == null || !predicate.apply(it) }
                .take(1)
                .timeout(delay, TimeUnit.MILLISECONDS)
                .retry(count.toLong()) { it is TimeoutException }
                .onErrorResumeNext(Function<Throwable, ObservableSource<T>> {
                    if (it !is TimeoutException) Observable.error(it)
                    else if (default == null) Observable.empty() else Observable.just(default)
                })
    }
}
