/*
 * Builds one shared OkHttpClient the first time HttpClientHolder is used, so SdkHolder.current
 * must already be set at that point. Every request gets 10-second connect, read and write timeouts
 * and a RetryInterceptor that allows two extra attempts on 5xx answers. In debug mode the builder
 * also gets its own SSL socket factory and hostname verifier.
 */
package app.net.security.impl

import app.net.security.SdkHolder
import app.welsatix.network.TrustAllManager
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import okhttp3.OkHttpClient

public object HttpClientHolder {
    val client: OkHttpClient

    init {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.readTimeout(10, TimeUnit.SECONDS)
        builder.writeTimeout(10, TimeUnit.SECONDS)
        builder.addInterceptor(RetryInterceptor(2))

        if (SdkHolder.current!!.debug) {
            try {
                val trustAllCert = TrustAllManager()
                val trustAllCerts = arrayOfNulls<TrustManager>(1)
                trustAllCerts[0] = trustAllCert
                val context = SSLContext.getInstance("TLS")
                context.init(null, trustAllCerts, SecureRandom())
                builder.followSslRedirects(true)
                builder.sslSocketFactory(context.socketFactory, trustAllCert)
                builder.hostnameVerifier(SystemHostnameVerifier.instance)
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
            }

        }

        // The configured builder goes through the NBS instrumentation hook, which returns the
        // client kept for all callers.
        client = NBSOkHttp3Instrumentation.builderInit(builder)
    }
}
