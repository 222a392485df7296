/*
 * Holds a shared set of PrerenderStateListener objects and notifies each of them when the pool or
 * blacklist changes.
 */
package com.ralsavex.module.webview.prerender

import androidx.annotation.RestrictTo
import app.webview.prerender.PrerenderStateListener

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object WebPrerenderCallbacks {
    val callbacks: MutableSet<PrerenderStateListener> by lazy { LinkedHashSet<PrerenderStateListener>() }

    fun notifyAvailablePoolChange() {
        callbacks.forEach {
            // A listener that throws only gets its stack trace printed, so later listeners, in
            // registration order, are still notified.
            try {
                it.onAvailablePoolChange()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun notifyBlacklistChange() {
        callbacks.forEach {
            try {
                it.onBlacklistChange()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
