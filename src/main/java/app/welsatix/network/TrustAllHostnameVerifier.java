/*
 * Passes each hostname check to HttpsURLConnection's default verifier and returns its answer, so a
 * host is accepted exactly when that verifier accepts it; INSTANCE is a shared stateless instance.
 */
package app.welsatix.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.zzkit.entry.trigger.OkHttpClientFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {

    public static final TrustAllHostnameVerifier INSTANCE = new TrustAllHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        ChangeQuickRedirect changeQuickRedirect = OkHttpClientFactory.changeQuickRedirect;
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
