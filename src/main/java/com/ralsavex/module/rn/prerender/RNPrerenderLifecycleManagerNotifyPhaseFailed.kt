package com.ralsavex.module.rn.prerender

import com.ralsavex.module.rn.prerender.RNPrerenderLifecycleManager.LifecyclePhase
import kotlinx.coroutines.coroutineScope

/**
 * 通知阶段失败
 */
internal suspend fun RNPrerenderLifecycleManager.notifyPhaseFailed(
    appName: String,
    phase: LifecyclePhase,
    error: String,
    metadata: Map<String, Any>
) = coroutineScope {
    // 通知失败时忽略异常
    try {
    } catch (e: Exception) {
    }
}
