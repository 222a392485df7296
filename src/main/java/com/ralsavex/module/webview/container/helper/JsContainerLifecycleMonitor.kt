package com.ralsavex.module.webview.container.helper

import androidx.lifecycle.Lifecycle
import jsbridge.ability.JsContainer

/**
 * Passes JsContainer lifecycle events to the listeners, which are kept in an insertion-ordered set
 * that ignores duplicates.
 */
object JsContainerLifecycleMonitor {

    interface LifecycleListener {
        fun onLifecycleChanged(jsContainer: JsContainer, event: Lifecycle.Event)
    }

    private val callbacks: MutableSet<LifecycleListener> by lazy {
        LinkedHashSet()
    }

    fun addListener(callback: LifecycleListener) {
        callbacks.add(callback)
    }

    fun removeListener(callback: LifecycleListener) {
        callbacks.remove(callback)
    }

    fun dispatchLifecycle(jsContainer: JsContainer, event: Lifecycle.Event) {
        // Iterates over a copy, so a listener can add or remove listeners while it handles an
        // event; a listener that throws only has its stack trace printed.
        callbacks.toList().forEach {
            kotlin.runCatching {
                it.onLifecycleChanged(jsContainer, event)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}
