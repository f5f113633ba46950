/*
 * Debounces work by integer ID on this Handler's looper. Each post replaces the stored task for
 * its ID and restarts that ID's delay, so only the newest task runs, once its delay passes without
 * another post for the same ID.
 */
package com.school.bicycle.bluetooth.utils

import android.os.Handler
import android.os.Message

import java.util.LinkedHashMap

class ThrottleHandler : Handler() {

    val tasks: MutableMap<Int, Runnable> = LinkedHashMap()

    /**
     * 延迟任务
     *
     * @param msgId 消息ID
     * @param delayTime 延迟时间
     * @param task 延迟任务
     */
    fun post(msgId: Int, delayTime: Long, task: Runnable) {
        synchronized(tasks) { tasks[msgId] = task }
        // Cancelling the pending message restarts the wait: for example, with a 100 ms delay,
        // posts at 0 ms and 50 ms run only the second task, at 150 ms.
        removeMessages(msgId)
        sendEmptyMessageDelayed(msgId, delayTime)
    }

    override fun handleMessage(msg: Message) {
        // When no task is stored for the ID, remove returns null and the message does nothing.
        synchronized(tasks) { tasks.remove(msg.what)?.run() }
        super.handleMessage(msg)
    }

}
