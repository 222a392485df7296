/*
 * Checks TLS hostnames by handing each check to the platform's default verifier from
 * HttpsURLConnection, through the shared INSTANCE.
 */
package app.webview.ssl;

import com.meituan.robust.ChangeQuickRedirect;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PlatformHostnameVerifier implements HostnameVerifier {
   public static final PlatformHostnameVerifier INSTANCE = new PlatformHostnameVerifier();

   @Override
   public final boolean verify(String hostname, SSLSession session) {
      ChangeQuickRedirect changeQuickRedirect = SslSettings.changeQuickRedirect;
      // The default verifier is fetched on every call, so one set later through
      // setDefaultHostnameVerifier is used from then on.
      return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
   }

}
