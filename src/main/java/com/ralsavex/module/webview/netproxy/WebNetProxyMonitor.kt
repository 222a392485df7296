/*
 * Keeps a bounded in-memory record of proxied requests, keyed by a Long id, and notifies
 * registered listeners on the main thread whenever a record changes. Every writer first checks
 * WebContainer.isInitialized and does nothing if it is false, and reads return null in that case.
 * addRequestParams must run first for an id, because every later setter only updates an existing
 * record and silently skips a missing one, although listeners are still notified.
 */
package com.ralsavex.module.webview.netproxy

import android.util.LruCache
import androidx.annotation.RestrictTo
import app.request2.RequestParams2
import com.ralsavex.module.webview.container.WebContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * NetProxy逻辑中加入的一些网络请求监控接口
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object WebNetProxyMonitor {

    /**
     * A copy-on-write set lets listeners be added or removed while a dispatch is iterating over
     * it, without a ConcurrentModificationException.
     */
    private val callbacks: MutableSet<RequestRecordListener> by lazy {
        java.util.concurrent.CopyOnWriteArraySet()
    }

    private val requestRecords: LruCache<Long, RequestParams2> by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        // Holds at most 2000 records and evicts the least recently used one beyond that, so later
        // updates for an evicted id are dropped.
        LruCache(2000)
    }

    fun addCallback(callback: RequestRecordListener) {
        callbacks.add(callback)
    }

    private fun dispatchOnRequestRecordChange(uniqueId: Long) {
        // Each change launches its own coroutine on the main dispatcher, so listeners run later
        // and not on the caller's thread.
        GlobalScope.launch(Dispatchers.Main) {
            callbacks.forEach {
                // A throwing listener only has its stack trace printed, so the remaining listeners
                // still receive the notification.
                try {
                    it.onRequestRecordChange(uniqueId)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun getRequestRecord(uniqueId: Long) = if (WebContainer.isInitialized) {
        requestRecords[uniqueId]
    } else {
        null
    }

    /**
     * Starts the record of a proxied request; [uniqueId] is the request's start time, which later
     * updates name.
     */
    fun addRequestParams(uniqueId: Long, url: String, method: String) {
        if (WebContainer.isInitialized) {
            // Putting an id that already exists replaces its earlier record.
            requestRecords.put(uniqueId, RequestParams2(uniqueId, url, method, System.currentTimeMillis()))
            dispatchOnRequestRecordChange(uniqueId)
        }
    }

    fun setRequestHeaders(uniqueId: Long, headers: Map<String, String>?) {
        if (WebContainer.isInitialized) {
            // Each single header value is wrapped in a one-element list, and a null map clears the
            // request headers.
            requestRecords[uniqueId]?.requestHeaders = headers?.mapValues { listOf(it.value) }
            dispatchOnRequestRecordChange(uniqueId)
        }
    }

    fun removeCallback(callback: RequestRecordListener) {
        callbacks.remove(callback)
    }

    fun setBody(uniqueId: Long, body: String) {
        if (WebContainer.isInitialized) {
            requestRecords[uniqueId]?.responseBody = body
            dispatchOnRequestRecordChange(uniqueId)
        }
    }

    fun addHeader(uniqueId: Long, key: String, value: String) {
        if (WebContainer.isInitialized) {
            // A missing header map is replaced by a new LinkedHashMap, which is stored back on the
            // record so that later calls append to it.
            val map = requestRecords[uniqueId]?.responseHeaders ?: LinkedHashMap<String, List<String>>().also {
                requestRecords[uniqueId]?.responseHeaders = it
            }
            // A header map that is not a LinkedHashMap, such as one passed to setHeaders, is
            // copied into one, and the copy replaces the stored map so it can be changed.
            when(map) {
                is LinkedHashMap -> map
                else -> LinkedHashMap(map).also {
                    requestRecords[uniqueId]?.responseHeaders = it
                }
            }.let {
                @Suppress("UNCHECKED_CAST")
                it as LinkedHashMap<String, MutableList<String>>
            }.let { linkedHashMap ->
                val values = linkedHashMap[key] ?: mutableListOf<String>().also {
                    linkedHashMap[key] = it
                }
                // A value list that is not an ArrayList, such as a read-only list, is copied into
                // a new mutable list stored under the key, so appending "y" to ["x"] yields ["x",
                // "y"].
                when(values) {
                    is ArrayList -> values
                    else -> mutableListOf<String>().also {
                        it.addAll(values)
                        linkedHashMap[key] = it
                    }
                }.let {
                    @Suppress("UNCHECKED_CAST")
                    it as MutableList<String>
                }.let { list ->
                    list.add(value)
                    dispatchOnRequestRecordChange(uniqueId)
                }
            }
        }
    }

    fun setHeaders(uniqueId: Long, headers: Map<String, List<String>>?) {
        if (WebContainer.isInitialized) {
            // Null is stored as an empty map, not as null.
            requestRecords[uniqueId]?.responseHeaders = headers ?: mutableMapOf()
            dispatchOnRequestRecordChange(uniqueId)
        }
    }

    fun setResponseInfo(
        uniqueId: Long,
        statusCode: Int,
        errorMessage: String?,
        requestHeaders: Map<String, List<String>>?,
        requestBody: String?,
    ) {
        if (WebContainer.isInitialized) {
            requestRecords[uniqueId]?.let {
                it.statusCode = statusCode
                it.errorMessage = errorMessage
                it.requestHeaders = requestHeaders
                it.requestBody = requestBody
                // timeout receives the current wall-clock time in milliseconds at the moment the
                // response info arrives.
                it.timeout = System.currentTimeMillis()
            }
            dispatchOnRequestRecordChange(uniqueId)
        }
    }

    internal interface RequestRecordListener {
        fun onRequestRecordChange(uniqueId: Long)
    }
}
