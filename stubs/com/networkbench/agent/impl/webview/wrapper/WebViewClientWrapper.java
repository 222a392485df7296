/* Stand-in for com.networkbench.agent.impl.webview.wrapper.WebViewClientWrapper of the Tingyun APM agent: wraps a Nebula page client, passing each call on and logging page loads. */
package com.networkbench.agent.impl.webview.wrapper;

import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebula.webview.APWebViewClient;
import com.networkbench.agent.impl.util.Logger;

public class WebViewClientWrapper implements APWebViewClient {
    private final APWebViewClient client;
    private long startedAt;

    public WebViewClientWrapper(APWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onPageStarted(APWebView view, String url) {
        startedAt = System.currentTimeMillis();
        client.onPageStarted(view, url);
    }

    @Override
    public void onPageFinished(APWebView view, String url) {
        Logger.debug("WebViewClientWrapper", "page " + url + " loaded in " + (System.currentTimeMillis() - startedAt) + " ms");
        client.onPageFinished(view, url);
    }
}
