/*
 * Web view client for prerendering that turns prerendering off globally when a web view's render
 * process dies. It still returns whatever the delegating parent reports for that event.
 */
package app.webview.prerender

import android.webkit.WebView
import app.webview.delegate.DelegatingWebViewClient
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.prerender.WebPrerender

internal class PrerenderWebViewClient : DelegatingWebViewClient() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onRenderProcessGone(webView: WebView?): Int {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(webView), this, changeQuickRedirect, false, 27595, arrayOf<Class<*>>(WebView::class.java), Integer.TYPE)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        // The parent runs first and its result is kept, so disabling prerendering does not change
        // what this method returns.
        val onRenderProcessGone = super.onRenderProcessGone(webView)
        WebPrerender.setEnable(false) // 禁用预渲染
        return onRenderProcessGone
    }
}
