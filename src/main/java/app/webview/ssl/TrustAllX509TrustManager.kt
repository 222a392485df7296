/*
 * Implements X509TrustManager by passing the client and server checks to the platform's default
 * trust manager, unless a patch intercepts the check. The default trust manager comes from a
 * TrustManagerFactory initialized with the system key store.
 */
package app.webview.ssl

import android.annotation.SuppressLint
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TrustAllX509TrustManager : X509TrustManager {
	/**
	 * Created lazily on first use and then shared. Kotlin's default lazy is synchronized, so
	 * concurrent handshakes build it only once.
	 */
	private val platformTrustManager: X509TrustManager by lazy { createPlatformTrustManager() }

	private fun createPlatformTrustManager(): X509TrustManager {
		val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
		// A null KeyStore selects the system's default trusted CAs. first throws
		// NoSuchElementException if the factory returns no X509TrustManager.
		factory.init(null as KeyStore?)
		return factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
	}
	@SuppressLint("TrustAllX509TrustManager")
	@Throws(CertificateException::class)
	override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
		if (PatchProxy.proxy(arrayOf<Any>(chain, authType), this, changeQuickRedirect, false, 26487,
				arrayOf<Class<*>>(Array<X509Certificate>::class.java, String::class.java), Void.TYPE).isSupported) {
			return
		}
		platformTrustManager.checkClientTrusted(chain, authType)
	}

	@SuppressLint("TrustAllX509TrustManager")
	@Throws(CertificateException::class)
	override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
		if (PatchProxy.proxy(arrayOf<Any>(chain, authType), this, changeQuickRedirect, false, 26488,
				arrayOf<Class<*>>(Array<X509Certificate>::class.java, String::class.java), Void.TYPE).isSupported) {
			return
		}
		// A failed check throws CertificateException, which aborts the handshake.
		platformTrustManager.checkServerTrusted(chain, authType)
	}

	override fun getAcceptedIssuers(): Array<X509Certificate> {
		return platformTrustManager.acceptedIssuers
	}

	companion object {
		@JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
