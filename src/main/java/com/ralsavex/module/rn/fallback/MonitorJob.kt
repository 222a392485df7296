/*
 * Waits out RNFallbackMonitor.timeoutMillis for one jump and reports a load timeout unless the
 * coroutine is cancelled first; in every outcome the jump's state is removed in finally.
 */
package com.ralsavex.module.rn.fallback

import app.rn.jump.RNFallbackMonitor
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * 监控协程任务
 */
suspend fun monitorJob(jumpId: String, appName: String) {
    try {
        // A cancel during this delay surfaces as CancellationException, so onLoadTimeout is
        // skipped.
        delay(RNFallbackMonitor.timeoutMillis)
        // 等待结束仍未被取消，按加载超时处理
        RNFallbackMonitor.onLoadTimeout(jumpId)
    } catch (e: CancellationException) {
        // 协程被取消通常表示加载已成功或明确取消，只记录日志
        RNFallbackMonitor.logger.debug("Monitoring cancelled for jumpId: $jumpId, appName: $appName (success or explicit cancellation)")
    } catch (e: Exception) {
        // 启动或执行监控任务时的其它异常
        RNFallbackMonitor.logger.error("Monitoring error for jumpId: $jumpId, appName: $appName, error: ${e.message}")
    } finally {
        // 清理资源
        RNFallbackMonitor.removeJumpState(jumpId)
    }
}
