/*
 * Registers ForegroundLifecycleObserver on the process-wide lifecycle so that its onStart runs on
 * each app start.
 */
package com.ralsavex.module.rn

import androidx.lifecycle.ProcessLifecycleOwner

suspend fun registerLifecycleObserverBlock() {
    ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundLifecycleObserver())
}
