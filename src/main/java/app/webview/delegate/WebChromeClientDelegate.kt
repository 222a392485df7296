/*
 * Supplies neutral defaults for WebChromeClient callbacks addressed to a WebContainerLayout, so
 * subclasses override only what they need. Unlike DelegatingWebViewClient, it keeps no child
 * delegate. Every method except onHideCustomView first calls PatchProxy.proxy with the static
 * changeQuickRedirect, and when that result is supported it returns the redirect's value or
 * returns early. Otherwise, methods that return a value give null or false, and the others do
 * nothing.
 */
package app.webview.delegate

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.module.webview.container.widget.WebContainerLayout

/**
 * WebChromeClient 接口类
 */
abstract class WebChromeClientDelegate {
    /**
     * This is the single redirect hook shared by every instance and read at the start of each
     * proxied method.
     */
    companion object {
        /**
         * @description ChangeQuickRedirect 变量，用于类替换
         * */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Unless a supported redirect result provides a view, null is returned and no loading view is
     * supplied.
     */
    open fun getVideoLoadingProgressView(webContainerLayout: WebContainerLayout): View? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(webContainerLayout), this, changeQuickRedirect, false, 26251, arrayOf(WebContainerLayout::class.java), View::class.java)
        return if (result.isSupported) {
            result.result as View?
        } else null
    }

    /**
     * The default ignores both v and callback. A subclass that shows v should also take care of
     * callback.
     */
    open fun onShowCustomView(webContainerLayout: WebContainerLayout, v: View?, callback: WebChromeClient.CustomViewCallback?) {
        if (PatchProxy.proxy(arrayOf(webContainerLayout, v, callback), this, changeQuickRedirect, false, 26252, arrayOf(WebContainerLayout::class.java, View::class.java, WebChromeClient.CustomViewCallback::class.java), Void.TYPE).isSupported) {
            return
        }

    }

    /**
     * 全屏的自定义View隐藏，默认不处理
     */
    open fun onHideCustomView(webContainerLayout: WebContainerLayout) {
    }

    /**
     * Does nothing by default, and it pairs with onGeolocationPermissionsShowPrompt below.
     */
    open fun onGeolocationPermissionsHidePrompt(webContainerLayout: WebContainerLayout) {
        if (PatchProxy.proxy(arrayOf(webContainerLayout), this, changeQuickRedirect, false, 26253, arrayOf(WebContainerLayout::class.java), Void.TYPE).isSupported) {
            return
        }

    }

    /**
     * The default ignores progress updates, and so do the title, icon and touch-icon hooks that
     * follow.
     */
    open fun onProgressChanged(webContainerLayout: WebContainerLayout, newProgress: Int) {
        if (PatchProxy.proxy(arrayOf(webContainerLayout, newProgress), this, changeQuickRedirect, false, 26254, arrayOf(WebContainerLayout::class.java, Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }

    }

    open fun onReceivedTitle(webContainerLayout: WebContainerLayout, title: String?) {
        if (PatchProxy.proxy(arrayOf(webContainerLayout, title), this, changeQuickRedirect, false, 26255, arrayOf(WebContainerLayout::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }

    }

    open fun onReceivedIcon(webContainerLayout: WebContainerLayout, icon: Bitmap?) {
        if (PatchProxy.proxy(arrayOf(webContainerLayout, icon), this, changeQuickRedirect, false, 26256, arrayOf(WebContainerLayout::class.java, Bitmap::class.java), Void.TYPE).isSupported) {
            return
        }

    }

    open fun onReceivedTouchIconUrl(webContainerLayout: WebContainerLayout, url: String?, precomposed: Boolean) {
        if (PatchProxy.proxy(arrayOf(webContainerLayout, url, precomposed), this, changeQuickRedirect, false, 26257, arrayOf(WebContainerLayout::class.java, String::class.java, Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }

    }

    /**
     * Returning false reports the console message as not consumed here.
     */
    open fun onConsoleMessage(webContainerLayout: WebContainerLayout, consoleMessage: ConsoleMessage?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(webContainerLayout, consoleMessage), this, changeQuickRedirect, false, 26258, arrayOf(WebContainerLayout::class.java, ConsoleMessage::class.java), Boolean::class.java)
        return if (result.isSupported) {
            result.result as Boolean
        } else false

    }

    /**
     * Returns null, so no poster bitmap is supplied unless a redirect provides one.
     */
    open fun getDefaultVideoPoster(webContainerLayout: WebContainerLayout): Bitmap? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(webContainerLayout), this, changeQuickRedirect, false, 26264, arrayOf(WebContainerLayout::class.java), Bitmap::class.java)
        return if (result.isSupported) {
            result.result as Bitmap?
        } else null
    }

    /**
     * The default never invokes callback, so no origin is granted or denied unless a subclass
     * answers it.
     */
    open fun onGeolocationPermissionsShowPrompt(webContainerLayout: WebContainerLayout, origin: String?, callback: GeolocationPermissions.Callback?) {
        if (PatchProxy.proxy(arrayOf(webContainerLayout, origin, callback), this, changeQuickRedirect, false, 26259, arrayOf(WebContainerLayout::class.java, String::class.java, GeolocationPermissions.Callback::class.java), Void.TYPE).isSupported) {
            return
        }

    }

    /**
     * Returning false means no chooser was opened and filePathCallback is left untouched. A
     * subclass that returns true takes on calling it.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    open fun onShowFileChooser(webContainerLayout: WebContainerLayout, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(webContainerLayout, filePathCallback, fileChooserParams), this, changeQuickRedirect, false, 26261, arrayOf(WebContainerLayout::class.java, ValueCallback::class.java, WebChromeClient.FileChooserParams::class.java), Boolean::class.java)
        return if (result.isSupported) {
            result.result as Boolean
        } else false

    }

    /**
     * By default permissionRequest is neither granted nor denied.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    open fun onPermissionRequest(webContainerLayout: WebContainerLayout, permissionRequest: PermissionRequest?) {
        if (PatchProxy.proxy(arrayOf(webContainerLayout, permissionRequest), this, changeQuickRedirect, false, 26262, arrayOf(WebContainerLayout::class.java, PermissionRequest::class.java), Void.TYPE).isSupported) {
            return
        }

    }

    /**
     * This is the cancellation counterpart of onPermissionRequest and is also empty by default.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    open fun onPermissionRequestCanceled(webContainerLayout: WebContainerLayout, permissionRequest: PermissionRequest?) {
        if (PatchProxy.proxy(arrayOf(webContainerLayout, permissionRequest), this, changeQuickRedirect, false, 26263, arrayOf(WebContainerLayout::class.java, PermissionRequest::class.java), Void.TYPE).isSupported) {
            return
        }

    }
}
