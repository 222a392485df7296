/*
 * OkHttp interceptor that copies each outgoing request, adds a User-Agent header taken from
 * NetworkBoot.userAgent at call time, and sends the copy down the chain.
 */
package app.boot2

import com.ralsavex.zennolio.module.boot.NetworkBoot
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/** 修改 User-Agent  */
public class UserAgentInterceptor(private val boot: NetworkBoot) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so any User-Agent header already present stays
        // next to the new one.
        val newRequest: Request = chain.request().newBuilder().addHeader("User-Agent", boot.userAgent).build()
        return chain.proceed(newRequest)
    }
}
