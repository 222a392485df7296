/*
 * Adds headers from NetworkHeaderManager to OkHttp requests whose host ends in either of two
 * domain suffixes. Other requests pass through the chain unchanged.
 */
package app.network.header2

import android.text.TextUtils
import com.ralsavex.zennolio.module.network.header.NetworkHeaderManager
import okhttp3.Interceptor
import okhttp3.Response

abstract class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url()
        val extraHeaders: Map<String, String?>? =
            when {
                // Both suffix branches fetch the same header map. A host that matches neither gets
                // null, so the rewrite is skipped.
                url.host().endsWith(".mainsite.example") -> NetworkHeaderManager.getHeaders()
                url.host().endsWith(".partner.example") -> NetworkHeaderManager.getHeaders()
                else -> null
            }
        if (extraHeaders != null) {
            val builder = chain.request().newBuilder()
            extraHeaders.entries.forEach {
                // Empty keys are skipped, because OkHttp rejects an empty header name.
                if (TextUtils.isEmpty(it.key)) {
                    return@forEach
                }
                // If OkHttp rejects one entry, only that entry is dropped and the rest are still
                // applied.
                try {
                    val key = it.key
                    val value = it.value
                    // Calling removeHeader first makes each map entry replace a same-named header
                    // rather than add a second one. A null value is sent as an empty string.
                    builder.removeHeader(key).addHeader(key, value ?: "")
                } catch (e: Throwable) {
                    val message = "interceptThrowable $e"
                }
            }
            request = builder.build()
        }
        return chain.proceed(request)
    }
}
