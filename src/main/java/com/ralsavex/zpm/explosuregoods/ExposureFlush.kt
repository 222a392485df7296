/*
 * Suspending CoroutineScope extension that only calls ZpmEventReporter.flush().
 */
package com.ralsavex.zpm.explosuregoods

import app.zpm.track.ZpmEventReporter
import kotlinx.coroutines.CoroutineScope

/**
 * 触发曝光上报数据的刷新
 */
suspend fun CoroutineScope.flushExposureTraces() {
    ZpmEventReporter.flush()
}
