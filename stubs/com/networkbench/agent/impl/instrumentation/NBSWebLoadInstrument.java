/*
 * Stand-in for com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument of the Tingyun APM
 * agent: each load goes to the view it was called for. A WebView is called directly; any other
 * view (such as a layout holding a WebView) through its own method of the same name and shape.
 */
package com.networkbench.agent.impl.instrumentation;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class NBSWebLoadInstrument {
    public static void loadUrl(View view, String url) {
        if (view instanceof WebView) {
            ((WebView) view).loadUrl(url);
        } else {
            call(view, "loadUrl", new Class<?>[]{String.class}, url);
        }
    }

    public static void loadUrl(View view, String url, Map<String, String> headers) {
        if (view instanceof WebView) {
            ((WebView) view).loadUrl(url, headers);
        } else {
            call(view, "loadUrl", new Class<?>[]{String.class, Map.class}, url, headers);
        }
    }

    public static void loadDataWithBaseURL(View view, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (view instanceof WebView) {
            ((WebView) view).loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        } else {
            Class<?> s = String.class;
            call(view, "loadDataWithBaseURL", new Class<?>[]{s, s, s, s, s}, baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    private static void call(View view, String name, Class<?>[] types, Object... args) {
        try {
            view.getClass().getMethod(name, types).invoke(view, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(view.getClass().getName() + " has no " + name, e);
        }
    }
}
