/*
 * Supplies one shared OkHttpClient, built in the static initializer of a nested holder class. The
 * JVM runs that initializer once, on first access to ClientHolder, so every getClient call returns
 * the same instance and its connection pool. The client uses 20-second connect, read and write
 * timeouts and a RetryInterceptor that repeats requests answered with a 5xx code.
 */
package i.d0.i.h0.g.network;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import app.module.web.resource.WebResourceManager;

public class HttpClientProvider {

    /**
     * 联网
     * @return 可用client实例
     */
    public static OkHttpClient getClient() {
        return ClientHolder.client;
    }

    @NBSInstrumented
    public static class ClientHolder {

        public static OkHttpClient client;

        static {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor( new RetryInterceptor(2));

            // 只在调试阶段放开 HTTPS 校验
            if (WebResourceManager.isDebug()) {
                try {
                    final TrustManager[] wrappedTrustManagers = {new app.webview.ssl.TrustAllX509TrustManager()};

                    final SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, wrappedTrustManagers, new SecureRandom());
                    final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                    builder.followSslRedirects(true);
                    builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) wrappedTrustManagers[0]);
                    builder.hostnameVerifier(new AllowAllHostnames());
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            // Built only after all builder settings above are applied; the result is never
            // replaced.
            client = builder.build();
        }
    }
}
