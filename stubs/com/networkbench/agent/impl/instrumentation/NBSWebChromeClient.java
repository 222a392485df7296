/* Stand-in for com.networkbench.agent.impl.instrumentation.NBSWebChromeClient of the Tingyun APM agent: the page-progress hook; it does nothing. */
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebView;

public class NBSWebChromeClient {
    public static void initJSMonitor(WebView webView, int progress) {
    }
}
