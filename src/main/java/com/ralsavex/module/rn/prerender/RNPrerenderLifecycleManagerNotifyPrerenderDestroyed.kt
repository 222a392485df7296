/*
 * Holds a lifecycle manager, app name, reason and total duration, and offers a suspending invoke
 * that swallows any exception raised inside it.
 */
package com.ralsavex.module.rn.prerender

import java.util.Objects
import kotlinx.coroutines.CoroutineScope

class RNPrerenderLifecycleManagerNotifyPrerenderDestroyed(
    private val manager: RNPrerenderLifecycleManager,
    private val appName: String,
    private val reason: String,
    private val totalDuration: Long
) {
    /**
     * Called as instance(scope); no Exception thrown in the try reaches the caller.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            Objects.requireNonNull<String>(null)
        } catch (e: Exception) {
            // failures while notifying are ignored
        }
    }
}
