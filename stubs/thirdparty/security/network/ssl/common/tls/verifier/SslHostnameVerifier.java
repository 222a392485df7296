/* Stand-in for the strict hostname verifier of the SSL helper that the Huawei HMS SDK bundles
 * (renamed thirdparty.security.network.ssl): the platform's default hostname check. */
package thirdparty.security.network.ssl.common.tls.verifier;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class SslHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
