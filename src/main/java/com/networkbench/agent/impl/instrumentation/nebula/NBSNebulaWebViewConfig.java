/*
 * Hooks the agent into Nebula H5 pages when both the HTTP network and WebView switches are on. It
 * replaces the page WebView's chrome and view clients with agent wrappers and registers two
 * JavaScript interfaces. Only H5PageImpl pages are handled, and clients passed in by the caller
 * take precedence over the page's own clients.
 */
package com.networkbench.agent.impl.instrumentation.nebula;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.webview.APWebChromeClient;
import com.alipay.mobile.nebula.webview.APWebViewClient;
import com.alipay.mobile.nebulacore.core.H5PageImpl;
import com.alipay.mobile.nebulacore.web.H5WebChromeClient;
import com.alipay.mobile.nebulacore.web.H5WebViewClient;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.instrumentation.NBSJSBridgeDom;
import com.networkbench.agent.impl.util.Logger;
import com.networkbench.agent.impl.webview.wrapper.WebChromeClientWrapper;
import com.networkbench.agent.impl.webview.wrapper.WebViewClientWrapper;

public class NBSNebulaWebViewConfig {
    private static final String TAG = "NBSNebulaWebViewConfig";

    public static void configWebView(H5Page h5page, APWebViewClient client, APWebChromeClient webChromeClient) {
        try {
            if (!Harvest.isHttp_network_enabled() || !Harvest.isWebView_enabled()) {
                Logger.debug(TAG, "webview switch is close, skip");
                return;
            }
            if (!(h5page instanceof H5PageImpl)) {
                return;
            }
            H5PageImpl h5PageImpl = (H5PageImpl) h5page;

            H5WebChromeClient chromeClient = h5PageImpl.getWebChromeClient();
            H5WebViewClient h5WebViewClient = h5PageImpl.getWebViewClient();

            // Both of the page's own clients must exist, or nothing is installed, even when the
            // caller supplied its own clients.
            if (chromeClient != null && h5WebViewClient != null) {
                // chromeClient 装饰
                WebChromeClientWrapper wrapWebChromeClient = new WebChromeClientWrapper(chromeClient);
                // These wrappers are the fallback, used only when the caller passed null for the
                // matching client.
                WebViewClientWrapper wrapWebViewClient = new WebViewClientWrapper(h5WebViewClient);


                // The JavaScript interfaces are added before the clients are replaced, so a
                // failure partway through can leave the bridges registered with the original
                // clients still in place.
                try {
                    NBSNebulaJsBridge nbsJsBridge = new NBSNebulaJsBridge();
                    // "nbsJsBridge" and "nbsDOMChanged" are the global names page scripts use to
                    // reach these objects.
                    h5PageImpl.getWebView().addJavascriptInterface(nbsJsBridge, "nbsJsBridge");

                    NBSJSBridgeDom nbsJSDomChanged = new NBSJSBridgeDom();
                    h5PageImpl.getWebView().addJavascriptInterface(nbsJSDomChanged, "nbsDOMChanged");

                    if (webChromeClient != null) {
                        h5PageImpl.getWebView().setWebChromeClient(new WebChromeClientWrapper(webChromeClient));
                    }else{
                        h5PageImpl.getWebView().setWebChromeClient(wrapWebChromeClient);
                    }

                    if (client != null) {
                        h5PageImpl.getWebView().setWebViewClient(new WebViewClientWrapper(client));
                    }else{
                        h5PageImpl.getWebView().setWebViewClient(wrapWebViewClient);
                    }

                } catch (Throwable e) {
                    Logger.error(TAG, "config error", e);
                }
            }
        } catch (Throwable e) {
            Logger.error(TAG, "error config H5Page", e);
        }
    }
}
