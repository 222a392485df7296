/* Stand-in for com.alipay.mobile.nebula.webview.APWebViewClient of Alipay mPaaS Nebula. */
package com.alipay.mobile.nebula.webview;

public interface APWebViewClient {
    void onPageStarted(APWebView view, String url);

    void onPageFinished(APWebView view, String url);
}
