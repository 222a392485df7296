/*
 * Adapts WebView chrome callbacks to the container layout, forwarding each one to an optional
 * listener together with the layout rather than the raw WebView. Every callback body is wrapped in
 * a catch of Throwable that reports to the exception delegate under one fixed tag, and then falls
 * back to the platform default where a return value is needed. Progress updates also drive the
 * layout's progress bar, skeleton and loading indicator, and inject an init timestamp once per
 * load. File choosing is tracked first, then handled either by the listener or by the layout's
 * file chooser helper.
 */
package webview.client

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
import android.webkit.WebView
import app.webview.delegate.WebChromeClientDelegate
import app.webview.download.BuryingPointUtils
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import app.log.Logger2

internal class WebContainerChromeClient(
    private val webContainerLayout: WebContainerLayout
) : WebChromeClient() {

    /**
     * When null, callbacks with a return value use the platform default, and the geolocation and
     * permission callbacks do nothing beyond logging.
     */
    var listener: WebChromeClientDelegate? = null

    /**
     * True once the init timestamp has been injected for the current load; it is reset when
     * progress drops back below 50, so the next load injects again.
     */
    private var progressInitialized = false

    /**
     * A non-null poster from the listener wins; a null listener, a null result or a thrown
     * exception all yield the platform default.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        return try {
            listener?.getDefaultVideoPoster(webContainerLayout) ?: super.getDefaultVideoPoster()
        } catch (t: Throwable) {
            WebContainer.webProvider.exceptionDelegate.reportException(
                "WebContainer_WV-WebContainerLayout", t
            )
            super.getDefaultVideoPoster()
        }
    }

    /**
     * Same rule as the video poster: the listener's view wins when non-null, otherwise the
     * platform default is used, including after an exception.
     */
    override fun getVideoLoadingProgressView(): View? {
        return try {
            listener?.getVideoLoadingProgressView(webContainerLayout)
                ?: super.getVideoLoadingProgressView()
        } catch (t: Throwable) {
            WebContainer.webProvider.exceptionDelegate.reportException(
                "WebContainer_WV-WebContainerLayout", t
            )
            super.getVideoLoadingProgressView()
        }
    }

    /**
     * Every non-null message is logged before the listener is asked, so logging happens even when
     * the listener consumes it; true from the listener stops the platform handling.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        try {
            if (consoleMessage != null) {
                Logger2.log("[WV-WebConsole] [${consoleMessage.sourceId()}#${consoleMessage.lineNumber()}] [${consoleMessage.messageLevel()}] [${consoleMessage.message()}]")
            }
            if (listener?.onConsoleMessage(webContainerLayout, consoleMessage) == true) return true
            return super.onConsoleMessage(consoleMessage)
        } catch (t: Throwable) {
            WebContainer.webProvider.exceptionDelegate.reportException(
                "WebContainer_WV-WebContainerLayout", t
            )
            return super.onConsoleMessage(consoleMessage)
        }
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        // Runs outside the try, so it is logged even if the listener throws; a null origin is
        // logged as an empty string.
        WebContainer.apmLogger.logInfoParams("onGeolocationPermissionsShowPrompt", "origin", origin.orEmpty())
        try {
            // Without a listener, the callback is not invoked by this client.
            listener?.onGeolocationPermissionsShowPrompt(webContainerLayout, origin, callback)
        } catch (t: Throwable) {
            WebContainer.webProvider.exceptionDelegate.reportException(
                "WebContainer_WV-WebContainerLayout", t
            )
        }
    }

    override fun onHideCustomView() {
        try {
            // The platform default runs first, then the listener is told; the show custom view
            // callback follows the same order.
            super.onHideCustomView()
            listener?.onHideCustomView(webContainerLayout)
        } catch (t: Throwable) {
            WebContainer.webProvider.exceptionDelegate.reportException(
                "WebContainer_WV-WebContainerLayout", t
            )
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onPermissionRequest(request: PermissionRequest?) {
        try {
            // The request is only passed on; this client neither grants nor denies it itself.
            listener?.onPermissionRequest(webContainerLayout, request)
        } catch (t: Throwable) {
            WebContainer.webProvider.exceptionDelegate.reportException(
                "WebContainer_WV-WebContainerLayout", t
            )
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        try {
            listener?.onPermissionRequestCanceled(webContainerLayout, request)
        } catch (t: Throwable) {
            WebContainer.webProvider.exceptionDelegate.reportException(
                "WebContainer_WV-WebContainerLayout", t
            )
        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        try {
            // Each update sets the bar first; at 100 the bar, skeleton and any shown host loading
            // indicator are hidden.
            webContainerLayout.setProgress(newProgress)
            if (newProgress >= 100) {
                webContainerLayout.setProgressVisible(false)
                webContainerLayout.hideSkeleton()
                // The host may be null; hideLoading is only called when the host reports loading
                // as shown.
                if (webContainerLayout.host?.isLoadingShown(null) == true) {
                    webContainerLayout.host?.hideLoading(null)
                }
            }
            // Inject the init timestamp once each time progress crosses 50
            if (newProgress < 50 && progressInitialized) {
                progressInitialized = false
            } else if (newProgress >= 50 && !progressInitialized) {
                progressInitialized = true
                // Example: progress 30, 60, 80, 100 injects once at 60; if a new load then reports
                // 10, the flag resets and the next value of 50 or more injects again.
                webContainerLayout.injectWebViewInitTimestamp()
            }
            // Both calls come after the layout updates, so an exception in those steps skips the
            // super call and the listener for this update.
            super.onProgressChanged(view, newProgress)
            listener?.onProgressChanged(webContainerLayout, newProgress)
        } catch (t: Throwable) {
            WebContainer.webProvider.exceptionDelegate.reportException(
                "WebContainer_WV-WebContainerLayout", t
            )
        }
    }

    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        try {
            // The platform default runs before the listener for icons, titles and touch icons
            // alike.
            super.onReceivedIcon(view, icon)
            listener?.onReceivedIcon(webContainerLayout, icon)
        } catch (t: Throwable) {
            WebContainer.webProvider.exceptionDelegate.reportException(
                "WebContainer_WV-WebContainerLayout", t
            )
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        try {
            super.onReceivedTitle(view, title)
            listener?.onReceivedTitle(webContainerLayout, title)
        } catch (t: Throwable) {
            WebContainer.webProvider.exceptionDelegate.reportException(
                "WebContainer_WV-WebContainerLayout", t
            )
        }
    }

    override fun onReceivedTouchIconUrl(view: WebView?, url: String?, precomposed: Boolean) {
        try {
            super.onReceivedTouchIconUrl(view, url, precomposed)
            listener?.onReceivedTouchIconUrl(webContainerLayout, url, precomposed)
        } catch (t: Throwable) {
            WebContainer.webProvider.exceptionDelegate.reportException(
                "WebContainer_WV-WebContainerLayout", t
            )
        }
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        try {
            super.onShowCustomView(view, callback)
            listener?.onShowCustomView(webContainerLayout, view, callback)
        } catch (t: Throwable) {
            WebContainer.webProvider.exceptionDelegate.reportException(
                "WebContainer_WV-WebContainerLayout", t
            )
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        return try {
            // The event carries the layout's current URL and is sent before any chooser decision,
            // so it is recorded even if choosing later fails.
            BuryingPointUtils.trackEvent(
                "ZHUANZHUANM",
                "openFileChooser",
                "type", "d", "url", webContainerLayout.url
            )

            // True from the listener means it takes over the callback; otherwise the helper
            // decides and its result is returned to the WebView.
            if (listener?.onShowFileChooser(
                    webContainerLayout,
                    filePathCallback,
                    fileChooserParams
                ) == true
            ) true else {
                webContainerLayout.webFileChooseHelper.showFileChooser(
                    webView,
                    filePathCallback,
                    fileChooserParams
                )
            }
        } catch (t: Throwable) {
            WebContainer.webProvider.exceptionDelegate.reportException(
                "WebContainer_WV-WebContainerLayout", t
            )
            // False tells the WebView this client will not invoke the file path callback.
            false
        }
    }
}
