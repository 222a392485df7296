package com.ralsavex.module.rn.prerender

import com.ralsavex.module.rn.prerender.RNPrerenderLifecycleManager.LifecyclePhase
import kotlinx.coroutines.coroutineScope

/**
 * 通知阶段开始
 */
internal suspend fun RNPrerenderLifecycleManager.notifyPhaseStarted(
    appName: String,
    phase: LifecyclePhase,
    metadata: Map<String, Any>
) = coroutineScope {
    // 通知失败时忽略异常
    try {
    } catch (e: Exception) {
    }
}
