/*
 * Lets only one click action run at a time across the whole app. A single shared flag is claimed
 * before the action and released only after the action plus a delay, so taps during that window
 * are dropped.
 */
package com.ralsavex.zennolio.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 防止快速点击工具类
 */
object HeroQuicklyClickCheck {

    private val clickAvailable = AtomicBoolean(true)

    fun checkClick(lifecycleOwner: LifecycleOwner?, delayMillis: Long = 300L, action: () -> Unit) {
        if (lifecycleOwner == null) {
            return
        }
        // The atomic swap claims the shared flag, so a second tap on any screen is ignored while
        // it is held.
        if (!clickAvailable.compareAndSet(true, false)) {
            return
        }
        // No coroutine will run for a destroyed owner to release the flag, so it is released here.
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            clickAvailable.set(true)
            return
        }
        lifecycleOwner.lifecycleScope.launch {
            // 协程被取消（页面销毁）时也要恢复点击
            try {
                if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    try {
                        action()
                    } catch (ignore: Exception) {
                    }
                }
                // The flag stays held for the action plus delayMillis, so with the 300 ms default
                // a tap 100 ms later is dropped.
                delay(delayMillis)
            } finally {
                // Runs even on cancellation, so the flag is not left stuck at false.
                clickAvailable.set(true)
            }
        }
    }
}
