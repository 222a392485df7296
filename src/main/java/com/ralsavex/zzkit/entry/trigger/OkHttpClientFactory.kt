/*
 * Builds one shared OkHttp client on first use, with 20-second connect, read and write timeouts.
 * In debug mode, or while ZZKitEntry.isWithinExpiry() holds, it also sets a TLS socket factory
 * backed by the platform's default trust managers. The builder is then passed to
 * NBSOkHttp3Instrumentation.builderInit, and that call's result is the cached client that
 * getClient returns.
 */
package com.ralsavex.zzkit.entry.trigger

import app.welsatix.network.ZZKitEntry
import com.meituan.robust.ChangeQuickRedirect
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

object OkHttpClientFactory {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private val sOkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
        if (ZZKitEntry.debugMode || ZZKitEntry.isWithinExpiry()) {
            // If the TLS setup throws, the error is only printed and the builder keeps its default
            // socket factory.
            runCatching {
                val trustManagers: Array<TrustManager> = getTrustManagers()

                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, trustManagers, SecureRandom())
                val ssl = sslContext.socketFactory
                builder.followSslRedirects(true)
                builder.sslSocketFactory(ssl, trustManagers[0] as X509TrustManager)
            }.onFailure {
                it.printStackTrace()
            }
        }
        NBSOkHttp3Instrumentation.builderInit(builder)
    }

    private fun getTrustManagers(): Array<TrustManager> {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null key store makes the factory use the system's default trusted certificates.
        factory.init(null as KeyStore?)
        return factory.trustManagers
    }

    fun getClient(): OkHttpClient {
        return sOkHttpClient
    }
}
