/*
 * Keeps a capped in-memory history of RN container log entries and passes each new entry to
 * registered listeners. log stamps an entry with an atomic id and the time, appends it, trims the
 * list past the cap, then notifies listeners while holding the listener map's lock.
 */
package com.ralsavex.module.rn.debug

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/**
 * RN日志监控器
 *
 * 用于调试模式下监控和管理RN应用的日志，包括：
 * 1. 运行日志记录 - 记录RN应用的各种运行时事件
 * 2. 日志缓存管理 - 维护有限数量的日志历史
 */
object RNLoggerMonitor {

    /**
     * 日志级别枚举
     */
    enum class LogLevel {
        DEBUG,
        INFO,
        WARN,
        ERROR
    }

    /**
     * 日志条目数据类
     */
    data class RNLogEntry(
        val id: Long,
        val timestamp: Long,
        val level: LogLevel,
        val type: String,
        val uniqueId: String,
        val message: String,
        val tag: String = "RNContainer" // 日志tag
    )

    // 日志列表（线程安全）
    internal val logs = CopyOnWriteArrayList<RNLogEntry>()

    // 日志监听器集合
    private val logListeners = ConcurrentHashMap<String, MutableList<(RNLogEntry) -> Unit>>()

    // 按容器id登记的日志监听器（调试面板读写，加锁于该表）
    internal val rnLogListeners get() = logListeners

    // 最大日志缓存数量
    private const val MAX_LOGS = 1000

    // 日志ID计数器
    private val idCounter = AtomicLong(1)

    /**
     * 记录日志
     *
     * @param level 日志级别
     * @param type 日志类型
     * @param uniqueId 容器唯一标识
     * @param message 日志消息内容
     */
    fun log(level: LogLevel, type: String, uniqueId: String, message: String) {
        // Ids begin at 1 and stay unique across threads because they come from the atomic counter.
        val entry = RNLogEntry(
            id = idCounter.getAndIncrement(),
            timestamp = System.currentTimeMillis(),
            level = level,
            type = type,
            uniqueId = uniqueId,
            message = message
        )

        logs.add(entry)
        // Removes one oldest entry per call; e.g. adding the 1001st entry evicts index 0.
        if (logs.size > MAX_LOGS) {
            logs.removeAt(0)
        }

        // 通知监听器
        notifyListeners(entry)
    }

    /**
     * 清空某个容器的日志，其他容器的日志保留
     *
     * @param uniqueId 容器唯一标识
     */
    fun clearContainerLogs(uniqueId: String) {
        // Listeners registered under that id are left in place.
        logs.removeAll { it.uniqueId == uniqueId }
    }

    /**
     * 通知所有监听器有新日志产生
     *
     * @param entry 日志条目
     */
    private fun notifyListeners(entry: RNLogEntry) {
        // The inner lists are plain mutable lists, so any writer must hold this same map lock.
        synchronized(logListeners) {
            logListeners.values.forEach { listeners ->
                listeners.forEach { listener ->
                    try {
                        // Runs on the logging thread under the lock; a throwing listener is
                        // skipped so later ones still run.
                        listener(entry)
                    } catch (e: Exception) {
                        // 忽略监听器异常
                    }
                }
            }
        }
    }
}
