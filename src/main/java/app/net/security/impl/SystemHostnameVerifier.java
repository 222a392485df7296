/*
 * Delegates hostname checks to the default HttpsURLConnection verifier through one shared
 * instance, so results follow whatever default is installed at call time.
 */
package app.net.security.impl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 按系统默认规则校验 hostname 的 {@code HostnameVerifier}。
 */
public final class SystemHostnameVerifier implements HostnameVerifier {

    /** 全局共享实例。 */
    public static final SystemHostnameVerifier instance = new SystemHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        HttpClientHolder holder = HttpClientHolder.INSTANCE;
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
