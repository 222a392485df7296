package webcontainer.ability

import android.webkit.WebView

interface WebViewDelegateFactory {

    /**
     * Creates the delegate holder for the given WebView.
     */
    fun createDelegate(webview: WebView): DelegateSetHolder

    class DelegateSetHolder
}
