package com.ralsavex.zennolio.common.utils

import android.os.Handler
import android.os.Looper
import android.view.View
import app.util2.DebounceRunnable
import com.meituan.robust.ChangeQuickRedirect
import java.util.concurrent.ConcurrentHashMap

/**
 * 通用的防抖节流工具类
 * 不依赖任何业务场景
 */
object DebounceThrottleUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    // 防抖相关
    internal val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Holds the pending runnable for each key, so a later call with the same key can cancel it
     * before it runs.
     */
    internal val debounceMap by lazy { ConcurrentHashMap<String, Runnable>() }

    // 节流相关
    internal val throttleMap by lazy { ConcurrentHashMap<String, Long>() }


    /**
     * 防抖方法 - 基于View
     * @param view 需要防抖的View
     * @param delay 防抖延迟时间(毫秒)
     * @param action 需要执行的操作
     */
    fun debounce(
        view: View,
        delay: Long,
        action: () -> Unit
    ) {
        val key = getViewKey(view)
        debounceByKey(key, delay, action)
    }

    /**
     * 基于自定义key的防抖方法
     * @param key 唯一标识
     * @param delay 防抖延迟时间(毫秒)
     * @param action 需要执行的操作
     */
    fun debounceByKey(key: String, delay: Long, action: () -> Unit) {
        // 取消之前的定时任务
        debounceMap[key]?.let {
            // Cancelling the earlier post means only the last call within the delay runs. Five
            // calls 100 ms apart with a 300 ms delay run the action once, 300 ms after the fifth
            // call.
            handler.removeCallbacks(it)
            debounceMap.remove(key)
        }

        // 创建新的定时任务
        val runnable = DebounceRunnable(action, key)
        debounceMap[key] = runnable

        // 延迟执行
        handler.postDelayed(runnable, delay)
    }

    // ========== 节流功能 ==========

    /**
     * 节流方法 - 基于View
     * @param view 需要节流的View
     * @param interval 节流间隔时间(毫秒)
     * @param action 需要执行的操作
     */
    fun throttle(
        view: View,
        interval: Long,
        action: () -> Unit
    ) {
        val key = getViewKey(view)
        throttleByKey(key, interval, action)
    }

    /**
     * 基于自定义key的节流方法
     * @param key 唯一标识
     * @param interval 节流间隔时间(毫秒)
     * @param action 需要执行的操作
     */
    fun throttleByKey(key: String, interval: Long = 500L, action: () -> Unit) {
        val currentTime = System.currentTimeMillis()
        // A key with no record counts as last run at time 0, so the first call for a key runs at
        // once.
        val lastTime = throttleMap[key] ?: 0L

        // 如果当前时间与上次执行时间的差大于间隔时间，则执行action并更新时间
        if (currentTime - lastTime >= interval) {
            // The time is stored before the action runs, so a call made from inside the action is
            // throttled.
            throttleMap[key] = currentTime
            action()
        }
        // 否则忽略此次点击
    }

    /**
     * 获取View的唯一key(使用View的ID和hashCode)
     */
    fun getViewKey(view: View): String {
        // Both the id and the hashCode go into the key, so views sharing an id get separate keys.
        return "${view.id}_${view.hashCode()}"
    }


}
