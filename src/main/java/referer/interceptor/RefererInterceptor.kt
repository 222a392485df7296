/*
 * OkHttp interceptor that asks RefererProvider for the current referer on each request. It
 * attaches the referer as both the zzreferer and referer headers, unless zzreferer is already
 * present. RefererNetworkInit adds it to client builders.
 */
package referer.interceptor

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import referer.lifecycle.RefererProvider

/**
 * Adds the zzreferer and referer headers to requests that do not carry a zzreferer header yet.
 */
class RefererInterceptor : Interceptor {
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(
                chain
            ), this, changeQuickRedirect, false, 20295, arrayOf<Class<*>>(
                Interceptor.Chain::class.java
            ), Response::class.java
        )
        if (result.isSupported) {
            return result.result as Response
        }
        var newRequest: Request = chain.request()
        // A request that already has zzreferer passes through untouched, so its referer header is
        // left as it is too.
        if (newRequest.header("zzreferer") == null) {
            val referer = RefererProvider.buildReferer()
            // addHeader appends rather than replaces, so a referer header already on the request
            // stays alongside the new one.
            newRequest =
                chain.request().newBuilder().addHeader("zzreferer", referer).addHeader("referer", referer).build()
        }
        return chain.proceed(newRequest)
    }
}
