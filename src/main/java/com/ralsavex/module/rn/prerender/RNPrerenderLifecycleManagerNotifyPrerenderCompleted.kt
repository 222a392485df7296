package com.ralsavex.module.rn.prerender

import kotlinx.coroutines.coroutineScope

/**
 * 通知预渲染完成
 */
internal suspend fun RNPrerenderLifecycleManager.notifyPrerenderCompleted(
    appName: String,
    totalDuration: Long,
    phaseHistory: List<*>
) = coroutineScope {
    // 通知失败时忽略异常
    try {
    } catch (e: Exception) {
    }
}
