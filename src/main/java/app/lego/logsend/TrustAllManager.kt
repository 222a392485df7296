/*
 * An X509TrustManager whose client and server checks return without examining the chain, so every
 * certificate is accepted, and which names no accepted issuers; NetworkClient installs it when
 * trustAllCerts is set.
 */
package app.lego.logsend

import android.annotation.SuppressLint
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * TrustAll certificate manager.
 */
internal class TrustAllManager : X509TrustManager {

    @SuppressLint("TrustAllX509TrustManager")
    override fun checkClientTrusted(certs: Array<out X509Certificate>, authType: String) {

    }

    @SuppressLint("TrustAllX509TrustManager")
    override fun checkServerTrusted(certs: Array<out X509Certificate>, authType: String) {

    }

    override fun getAcceptedIssuers(): Array<out X509Certificate> {
        return arrayOf()
    }

}
