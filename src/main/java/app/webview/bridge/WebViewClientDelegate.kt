/*
 * Web-container client that decides how navigations, resource requests and errors are handled.
 * Navigations are taken over by shouldOverrideUrlLoading, which syncs cookies and reloads the URL
 * through the container with a Referer header, while resource requests go to the offline resource
 * interceptor. SSL errors open a confirm dialog, and the choice is remembered per host and
 * certificate digest in two lists, so a later error with the same key is answered without asking.
 * Each callback first offers itself to the Robust patch hook, and the request-based overloads
 * convert to the URL-string ones.
 */
package app.webview.bridge

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import java.security.MessageDigest

import app.log.Logger2
import app.base.util.ServiceRegistry
import app.dialog.model.DialogArgs
import app.dialog.model.DialogLayoutConfig
import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import app.dialog3.DialogLauncher
import app.ui.data.anim.Color2
import app.webview.delegate.DelegatingWebViewClient
import app.module.web.resource.WebResourceManager
import app.webres.intercept.OfflineResourceInterceptor

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument
import com.ralsavex.module.webview.container.buz.cookie.WebCookieManager
import com.ralsavex.module.webview.container.widget.WebContainerLayout

import org.json.JSONObject

import java.text.SimpleDateFormat
import java.util.HashMap
import jsbridge.ability.hostActivity
import jsbridge.ability.hostFragment

@NBSInstrumented
open class WebViewClientDelegate : DelegatingWebViewClient() {
    // Certificates (by host and certificate digest) the user chose to continue with or to cancel in the dialog
    @JvmField
    val trustedCertificateHashes: MutableList<String> = mutableListOf()
    /**
     * Both lists only grow, so a choice holds for the life of this delegate; keys exist only on
     * API 29 and up, since certificateKey returns null below that and the dialog is then shown
     * every time.
     */
    @JvmField
    val rejectedCertificateHashes: MutableList<String> = mutableListOf()
    /**
     * Toggle for the 4.4.4 tenpay path: true means the next tenpay URL is rerouted through an
     * injected script, false means the following one is left to the WebView, after which it flips
     * back to true.
     */
    @JvmField
    var tenpayRedirectPending = true

    open override fun onPageStarted(webContainerLayout: WebContainerLayout, url: String?, favicon: Bitmap?) {
        // Every method here opens with this Robust hook: when a patch in changeQuickRedirect
        // handles the method, isSupported is true and the method returns at once, with the patch's
        // result where it has one; otherwise the body below runs.
        if (PatchProxy.proxy(
                arrayOf<Any?>(webContainerLayout, url, favicon),
                this,
                changeQuickRedirect,
                false,
                18289,
                arrayOf<Class<*>>(
                    WebContainerLayout::class.java,
                    String::class.java,
                    Bitmap::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onPageStarted(webContainerLayout, url, favicon)
    }

    /**
     * Apart from the hook nothing runs on page finish, and the superclass is not called.
     */
    open override fun onPageFinished(webContainerLayout: WebContainerLayout, url: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(webContainerLayout, url),
                this,
                changeQuickRedirect,
                false,
                18290,
                arrayOf<Class<*>>(
                    WebContainerLayout::class.java,
                    String::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
    }

    /**
     * Acts only on a failure of the page itself: when the failing URL differs from the container's
     * current URL it returns early. Nothing further runs after that comparison, and a Throwable
     * inside the try is logged at level 30 rather than thrown.
     */
    open override fun onReceivedError(webContainerLayout: WebContainerLayout, errorCode: Int, description: String?, failingUrl: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(webContainerLayout, errorCode, description, failingUrl),
                this,
                changeQuickRedirect,
                false,
                18291,
                arrayOf<Class<*>>(
                    WebContainerLayout::class.java,
                    Integer.TYPE,
                    String::class.java,
                    String::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val currentUrl = webContainerLayout.url
        try {
            if (currentUrl != failingUrl) {
                return
            }
        } catch (t: Throwable) {
            Logger2.logThrowable(30, "ZZWebViewClientDelegate ZZWebViewClientDelegate.onReceivedError Exception", t)
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    open override fun onReceivedError(webContainerLayout: WebContainerLayout, request: WebResourceRequest?, error: WebResourceError?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(webContainerLayout, request, error),
                this,
                changeQuickRedirect,
                false,
                18292,
                arrayOf<Class<*>>(
                    WebContainerLayout::class.java,
                    WebResourceRequest::class.java,
                    WebResourceError::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        var statusCode: Int
        var desc: String?
        if (error == null) {
            statusCode = Integer.MIN_VALUE
            desc = null
        } else {
            statusCode = error.errorCode
            desc = error.description?.toString()
        }
        // A null request yields the text "null" here, which differs from the page URL, so the
        // other overload returns early.
        val failUrl = request?.url.toString()
        onReceivedError(webContainerLayout, statusCode, desc, failUrl)
    }

    /**
     * Answers an SSL error from memory or asks the user: a key in the trusted list proceeds, one
     * in the rejected list cancels, and anything else shows the certificate dialog whose callback
     * answers the handler later.
     */
    open override fun onReceivedSslError(webContainerLayout: WebContainerLayout, handler: SslErrorHandler?, error: SslError?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(webContainerLayout, handler, error),
                this,
                changeQuickRedirect,
                false,
                18293,
                arrayOf<Class<*>>(
                    WebContainerLayout::class.java,
                    SslErrorHandler::class.java,
                    SslError::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Without both a handler and an error there is nothing to answer or key on, so the method
        // returns without calling proceed or cancel.
        if (handler == null) {
            return
        }
        if (error == null) {
            return
        }
        try {
            val certKey = certificateKey(error)
            // The trusted list is checked first, so a key present in both lists proceeds; a null
            // key skips both lookups and always reaches the dialog.
            if (certKey != null && trustedCertificateHashes.contains(certKey)) {
                handler.proceed()
            } else if (certKey != null && rejectedCertificateHashes.contains(certKey)) {
                handler.cancel()
            } else {
                val builder = DialogLauncher.create()
                builder.tag = "CertificateDialog"
                val dialogArgs = DialogArgs<Any>()
                dialogArgs.titleSpanned = buildSslErrorMessage(error)
                dialogArgs.content = "查看证书"
                dialogArgs.buttons = arrayOf("继续访问", "取消")
                builder.dialogData = dialogArgs
                val config = DialogLayoutConfig()
                config.dimAmountSet = false
                config.cancelable = false
                config.gravity = 0
                builder.config = config
                // The callback captures handler, error and certKey, so the handler is answered
                // only when a result arrives, after this method has returned; it declares its own
                // changeQuickRedirect, separate from the companion's.
                builder.callback = object : DialogCallback<Any>() {
                    @JvmField
                    var changeQuickRedirect: ChangeQuickRedirect? = null

                    override fun onResult(popupInfo: PopupInfo) {
                        if (PatchProxy.proxy(
                                arrayOf<Any?>(popupInfo),
                                this,
                                changeQuickRedirect,
                                false,
                                18301,
                                arrayOf<Class<*>>(
                                    PopupInfo::class.java
                                ),
                                Void.TYPE
                            ).isSupported
                        ) {
                            return
                        }
                        // Code 1001 stores the key as trusted and proceeds, 1002 stores it as
                        // rejected and cancels, 1010 opens the certificate details without
                        // answering the handler, and any other code does nothing. A null key is
                        // not stored, so the dialog comes back on the next error.
                        when (popupInfo.code) {
                            1001 -> {
                                certKey?.let { trustedCertificateHashes.add(it) }
                                handler.proceed()
                            }
                            1002 -> {
                                certKey?.let { rejectedCertificateHashes.add(it) }
                                handler.cancel()
                            }
                            1010 -> {
                                showCertificateInfo(webContainerLayout, error)
                            }
                            else -> {
                            }
                        }
                    }
                }
                // The fragment manager comes from the host activity; with no host or activity,
                // null is passed to show.
                builder.show(webContainerLayout.host?.getHostActivity()?.getSupportFragmentManager())
            }
        } catch (t: Throwable) {
            // On any Throwable from the lookups or the dialog setup the error is logged and the
            // request is cancelled rather than allowed.
            Logger2.logThrowable(30, "ZZWebViewClientDelegate ZZWebViewClientDelegate.onReceivedSslError Exception", t)
            handler.cancel()
        }
    }

    private fun certificateKey(error: SslError): String? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null
        val x509 = error.certificate.x509Certificate ?: return null
        val digest = MessageDigest.getInstance("SHA-256").digest(x509.encoded)
        return Uri.parse(error.url).host + "|" + digest.joinToString("") { "%02x".format(it) }
    }

    /**
     * While this stays null, PatchProxy finds no patch and each method runs its own body.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Picks a Chinese sentence from the primary error alone, appends the question whether to
     * continue, and colors the whole text. For example SSL_IDMISMATCH yields the sentence saying
     * the link does not match the certificate's domain; codes outside the six cases get the
     * unknown-error text.
     */
    fun buildSslErrorMessage(error: SslError): Spanned {
        val result = PatchProxy.proxy(
            arrayOf<Any>(error),
            this,
            changeQuickRedirect,
            false,
            18298,
            arrayOf<Class<*>>(
                SslError::class.java
            ),
            Spanned::class.java
        )
        if (result.isSupported) {
            return result.result as Spanned
        }
        val errorMsg: String
        when (error.getPrimaryError()) {
            SslError.SSL_UNTRUSTED -> errorMsg = "该证书由不被信任的授权中心颁发"
            SslError.SSL_EXPIRED -> errorMsg = "该证书不可用"
            SslError.SSL_IDMISMATCH -> errorMsg = "访问的链接与该证书域名不一致"
            SslError.SSL_NOTYETVALID -> errorMsg = "该证书暂不可用"
            SslError.SSL_DATE_INVALID -> errorMsg = "该证书已过期"
            SslError.SSL_INVALID -> errorMsg = "证书验证出现错误"
            else -> errorMsg = "未知的证书错误"
        }
        val message = errorMsg + ", 确定继续访问吗？"
        val spannable = SpannableString(message)
        val color = ServiceRegistry.appInfo.getColor2(Color2.zzRedColorForZZ)
        // SPAN_INCLUSIVE_INCLUSIVE over 0..length colors the whole message, including text later
        // inserted at either end.
        spannable.setSpan(ForegroundColorSpan(color), 0, message.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spannable
    }

    /**
     * Opens a second, one-button dialog with the certificate details. Its EmptyDialogCallback
     * ignores the result, so the SslErrorHandler held by the first dialog is not answered from
     * here.
     */
    private fun showCertificateInfo(webContainerLayout: WebContainerLayout, error: SslError?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(webContainerLayout, error),
                this,
                changeQuickRedirect,
                false,
                18297,
                arrayOf<Class<*>>(
                    WebContainerLayout::class.java,
                    SslError::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val certificateInfo = buildSslCertificateInfoSpanned(error)
        val builder = DialogLauncher.create()
        builder.tag = "titleContentTopAndBottomTwoBtnTypeLeft"
        val dialogArgs = DialogArgs<Any>()
        dialogArgs.title = "安全证书"
        dialogArgs.contentSpanned = certificateInfo
        dialogArgs.buttons = arrayOf("确定")
        builder.dialogData = dialogArgs
        val config = DialogLayoutConfig()
        config.dimAmountSet = false
        config.cancelable = false
        config.gravity = 0
        builder.config = config
        builder.callback = EmptyDialogCallback()
        builder.show(webContainerLayout.host?.getHostActivity()?.getSupportFragmentManager())
    }

    /**
     * Formats the subject and issuer common names, the validity range and the URL as four lines in
     * the app's text color. The error must be non-null, since the !! below throws otherwise.
     */
    private fun buildSslCertificateInfoSpanned(error: SslError?): Spanned {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(error),
            this,
            changeQuickRedirect,
            false,
            18296,
            arrayOf<Class<*>>(
                SslError::class.java
            ),
            Spanned::class.java
        )
        if (result.isSupported) {
            return result.result as Spanned
        }
        // Dates are formatted as year/month/day with the default locale and time zone.
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
        val certificate = error!!.certificate
        val issuedToMsg = "颁发给："
        val cName = certificate.issuedTo.cName
        val issuedByMsg = "颁发者："
        val cName1 = certificate.issuedBy.cName
        val validDateMsg = "有效期："
        val validDateFrom = simpleDateFormat.format(certificate.getValidNotBeforeDate())
        val validDateTo = simpleDateFormat.format(certificate.getValidNotAfterDate())
        val accessLinkMsg = "访问的链接："
        var linkStr = error.getUrl()
        var appendStr: String
        // URLs longer than 50 characters are cut to their first 50 and given "...", so an
        // 80-character URL shows as 53 characters; URLs of 50 or fewer are kept whole.
        if (linkStr.length > 50) {
            appendStr = "..."
            linkStr = linkStr.substring(0, 50)
            linkStr += appendStr
        }
        // appendStr is reused for the full text: one line each for subject, issuer, the from-至-to
        // validity range and the URL.
        appendStr = "${issuedToMsg}${cName}\n" +
            "${issuedByMsg}${cName1}\n" +
            "${validDateMsg}${validDateFrom}至${validDateTo}\n" +
            "${accessLinkMsg}${linkStr}"
        val spannable = SpannableString(appendStr)
        val color = ServiceRegistry.appInfo.getColor2(Color2.zzBlackColorForText)
        spannable.setSpan(ForegroundColorSpan(color), 0, spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spannable
    }

    open override fun onRenderProcessGone(view: WebView?): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(view),
            this,
            changeQuickRedirect,
            false,
            18299,
            arrayOf<Class<*>>(
                WebView::class.java
            ),
            Integer.TYPE
        )
        if (result.isSupported) {
            return result.result as Int
        }
        return super.onRenderProcessGone(view)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    open override fun shouldInterceptRequest(
        webContainerLayout: WebContainerLayout,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(webContainerLayout, request),
            this,
            changeQuickRedirect,
            false,
            18294,
            arrayOf<Class<*>>(
                WebContainerLayout::class.java,
                WebResourceRequest::class.java
            ),
            WebResourceResponse::class.java
        )
        if (result.isSupported) {
            return result.result as WebResourceResponse?
        }
        // A failed cast, a null webView or a null request throws inside the try, is logged, and
        // yields null, which under the WebView contract lets the request load normally.
        return try {
            (WebResourceManager.getInstance().offlineListener as OfflineResourceInterceptor).shouldInterceptRequest(webContainerLayout.webView!!, request!!)
        } catch (t: Throwable) {
            Logger2.logThrowable(30, "ZZWebViewClientDelegate ZZWebViewClientDelegate.shouldInterceptRequest Exception", t)
            null
        }
    }

    /**
     * Same as the request-based overload but for URL strings, going through interceptUrlSafely;
     * any Throwable, including one from a null url or webView, gives null.
     */
    open override fun shouldInterceptRequest(
        webContainerLayout: WebContainerLayout,
        url: String?
    ): WebResourceResponse? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(webContainerLayout, url),
            this,
            changeQuickRedirect,
            false,
            18295,
            arrayOf<Class<*>>(
                WebContainerLayout::class.java,
                String::class.java
            ),
            WebResourceResponse::class.java
        )
        if (result.isSupported) {
            return result.result as WebResourceResponse?
        }
        return try {
            (WebResourceManager.getInstance().offlineListener as OfflineResourceInterceptor).interceptUrlSafely(webContainerLayout.webView!!, url!!)
        } catch (t: Throwable) {
            Logger2.logThrowable(30, "ZZWebViewClientDelegate ZZWebViewClientDelegate.shouldInterceptRequest2 Exception", t)
            null
        }
    }

    /**
     * Returning true tells the WebView not to load the URL itself. Null or empty URLs and any
     * exception return true, so they are dropped, and URLs under wpd.b.qq.com also return true
     * without any load. All others get their cookies synced and are reloaded through the container
     * with the current page as Referer, except the tenpay case on 4.4.4.
     */
    open override fun shouldOverrideUrlLoading(webContainerLayout: WebContainerLayout, urlString: String?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(webContainerLayout, urlString),
            this,
            changeQuickRedirect,
            false,
            18287,
            arrayOf<Class<*>>(
                WebContainerLayout::class.java,
                String::class.java
            ),
            java.lang.Boolean.TYPE
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (urlString == null) {
            return true
        }
        try {
            val host = webContainerLayout.host
            val activity = if (host != null) host.hostActivity else null
            val fragment = if (host != null) host.hostFragment else null
            if (urlString.length == 0) {
                return true
            }
            if (!urlString.startsWith("http://wpd.b.qq.com") && !urlString.startsWith("https://wpd.b.qq.com")) {
                // Cookie sync for the target URL runs before either load below.
                WebCookieManager.getInstance().syncCookie(webContainerLayout.getContext(), urlString, Uri.parse(urlString))
                // On 4.4.4 tenpay pages are opened through a script redirect, alternating with the default handling
                if (android.os.Build.VERSION.RELEASE == "4.4.4" && urlString.startsWith("https://wx.tenpay.com/")) {
                    // Trace: with the flag true, a tenpay URL loads a page whose script sets
                    // window.location, using the current URL as base; the flag turns false and
                    // true is returned. The script's navigation comes back here, the flag turns
                    // true again, and false lets the WebView load it. JSONObject.quote escapes the
                    // URL so it stays inside the script's string literal.
                    if (tenpayRedirectPending) {
                        NBSWebLoadInstrument.loadDataWithBaseURL(webContainerLayout, webContainerLayout.url, "<script>window.location.href=" + JSONObject.quote(urlString) + ";</script>", "text/html", "utf-8", null)
                        tenpayRedirectPending = false
                        return true
                    } else {
                        tenpayRedirectPending = true
                        return false
                    }
                }
                val headerMap = HashMap<String, String>()
                headerMap["Referer"] = webContainerLayout.url
                webContainerLayout.loadUrlNoChangeUrl(urlString, headerMap)
            }
            return true
        } catch (t: Throwable) {
            Logger2.logThrowable(30, "ZZWebViewClientDelegate ZZWebViewClientDelegate.shouldOverrideUrlLoading Exception", t)
            return true
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    open override fun shouldOverrideUrlLoading(webContainerLayout: WebContainerLayout, request: WebResourceRequest?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(webContainerLayout, request),
            this,
            changeQuickRedirect,
            false,
            18288,
            arrayOf<Class<*>>(
                WebContainerLayout::class.java,
                WebResourceRequest::class.java
            ),
            java.lang.Boolean.TYPE
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (request != null) {
            return shouldOverrideUrlLoading(webContainerLayout, request.getUrl().toString())
        }
        return false
    }
}
