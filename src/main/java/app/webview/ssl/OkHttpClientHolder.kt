/*
 * Holds one shared OkHttpClient, built when the object is first accessed, with 20-second connect,
 * read and write timeouts and a RetryInterceptor that allows two retries. If WebContainer is
 * initialized at that moment, createBuilder also installs a TLS socket factory backed by
 * TrustAllX509TrustManager. The client getter lets a patch substitute a different client.
 */
package app.webview.ssl

import androidx.annotation.RestrictTo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import com.ralsavex.module.webview.container.WebContainer
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

@NBSInstrumented
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object OkHttpClientHolder {
	@JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
	/**
	 * createBuilder is declared to return a non-null OkHttpClient.Builder, so the is-check passes
	 * and the instrumentation's builderInit builds the client.
	 */
	val client: OkHttpClient = run {
		val builder = createBuilder()
		return@run if (builder is OkHttpClient.Builder) {
			NBSOkHttp3Instrumentation.builderInit(builder)
		} else {
			builder.build()
		}
	}
		get() {
			var patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26484, arrayOf<Class<*>>()
					, OkHttpClient::class.java)
			if (patchProxyResult.isSupported) {
				return patchProxyResult.result as OkHttpClient
			} else {
				return field
			}
		}

	@Suppress("UNCHECKED_CAST")
	fun createBuilder(): OkHttpClient.Builder {
		val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26485, arrayOf<Class<*>>(),
				OkHttpClient.Builder::class.java)
		if (patchProxyResult.isSupported) {
			return patchProxyResult.result as OkHttpClient.Builder
		}
		val builder = OkHttpClient.Builder()
			.connectTimeout(20, TimeUnit.SECONDS)
			.readTimeout(20, TimeUnit.SECONDS)
			.writeTimeout(20, TimeUnit.SECONDS)
			.addInterceptor(RetryInterceptor(2))
		// Whether TLS is customized depends on the container state when the client is first built.
		// Because the client is created only once, a later initialization does not change it. Any
		// failure here leaves the builder's default TLS settings in place.
		if (WebContainer.initialized) {
			try {
				val trustManagersResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26486,
						arrayOf<Class<*>>(), Array<TrustManager>::class.java)
				val trustAllCerts: Array<TrustManager> = if (trustManagersResult.isSupported) {
					trustManagersResult.result as Array<TrustManager>
				} else {
					arrayOf(TrustAllX509TrustManager())
				}
				val sslContext = SSLContext.getInstance("TLS")
				sslContext.init(null, trustAllCerts, SecureRandom())
				val socketFactory = sslContext.socketFactory
				builder.followSslRedirects(true)
				// The same trust manager array feeds both the SSLContext and OkHttp, whose
				// sslSocketFactory overload needs the X509TrustManager passed explicitly.
				builder.sslSocketFactory(socketFactory, trustAllCerts[0] as X509TrustManager)
			} catch (e: Throwable) {
				e.printStackTrace()
			}
		}
		return builder
	}
}
