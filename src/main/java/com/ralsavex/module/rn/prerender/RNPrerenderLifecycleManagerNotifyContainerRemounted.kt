package com.ralsavex.module.rn.prerender

import kotlinx.coroutines.coroutineScope

/**
 * 通知容器已重新挂载
 */
internal suspend fun RNPrerenderLifecycleManager.notifyContainerRemounted(
    appName: String,
    fromActivity: String,
    toActivity: String
) = coroutineScope {
    // 通知失败时忽略异常
    try {
    } catch (e: Exception) {
    }
}
