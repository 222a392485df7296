/*
 * Fetches a URL's text body on whichever thread runs it, then hands the text and a flattened
 * header map to an HttpCallback. run opens a connection through openConnection, which asks the
 * UrlProvider for the address and tries the custom HTTP DNS route first. An IOException sends
 * control to retry, which calls run again until the attempt budget is spent and onError fires.
 * retryCount, useCustomDns and url are shared across these nested attempts.
 */
package com.tencent.liteav.txcvodplayer.http;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.tencent.liteav.base.Log;
import com.tencent.liteav.base.util.HttpDnsUtil;
import com.tencent.liteav.base.util.LiteavLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

@NBSInstrumented
public final class HttpClientUtil$1 implements Runnable {
    /**
     * Counts the retries already started; it is set only in the constructor, so the budget covers
     * the object's whole life.
     */
    private int retryCount;
    public final HttpClientUtil.HttpCallback callback;
    public final HttpClientUtil httpClientUtil;
    /**
     * Cleared after a certificate check failure so the next attempt skips the custom DNS route;
     * set again after a successful read.
     */
    private boolean useCustomDns;
    public final UrlProvider urlProvider;
    private String url;

    public HttpClientUtil$1(HttpClientUtil httpClientUtil, HttpClientUtil.HttpCallback httpCallback, UrlProvider urlProvider) {
        this.httpClientUtil = httpClientUtil;
        this.callback = httpCallback;
        this.urlProvider = urlProvider;
        this.retryCount = 0;
        this.useCustomDns = true;
    }

    // Retries up to three times before reporting an error; the last retry requests the URL with true.
    private void retry() {
        int count = this.retryCount;
        this.retryCount = count + 1;
        // count holds the value before the increment, so retries start at counts 0, 1 and 2, and
        // the fourth failure overall (the first try plus three retries) reaches onError.
        if (count >= 3) {
            HttpClientUtil.HttpCallback httpCallback = this.callback;
            if (httpCallback != null) {
                httpCallback.onError();
                return;
            }
            return;
        }
        if (count + 1 == 3) {
            this.url = this.urlProvider.getUrl(true);
        }
        LiteavLog.i("TXCHttpURLClient", "http request failed, starting retry, retry count " + this.retryCount + ", url:" + this.url);
        // This is a direct recursive call on the current thread, so each retry nests one more run
        // frame, with no delay between attempts.
        run();
    }

    // Falls back to a plain connection when the custom HTTP DNS connection cannot be created.
    private URLConnection openConnection() throws IOException {
        this.url = this.urlProvider.getUrl(false);
        URL url = new URL(this.url);
        if (this.useCustomDns) {
            try {
                return HttpDnsUtil.createConnectionUseCustomHttpDNS(this.url, url.getHost());
            } catch (Exception e) {
                LiteavLog.w("TXCHttpURLClient", "createConnectionUseCustomHttpDNS failed. error: " + Log.getStackTraceString(e));
            }
        }
        return NBSInstrumentation.openConnection(url.openConnection());
    }

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        BufferedReader bufferedReader = null;
        try {
            URLConnection urlConnection = openConnection();
            // Both limits are 15000 ms, so one attempt can wait up to 15 s to connect and 15 s
            // between reads.
            urlConnection.setConnectTimeout(15000);
            urlConnection.setReadTimeout(15000);
            urlConnection.connect();
            InputStream inputStream = urlConnection.getInputStream();
            // A null stream reports onError at once without using a retry.
            if (inputStream == null) {
                HttpClientUtil.HttpCallback httpCallback = this.callback;
                if (httpCallback != null) {
                    httpCallback.onError();
                }
                return;
            }
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                stringBuilder.append(line);
                // readLine drops each line terminator and a newline is added back, so "a\r\nb"
                // yields "a\nb\n", with a trailing newline.
                stringBuilder.append("\n");
            }
            this.useCustomDns = true;
            if (this.callback != null) {
                Map flattenHeaders = HttpClientUtil.flattenHeaders(urlConnection.getHeaderFields());
                this.callback.onSuccess(stringBuilder.toString(), flattenHeaders);
            }
        } catch (SSLPeerUnverifiedException e) {
            LiteavLog.w("TXCHttpURLClient", "playcgi get failed SSLPeerUnverifiedException. error: " + Log.getStackTraceString(e));
            this.useCustomDns = false;
            retry();
        } catch (IOException e) {
            LiteavLog.w("TXCHttpURLClient", "playcgi get failed. error: " + Log.getStackTraceString(e));
            retry();
        } finally {
            // A failure while closing is swallowed here, so it cannot start a retry.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    // ignored
                }
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }
}
