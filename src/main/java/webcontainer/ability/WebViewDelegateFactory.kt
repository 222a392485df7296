/*
 * Creates a per-WebView holder of overridable callbacks.
 */
package webcontainer.ability

import android.webkit.WebView

interface WebViewDelegateFactory {

    fun createDelegate(webview: WebView): DelegateSetHolder

    /**
     * The default holder leaves long presses unhandled by returning false.
     */
    open class DelegateSetHolder {

        /**
         * 长按WebView，返回true表示已处理
         */
        open fun onLongClick(webView: WebView): Boolean = false
    }
}
