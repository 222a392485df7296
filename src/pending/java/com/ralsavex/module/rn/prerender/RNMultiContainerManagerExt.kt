/*
 * Repeatedly takes the next container request and passes it to ensureCapacity until the scope is
 * no longer active; a timeout only restarts the wait, and an exception only pauses the loop.
 */
package com.ralsavex.module.rn.prerender

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 多容器管理器扩展函数
 */

/**
 * 处理请求队列（当有需求时自动补充）
 * 每次最多等待 1 秒获取请求，出错后等待 1 秒再继续
 */
internal suspend fun RNMultiContainerManager.processQueue(scope: CoroutineScope) {
    while (scope.isActive) {
        try {
            // A null result, whether from the timeout or from nextContainerRequest itself, skips
            // ensureCapacity for this round.
            val request = withTimeoutOrNull(1000) {
                nextContainerRequest()
            }
            if (request != null) {
                ensureCapacity(request)
            }
        } catch (e: Exception) {
            kotlinx.coroutines.delay(1000)
        }
    }
}
