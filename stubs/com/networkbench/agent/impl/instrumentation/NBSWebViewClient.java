/* Stand-in for com.networkbench.agent.impl.instrumentation.NBSWebViewClient of the Tingyun APM agent: a WebViewClient that adds nothing. */
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

public class NBSWebViewClient extends WebViewClient {
}
