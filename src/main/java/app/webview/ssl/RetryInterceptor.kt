/*
 * Retries a request while the server answers with a 5xx status, up to maxRetry extra attempts.
 */
package app.webview.ssl

import androidx.annotation.NonNull
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor(private val maxRetry: Int) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(
        @NonNull chain: Interceptor.Chain
   ): Response {
        val redirect = changeQuickRedirect
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(chain), this, redirect, false, 26497, arrayOf<Class<*>>(
                Interceptor.Chain::class.java
            ),
            Response::class.java
        )
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Response
        } else {
            val request = chain.request()
            var response = chain.proceed(request)
            var retryNum = 0
            // retryNum++ is tested only after the status check, so with maxRetry = 2 a request can
            // be sent three times. The last response is returned even if it is still a 5xx. Each
            // discarded response is closed to release its connection, and IOExceptions from
            // proceed are not retried.
            while (response != null && response.code() >= 500 && response.code() <= 599 && retryNum++ < maxRetry) {
                response.close()
                response = chain.proceed(request)
            }
            response
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
