/*
 * Wraps each resumed activity's window callback once, so every touch reaches onTouch before the
 * page's own dispatch. onTouch tracks the finger count of each gesture across all activities. It
 * fires SetEntryTriggerViewAction when the last three gestures were all three-finger ones.
 */
package com.ralsavex.zzkit.entry.trigger

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.MotionEvent
import android.view.Window

/**
 * 小工具入口触发：每个页面恢复时挂上触摸监听，连续三次三指触摸即启动入口（SetEntryTriggerViewAction，
 * 向开发服务器校验后才打开小工具）
 */
object EntryTrigger : Application.ActivityLifecycleCallbacks {

    /** 最近几次触摸的手指数，最新的在最后 */
    private val recentGestures by lazy(RecentGestureSequencesFactory)

    private var fingers = 0

    private fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> fingers = 1
            // The count is the most pointers seen at once: DOWN sets 1, then pointer-downs with 2
            // and 3 pointers raise it to 3.
            MotionEvent.ACTION_POINTER_DOWN -> fingers = maxOf(fingers, event.pointerCount)
            MotionEvent.ACTION_UP -> {
                recentGestures.addLast(fingers)
                // Only the last three gestures are kept; a cancelled gesture records nothing,
                // since only ACTION_UP appends.
                if (recentGestures.size > 3) recentGestures.removeFirst()
                if (recentGestures.size == 3 && recentGestures.all { it == 3 }) {
                    recentGestures.clear()
                    SetEntryTriggerViewAction()
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        val window = activity.window
        // The type check stops re-wrapping on every resume, which would stack wrappers and count
        // each touch more than once.
        if (window.callback !is TriggerCallback) {
            window.callback = TriggerCallback(window.callback)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    /** The page's own window callback, which sees each touch first. */
    private class TriggerCallback(private val base: Window.Callback) : Window.Callback by base {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            onTouch(event)
            return base.dispatchTouchEvent(event)
        }
    }
}
