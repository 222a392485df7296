/*
 * Supplies a new thread-safe map from prefetch requests to their observable responses on each
 * call.
 */
package com.ralsavex.module.webview.prefetch

import app.prefetch.PrefetchRequest2
import java.util.concurrent.ConcurrentHashMap

internal object PrefetchCacheFactory : (() -> MutableMap<PrefetchRequest2, ObservablePrefetchResponse>) {
    override fun invoke() = ConcurrentHashMap<PrefetchRequest2, ObservablePrefetchResponse>()
}
