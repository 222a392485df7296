/*
 * Completes a prefetch response when its request returns and then manages the request's cache
 * entry. A result that has a response stays cached until an expiry delay ends, then it is removed
 * and reported. A result without a response, or an error, is removed right away. All of this work
 * runs in a coroutine on the main dispatcher.
 */
package com.ralsavex.module.webview.prefetch

import app.log.Logger2
import app.prefetch.PrefetchRequest2
import app.prefetch.PrefetchTracker
import app.request2.RequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 提前获取请求的回调
 */
internal class RequestIdCallback(
    private val observableResponse: ObservablePrefetchResponse,
    private val request: PrefetchRequest2,
    private val template: RequestTemplate,
    private val webUrl: String
) : RequestCallback {

    override fun onResponse(
        code: Int,
        message: String?,
        headers: Map<String, String>?,
        body: String?
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            // Completing first means hasResponse reflects this result before the code decides
            // whether to keep it cached.
            observableResponse.complete(code, message, headers, body)
            if (!observableResponse.hasResponse) {
                Logger2.log("[WebPrefetch] prefetch_response_cache_fail, key=$request")
                WebPrefetch.prefetchCache.remove(request)
                return@launch
            }
            Logger2.log("[WebPrefetch] prefetch_response_cache_success, key=$request")
            // 存储得到的结果到Cache的时候，设置过期时间，过期自动删除
            delay((template.cacheExpired ?: 15) * 1000)
            // The wait is cacheExpired seconds, or 15 if it is unset (15000 ms). The removal
            // counts as an expiry only if the entry was still in the cache.
            if (WebPrefetch.prefetchCache.remove(request) != null) {
                Logger2.log("[WebPrefetch] prefetch_response_cache_expire, key=$request")
                PrefetchTracker.cacheExpire(request.url, webUrl)
            }
        }
    }

    override fun onError(code: Int, message: String?) {
        GlobalScope.launch(Dispatchers.Main) {
            observableResponse.complete(code, message, null, null)
            // 接口失败的，需要及时从缓存删除
            WebPrefetch.prefetchCache.remove(request)
        }
    }

}
