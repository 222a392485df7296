/*
 * Creates an empty map of records that keeps insertion order, from string keys to lists of
 * responses.
 */
package com.ralsavex.module.webview.prefetch

import java.util.LinkedHashMap

/**
 * Prefetch 记录数据
 */
internal object RequestRecordsFactory : (() -> Map<String, List<ObservablePrefetchResponse>>) {
    override fun invoke(): Map<String, List<ObservablePrefetchResponse>> =
            LinkedHashMap()
}
