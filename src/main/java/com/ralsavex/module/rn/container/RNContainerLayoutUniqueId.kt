/*
 * Caching by lazy fixes the string at first read; later reads return the same value.
 */
package com.ralsavex.module.rn.container

import android.os.SystemClock

/**
 * 布局唯一标识，取首次访问时以纳秒为单位的开机时长
 */
val RNContainerLayoutUniqueId: String by lazy {
    SystemClock.elapsedRealtimeNanos().toString()
}
