/*
 * Holds the outcome of one prefetch and, when complete is called, records it and notifies the
 * queued observer callbacks while holding the instance's lock.
 */
package com.ralsavex.module.webview.prefetch

import app.prefetch.PrefetchResponse

internal class ObservablePrefetchResponse {

    var response: PrefetchResponse? = null

    var cancelled = false

    var compeleted = false

    var timestamp: Long? = null

    val observers by lazy { mutableListOf<(PrefetchResponse) -> Unit>() }

    val hasResponse: Boolean
        get() = response != null

    fun complete(
        statusCode: Int,
        message: String?,
        headers: Map<String, String>?,
        body: String?,
    ) {
        val prefetchResponse = PrefetchResponse(statusCode, message, headers, body)
        synchronized(this) {
            compeleted = true
            // 2xx
            if (statusCode in 200..299) {
                response = prefetchResponse
            }
            observers.forEach { it(prefetchResponse) }
            // Clearing after delivery stops any observer from running again on a later complete
            // call.
            observers.clear()
        }
    }
}
