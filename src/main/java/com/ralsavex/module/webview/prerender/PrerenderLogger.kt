/*
 * Writes prerender debug and error messages to Logger2. Once WebContainer is initialized, it also
 * stores each message as a LogInfo in a bounded, synchronized pool and pushes it to registered
 * listeners. Before initialization, messages only reach Logger2. getCacheLogs returns a list copy
 * of the cached entries. Listeners live in a copy-on-write set, so adding or removing one during
 * notification does not disturb the iteration in progress.
 */
package com.ralsavex.module.webview.prerender

import android.util.Log
import java.util.concurrent.CopyOnWriteArraySet
import androidx.annotation.RestrictTo
import com.ralsavex.module.webview.container.WebContainer
import app.webview.prerender.SynchronizedPool
import app.log.Logger2

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object PrerenderLogger {

    // 缓存日志
    private const val LOG_CACHE_SIZE = 2_000
    /**
     * The pool is created on first use and holds at most LOG_CACHE_SIZE (2000) entries.
     */
    private val cacheLogs by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SynchronizedPool<LogInfo>(LOG_CACHE_SIZE)
    }

    private val callbacks: MutableSet<LogListener> by lazy {
        CopyOnWriteArraySet<LogListener>()
    }

    fun logDebug(tag: String, msg: String, throwable: Throwable? = null) {
        // For debug output, the stack trace is folded into the message text. The run block
        // executes after Logger2.debug returns, whatever it returns.
        Logger2.debug(if (throwable == null) "[$tag] $msg" else "[$tag] $msg\n${Log.getStackTraceString(throwable)}").run {
            if (WebContainer.initialized) {
                val log = LogInfo(System.currentTimeMillis(), Log.DEBUG, tag, msg, throwable)
                cacheLogs.addItem(log)
                notifyListeners(log)
            }
        }
    }

    fun logError(tag: String, msg: String, throwable: Throwable? = null) {
        if (throwable == null) {
            Logger2.log(30, "[$tag] $msg")
        } else {
            Logger2.logThrowable(30, "[$tag] $msg", throwable)
        }
        // The cached and notified LogInfo keeps the bare msg and the throwable separately, not the
        // combined Logger2 text.
        if (WebContainer.initialized) {
            val log = LogInfo(System.currentTimeMillis(), Log.ERROR, tag, msg, throwable)
            cacheLogs.addItem(log)
            notifyListeners(log)
        }
    }

    /** 缓存的日志，按记录顺序 */
    fun getCacheLogs(): List<LogInfo> = cacheLogs.filter { true }

    fun addLogListener(listener: LogListener) {
        callbacks.add(listener)
    }

    fun removeLogListener(listener: LogListener) {
        callbacks.remove(listener)
    }

    private fun notifyListeners(logInfo: LogInfo) {
        callbacks.forEach {
            // An exception from one listener is printed and swallowed, so the remaining listeners
            // are still notified.
            try {
                it.onLogAdded(logInfo)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 日志信息及回调
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    data class LogInfo(
        val timestamp: Long,
        val level: Int,
        val tag: String,
        val msg: String,
        val throwable: Throwable?
    )

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    interface LogListener {
        /**
         * Called on whichever thread logged the message.
         */
        fun onLogAdded(logInfo: LogInfo)
    }
}
