/*
 * Chains WebView client callbacks for a WebContainerLayout through a singly linked list of
 * delegates. Each callback first offers the call to PatchProxy.proxy with the static
 * changeQuickRedirect and uses that result when it is supported. Otherwise the call passes to the
 * child set by setChildDelegate, and the last delegate in the chain supplies a default. A subclass
 * that overrides a callback without calling super stops the walk at itself. Build the chain from
 * head to tail with setChildDelegate before events arrive.
 */
package app.webview.delegate

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.module.webview.container.widget.WebContainerLayout

/**
 * DelegatingWebViewClient，链式调用
 */
abstract class DelegatingWebViewClient {
    /**
     * Holds the shared redirect hook and the codes onRenderProcessGone can return. Codes 0 and 1
     * are private and reachable only through systemDefault and containerDefault, while codes 2 and
     * 3 are public.
     */
    companion object {
        /**
         * @description ChangeQuickRedirect 变量，用于类替换
         * */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Exposes the private code 0. The private vals declared below are read only when this
         * getter runs, after the companion has been initialised, so declaring them later does no
         * harm.
         */
        val systemDefault: Int
            get() {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26276, arrayOfNulls<Class<*>>(0), Int::class.javaPrimitiveType)
                return if (result.isSupported) {
                    result.result as Int
                } else {
                    ON_RENDER_PROCESS_GONE_SYSTEM_DEFAULT
                }
            }

        /**
         * 默认返回
         */
        val containerDefault: Int
            get() {

                // Works the same way as systemDefault and yields 1, the code onRenderProcessGone
                // falls back to when nothing in the chain answers.
                val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26277, arrayOfNulls<Class<*>>(0), Int::class.javaPrimitiveType)
                return if (result.isSupported) {
                    result.result as Int
                } else {
                    ON_RENDER_PROCESS_GONE_ZZ_DEFAULT
                }
            }

        /**
         * 直接返回系统默认效果
         */
        private val ON_RENDER_PROCESS_GONE_SYSTEM_DEFAULT = 0

        /**
         * 加载默认页面
         */
        private val ON_RENDER_PROCESS_GONE_ZZ_DEFAULT = 1

        /**
         * 用户自定义处理
         */
        val ON_RENDER_PROCESS_GONE_USER_DEFAULT = 2

        /**
         * 重新加载webview
         */
        val ON_RENDER_PROCESS_GONE_RELOAD_WEB_VIEW = 3
    }

    /**
     * 责任链后续委托
     */
    private var childDelegate: DelegatingWebViewClient? = null
    /**
     * The base version never inspects the child's answer and only returns it, so the tail yields
     * null, meaning no response is supplied.
     */
    open fun shouldInterceptRequest(webContainerLayout: WebContainerLayout, url: String?): WebResourceResponse? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(webContainerLayout, url), this, changeQuickRedirect, false, 26269, arrayOf(WebContainerLayout::class.java, String::class.java), WebResourceResponse::class.java)
        return if (result.isSupported) {
            result.result as WebResourceResponse?
        } else if (childDelegate != null) {
            childDelegate!!.shouldInterceptRequest(webContainerLayout, url)
        } else {
            null
        }
    }

    /**
     * Returns the first answer reached: the redirect result, else the child's answer, else false.
     * For example, in a chain A to B where neither overrides this, A returns B's false.
     */
    open fun shouldOverrideUrlLoading(webContainerLayout: WebContainerLayout, url: String?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(webContainerLayout, url), this, changeQuickRedirect, false, 26266, arrayOf(WebContainerLayout::class.java, String::class.java), Boolean::class.java)
        return if (result.isSupported) {
            result.result as Boolean
        } else if (childDelegate != null) {
            childDelegate!!.shouldOverrideUrlLoading(webContainerLayout, url)
        } else {
            false
        }
    }

    /**
     * This overload walks the chain separately from the String one and calls only the child's
     * request overload. A delegate that overrides just one overload is passed over for the other.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    open fun shouldInterceptRequest(webContainerLayout: WebContainerLayout, request: WebResourceRequest?): WebResourceResponse? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(webContainerLayout, request), this, changeQuickRedirect, false, 26270, arrayOf(WebContainerLayout::class.java, WebResourceRequest::class.java), WebResourceResponse::class.java)
        return if (result.isSupported) {
            result.result as WebResourceResponse?
        } else if (childDelegate != null) {
            childDelegate!!.shouldInterceptRequest(webContainerLayout, request)
        } else {
            null
        }
    }

    /**
     * Like the String overload, this ends in false at the tail and forwards only to the child's
     * WebResourceRequest overload.
     */
    @TargetApi(Build.VERSION_CODES.N)
    open fun shouldOverrideUrlLoading(webContainerLayout: WebContainerLayout, request: WebResourceRequest?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(webContainerLayout, request), this, changeQuickRedirect, false, 26267, arrayOf(WebContainerLayout::class.java, WebResourceRequest::class.java), Boolean::class.java)
        return if (result.isSupported) {
            result.result as Boolean
        } else if (childDelegate != null) {
            childDelegate!!.shouldOverrideUrlLoading(webContainerLayout, request)
        } else {
            false
        }
    }

    /**
     * Void callbacks have no default action. A supported redirect ends the walk, otherwise the
     * event goes to the child, and the tail does nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    open fun onReceivedError(webContainerLayout: WebContainerLayout, request: WebResourceRequest?, error: WebResourceError?) {
        if (PatchProxy.proxy(arrayOf(webContainerLayout, request, error), this, changeQuickRedirect, false, 26274, arrayOf(WebContainerLayout::class.java, WebResourceRequest::class.java, WebResourceError::class.java), Void.TYPE).isSupported) {
            return
        }
        if (childDelegate != null) {
            childDelegate!!.onReceivedError(webContainerLayout, request, error)
        }
    }

    open fun onPageFinished(webContainerLayout: WebContainerLayout, url: String?) {
        if (PatchProxy.proxy(arrayOf(webContainerLayout, url), this, changeQuickRedirect, false, 26272, arrayOf(WebContainerLayout::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        if (childDelegate != null) {
            childDelegate!!.onPageFinished(webContainerLayout, url)
        }
    }

    /**
     * Passes url and favicon down unchanged, and favicon may be null.
     */
    open fun onPageStarted(webContainerLayout: WebContainerLayout, url: String?, favicon: Bitmap?) {
        if (PatchProxy.proxy(arrayOf(webContainerLayout, url, favicon), this, changeQuickRedirect, false, 26271, arrayOf(WebContainerLayout::class.java, String::class.java, Bitmap::class.java), Void.TYPE).isSupported) {
            return
        }
        if (childDelegate != null) {
            childDelegate!!.onPageStarted(webContainerLayout, url, favicon)
        }
    }

    /**
     * This older overload takes errorCode and description and walks the chain independently of the
     * request-based onReceivedError.
     */
    open fun onReceivedError(webContainerLayout: WebContainerLayout, errorCode: Int, description: String?, failingUrl: String?) {
        if (PatchProxy.proxy(arrayOf(webContainerLayout, errorCode, description, failingUrl), this, changeQuickRedirect, false, 26273, arrayOf(WebContainerLayout::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        if (childDelegate != null) {
            childDelegate!!.onReceivedError(webContainerLayout, errorCode, description, failingUrl)
        }
    }

    /**
     * With no child the default cancels the handler, answering the SSL decision.
     */
    open fun onReceivedSslError(webContainerLayout: WebContainerLayout, handler: SslErrorHandler?, error: SslError?) {
        if (PatchProxy.proxy(arrayOf(webContainerLayout, handler, error), this, changeQuickRedirect, false, 26268, arrayOf(WebContainerLayout::class.java, SslErrorHandler::class.java, SslError::class.java), Void.TYPE).isSupported) {
            return
        }
        // Only the tail answers the handler. A subclass that overrides this without calling super
        // must answer handler itself.
        if (childDelegate != null) {
            childDelegate!!.onReceivedSslError(webContainerLayout, handler, error)
        } else {
            handler?.cancel()
        }
    }

    /**
     * With no supported redirect and no child, the tail returns 1, the same value containerDefault
     * exposes. A subclass may return the public code 2 or 3 instead.
     */
    @TargetApi(Build.VERSION_CODES.O)
    open fun onRenderProcessGone(view: WebView?): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 26275, arrayOf(WebView::class.java), Int::class.javaPrimitiveType)
        return if (result.isSupported) {
            result.result as Int
        } else if (childDelegate != null) {
            childDelegate!!.onRenderProcessGone(view)
        } else ON_RENDER_PROCESS_GONE_ZZ_DEFAULT
    }

    /**
     * 设置下一处理程序
     */
    fun setChildDelegate(delegate: DelegatingWebViewClient) {
        // Each delegate holds at most one child, so a second call replaces the first rather than
        // appending. The chain must never lead back to an earlier delegate, or every forwarding
        // call recurses without end.
        if (PatchProxy.proxy(arrayOf(delegate), this, changeQuickRedirect, false, 26265, arrayOf(DelegatingWebViewClient::class.java), Void.TYPE).isSupported) {
            return
        }
        childDelegate = delegate
    }
}
