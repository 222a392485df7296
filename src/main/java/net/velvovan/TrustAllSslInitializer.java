/*
 * Sets an OkHttp builder to follow HTTPS redirects and, when the platform provides one, to use a
 * TLS socket factory built around the default X509 trust manager from a TrustManagerFactory
 * initialised with no KeyStore. Any exception is printed and swallowed, so settings applied before
 * the failure stay and the rest are left as they were.
 */
package net.velvovan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.module.network.okhttpwrapper.init.IInitNetwork;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class TrustAllSslInitializer implements IInitNetwork {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(OkHttpClient.Builder builder) {
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 22453,
                new Class[]{OkHttpClient.Builder.class}, void.class).isSupported) {
            return;
        }
        try {
            //系统默认的证书管理器
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory fall back to the platform's default trusted
            // certificate store.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // Takes the first X509TrustManager, since sslSocketFactory needs one; if none is
            // found, the builder's socket factory is left unchanged.
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            builder.followSslRedirects(true);
            if (trustManager != null) {
                SSLContext ssl_context = SSLContext.getInstance("TLS");
                // Key managers are null, so no client certificate is offered. The same trust
                // manager goes to both the context and the builder, so OkHttp's checks match the
                // socket's.
                ssl_context.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                SSLSocketFactory ssl_socket = ssl_context.getSocketFactory();
                builder.sslSocketFactory(ssl_socket, trustManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
