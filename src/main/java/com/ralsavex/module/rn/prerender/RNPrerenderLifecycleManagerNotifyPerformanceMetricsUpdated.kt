package com.ralsavex.module.rn.prerender

import kotlinx.coroutines.coroutineScope

/**
 * 通知性能指标更新
 */
internal suspend fun RNPrerenderLifecycleManager.notifyPerformanceMetricsUpdated(
    appName: String,
    metrics: Map<String, Any>
) = coroutineScope {
    // 通知失败时忽略异常
    try {
    } catch (e: Exception) {
    }
}
