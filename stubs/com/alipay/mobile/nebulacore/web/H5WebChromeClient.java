/* Stand-in for com.alipay.mobile.nebulacore.web.H5WebChromeClient of Alipay mPaaS Nebula: the page's own chrome client; it records the load progress. */
package com.alipay.mobile.nebulacore.web;

import com.alipay.mobile.nebula.webview.APWebChromeClient;
import com.alipay.mobile.nebula.webview.APWebView;

public class H5WebChromeClient implements APWebChromeClient {
    public int progress;

    @Override
    public void onProgressChanged(APWebView view, int progress) {
        this.progress = progress;
    }
}
