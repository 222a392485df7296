/*
 * Checks TLS hostnames by passing each check to the default verifier that HttpsURLConnection holds
 * at call time, so later changes to that default take effect; one shared stateless instance serves
 * all callers.
 */
package app.lego.logsend;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class StandardHostnameVerifier implements HostnameVerifier {

    public static final StandardHostnameVerifier instance = new StandardHostnameVerifier();

    @Override
    public final boolean verify(final String hostname, final SSLSession session) {
        // Delegate to the platform's default hostname check
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

}
