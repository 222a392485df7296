/* Stand-in for com.alipay.mobile.nebulacore.core.H5PageImpl of Alipay mPaaS Nebula: a page with its web view and clients. */
package com.alipay.mobile.nebulacore.core;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.web.H5WebChromeClient;
import com.alipay.mobile.nebulacore.web.H5WebViewClient;

public class H5PageImpl implements H5Page {
    private final String url;
    private final APWebView webView;
    private final H5WebViewClient webViewClient = new H5WebViewClient();
    private final H5WebChromeClient webChromeClient = new H5WebChromeClient();

    public H5PageImpl(String url, APWebView webView) {
        this.url = url;
        this.webView = webView;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public APWebView getWebView() {
        return webView;
    }

    public H5WebViewClient getWebViewClient() {
        return webViewClient;
    }

    public H5WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }
}
