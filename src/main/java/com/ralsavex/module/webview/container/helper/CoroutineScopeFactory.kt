/*
 * Builds a new main-thread coroutine scope whose supervisor job stops one failing child from
 * cancelling the others.
 */
package com.ralsavex.module.webview.container.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object CoroutineScopeFactory : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return CoroutineScope(SupervisorJob() +
                Dispatchers.Main)
    }
}
