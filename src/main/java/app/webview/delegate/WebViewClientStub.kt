/*
 * Provides empty WebViewClient-style callbacks that take a raw WebView, left open for subclasses
 * to override as needed.
 */
package app.webview.delegate

import android.graphics.Bitmap
import android.webkit.WebView

import com.meituan.robust.ChangeQuickRedirect

open class WebViewClientStub {
    companion object {
        /**
         * @description ChangeQuickRedirect 变量，用于类替换
         * */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * This callback is a no-op, as are onPageStarted and doUpdateVisitedHistory.
     */
    open fun onPageFinished(view: WebView?, url: String?) {

    }

    open fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    open fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {

    }
}
