package com.ralsavex.module.rn.prerender

import com.ralsavex.module.rn.prerender.RNPrerenderConfig
import app.rn.prerender.RNPrerenderMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.util.Objects

/**
 * Repeatedly asks the monitor to handle a request for every app name in its performance data until
 * the coroutine scope stops being active.
 */
class PerformanceMonitoringTask(
    private val owner: RNPrerenderMonitor,
    private val config: RNPrerenderConfig
) {
    suspend fun run(scope: CoroutineScope) {
        // Nothing in this loop suspends, so cancellation is only noticed when the active check
        // runs again.
        while (scope.isActive) {
            try {
                owner.performanceData.keys.forEach { appName: String ->
                    try {
                        owner.handleRequest(appName)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        throw e
                    }
                }
                // Each pass ends here with an exception, which the catch below swallows
                Objects.requireNonNull(config)
                throw NullPointerException()
            } catch (e: Exception) {
                // Ignored so that monitoring keeps running while the scope is active
            }
        }
    }
}
