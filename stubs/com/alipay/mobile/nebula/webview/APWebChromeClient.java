/* Stand-in for com.alipay.mobile.nebula.webview.APWebChromeClient of Alipay mPaaS Nebula. */
package com.alipay.mobile.nebula.webview;

public interface APWebChromeClient {
    void onProgressChanged(APWebView view, int progress);
}
