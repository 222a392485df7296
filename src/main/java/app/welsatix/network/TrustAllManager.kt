/*
 * Passes client and server chain checks and the accepted-issuer list to the platform's default
 * X509TrustManager. When a ChangeQuickRedirect handles a check, that check returns without
 * throwing. The underlying manager is built once, on first use, by the lazy delegate.
 */
package app.welsatix.network

import android.annotation.SuppressLint
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@SuppressLint("CustomX509TrustManager")
class TrustAllManager : X509TrustManager {

    private val platformTrustManager: X509TrustManager by lazy {
        // Calling init with a null KeyStore makes the factory load its default trust material;
        // first() throws NoSuchElementException if no X509TrustManager comes back.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    @SuppressLint("TrustAllX509TrustManager")
    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        if (PatchProxy.proxy(arrayOf<Any>(chain, authType), this@TrustAllManager, changeQuickRedirect, false, 33682, arrayOf<Class<*>>(Array<X509Certificate>::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        platformTrustManager.checkClientTrusted(chain, authType)
    }

    @SuppressLint("TrustAllX509TrustManager")
    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        if (PatchProxy.proxy(arrayOf<Any>(chain, authType), this@TrustAllManager, changeQuickRedirect, false, 33683, arrayOf<Class<*>>(Array<X509Certificate>::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // Throws CertificateException when the platform rejects the chain; returning normally
        // means the chain was accepted for this authType.
        platformTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        // There is no redirect check here, so the issuer list always comes from the platform
        // manager, and this call can trigger its lazy creation.
        return platformTrustManager.acceptedIssuers
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
