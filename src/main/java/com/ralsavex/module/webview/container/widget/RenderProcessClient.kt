/*
 * Logs the event when the WebView renderer stops responding. It uses the view's URL, or else the
 * bridge manager's last bound URL, or else an empty string. The responsive callback does nothing.
 */
package com.ralsavex.module.webview.container.widget

import android.webkit.WebView
import androidx.webkit.WebViewRenderProcess
import androidx.webkit.WebViewRenderProcessClient
import com.ralsavex.module.webview.container.WebContainer

/**
 * WebView渲染进程无响应检测
 */
class RenderProcessClient(

    private val layout: WebContainerLayout

) : WebViewRenderProcessClient() {

    override fun onRenderProcessUnresponsive(
        view: WebView,
        renderer: WebViewRenderProcess?
    ) {
        // Any logging failure is swallowed so this callback never throws back into the WebView.
        try {
            WebContainer.apmLogger.logInfoParams(
                "onRenderProcessUnresponsive",
                "url", (view.url ?: layout.webBridgeManager?.lastBindUrl ?: "")
            )
        } catch (ignore: Throwable) {
        }
    }

    override fun onRenderProcessResponsive(
        view: WebView,
        renderer: WebViewRenderProcess?
    ) {
    }
}
