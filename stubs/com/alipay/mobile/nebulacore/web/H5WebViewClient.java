/* Stand-in for com.alipay.mobile.nebulacore.web.H5WebViewClient of Alipay mPaaS Nebula: the page's own client; it records the page's load state. */
package com.alipay.mobile.nebulacore.web;

import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebula.webview.APWebViewClient;

public class H5WebViewClient implements APWebViewClient {
    public String loadingUrl;
    public boolean finished;

    @Override
    public void onPageStarted(APWebView view, String url) {
        loadingUrl = url;
        finished = false;
    }

    @Override
    public void onPageFinished(APWebView view, String url) {
        finished = true;
    }
}
