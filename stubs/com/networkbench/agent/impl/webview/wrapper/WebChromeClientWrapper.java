/* Stand-in for com.networkbench.agent.impl.webview.wrapper.WebChromeClientWrapper of the Tingyun APM agent: wraps a Nebula chrome client, passing each call on. */
package com.networkbench.agent.impl.webview.wrapper;

import com.alipay.mobile.nebula.webview.APWebChromeClient;
import com.alipay.mobile.nebula.webview.APWebView;

public class WebChromeClientWrapper implements APWebChromeClient {
    private final APWebChromeClient client;

    public WebChromeClientWrapper(APWebChromeClient client) {
        this.client = client;
    }

    @Override
    public void onProgressChanged(APWebView view, int progress) {
        client.onProgressChanged(view, progress);
    }
}
