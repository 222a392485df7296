/* Stand-in for com.alipay.mobile.nebula.webview.APWebView of Alipay mPaaS Nebula: the web view a page draws in. */
package com.alipay.mobile.nebula.webview;

public interface APWebView {
    void addJavascriptInterface(Object object, String name);

    void setWebChromeClient(APWebChromeClient client);

    void setWebViewClient(APWebViewClient client);
}
