/*
 * Picks how repeated clicks are filtered: debounced or throttled by time.
 */
package com.ralsavex.zennolio.common.utils

/**
 * 点击防抖（停止点击一段时间后才响应）或节流（一段时间内只响应一次）
 */
enum class DebounceThrottleType {
    DEBOUNCE,
    THROTTLE
}
