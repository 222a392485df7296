package webview.client

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.annotation.RequiresApi

import com.networkbench.agent.impl.instrumentation.NBSWebViewClient
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.widget.WebContainerLayout

import app.module.web.resource.WebResourceManager
import app.webres.intercept.OfflineResourceInterceptor
import app.webview.delegate.DelegatingWebViewClient
import app.webview.delegate.WebViewClientStub
import app.webview.download.DomainForbiddenGuard

/**
 * 容器 WebViewClient：负责将系统生命周期回调转发给 [DelegatingWebViewClient] 及所有订阅者。
 *
 * 核心职责：
 * - 维护一个 [listener]（[DelegatingWebViewClient]）和一组 [observers]（外部订阅者）。
 * - 在部分生命周期 callback 中按顺序：执行容器级逻辑 → 转发给 listener → 转发给 observers。
 * - 在 shouldInterceptRequest 中先检查 listener 的拦截结果，再交给 [WebResourceManager] 的拦截器。
 *
 * 异常处理：回调中的异常会被记录；转发给 observers 时若开启 [WebContainer.ALLOW_CRASH] 则直接抛出。
 *
 * [observers] 在迭代前先做 toSet() 快照，遍历期间增删订阅者不会影响本次遍历。
 */
class ContainerWebViewClient(val containerLayout: WebContainerLayout) : NBSWebViewClient() {
    /**
     * Optional; when null, every callback skips listener forwarding and uses the container
     * defaults.
     */
    var listener: DelegatingWebViewClient? = null
    /**
     * HashSet ignores duplicate registration of the same observer; not thread-safe, so add and
     * remove should happen on the thread that delivers callbacks.
     */
    val observers: MutableSet<WebViewClientStub> = HashSet()

    /**
     * 注册一个 WebViewClient 订阅者。
     *
     * @param observer 要添加的 observer
     */
    fun addObserver(observer: WebViewClientStub) {
        observers.add(observer)
    }

    /**
     * 移除一个 WebViewClient 订阅者。
     *
     * @param observer 要移除的 observer
     */
    fun removeObserver(observer: WebViewClientStub) {
        observers.remove(observer)
    }

    /**
     * 更新访问历史时的回调。
     * 本方法除转发给 observers 外无容器级副作用。
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        try {
            observers.toSet().forEach {
                it.doUpdateVisitedHistory(view, url, isReload)
            }
        } catch (e: Throwable) {
            // With ALLOW_CRASH set, observer exceptions propagate to surface bugs; otherwise they
            // are only logged.
            if (WebContainer.ALLOW_CRASH) {
                throw e
            } else {
                WebContainer.webProvider.logger.error("WebContainer_WV-WebContainerLayout", e)
            }
        }
    }

    /**
     * 页面加载完成后的回调。
     *
     * 执行顺序：
     * 1. 注入 WebView 初始化时间戳；
     * 2. 隐藏骨架屏、进度条及 loading；
     * 3. 确保图片自动加载且未被屏蔽；
     * 4. 通知 listener → 通知 observers。
     *
     * @param view 已加载完成的 WebView
     * @param url 加载完成的 URL
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        // Super runs first and outside the try, so container work happens after the base client
        // has processed the event.
        super.onPageFinished(view, url)
        try {
            // Container and listener work share one try; an exception here skips the remaining
            // container steps and the listener call but not the observer notification below.
            containerLayout.injectWebViewInitTimestamp()
            containerLayout.hideSkeleton()
            containerLayout.setProgressVisible(false)
            // Loading is hidden only if the host reports it shown; a null host skips both the
            // check and the hide.
            if ((containerLayout.host?.isLoadingShown(null) == true)) {
                containerLayout.host?.hideLoading(null)
            }
            // Image loading is re-enabled after the page finishes, undoing any blocking applied
            // during loading.
            view?.settings?.let { settings ->
                if (!settings.loadsImagesAutomatically) {
                    settings.loadsImagesAutomatically = true
                }
                if (settings.blockNetworkImage) {
                    settings.blockNetworkImage = false
                }
            }
            listener?.onPageFinished(containerLayout, url)
        } catch (e: Throwable) {
            WebContainer.webProvider.logger.error("WebContainer_WV-WebContainerLayout", e)
        }
        // Observers run in a separate try so a listener or container failure never prevents them
        // from being notified.
        try {
            // Iterates a snapshot so observers may add or remove themselves during the callback;
            // one throwing observer stops the rest of this pass.
            observers.toSet().forEach {
                it.onPageFinished(view, url)
            }
        } catch (e: Throwable) {
            if (WebContainer.ALLOW_CRASH) {
                throw e
            } else {
                WebContainer.webProvider.logger.error("WebContainer_WV-WebContainerLayout", e)
            }
        }
    }

    /**
     * 页面开始加载时的回调。
     *
     * 执行顺序：
     * 1. 交给 [DomainForbiddenGuard] 处理；
     * 2. 显示进度条；
     * 3. 通知 listener → 通知 observers。
     *
     * @param view 开始加载的 WebView
     * @param url 开始加载的 URL
     * @param favicon 页面图标（可能为 null）
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        try {
            // Runs before the progress bar and listener so image-loading state for this URL is set
            // before any page work starts.
            DomainForbiddenGuard.enableImageLoading(view, url)
            containerLayout.setProgressVisible(true)
            listener?.onPageStarted(containerLayout, url, favicon)
        } catch (e: Throwable) {
            WebContainer.webProvider.logger.error("WebContainer_WV-WebContainerLayout", e)
        }
        try {
            // Observers see the raw WebView, while the listener receives the container layout.
            observers.toSet().forEach {
                it.onPageStarted(view, url, favicon)
            }
        } catch (e: Throwable) {
            if (WebContainer.ALLOW_CRASH) {
                throw e
            } else {
                WebContainer.webProvider.logger.error("WebContainer_WV-WebContainerLayout", e)
            }
        }
    }

    /**
     * 资源加载错误时的回调。
     * 本方法仅通知 listener，不通知 observers。
     *
     * @param view 出错的 WebView
     * @param errorCode 错误码
     * @param description 错误描述
     * @param failingUrl 出错的 URL
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        try {
            // Observers are not notified of load errors; only the listener sees them.
            listener?.onReceivedError(containerLayout, errorCode, description, failingUrl)
        } catch (e: Throwable) {
            WebContainer.webProvider.logger.error("WebContainer_WV-WebContainerLayout", e)
        }
    }

    /**
     * Android 6.0+ 的详细错误回调。
     * 本方法仅通知 listener，不通知 observers。
     *
     * @param view 出错的 WebView
     * @param request 出错的资源请求
     * @param error 详细的 WebResourceError 对象
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        try {
            listener?.onReceivedError(containerLayout, request, error)
        } catch (e: Throwable) {
            WebContainer.webProvider.logger.error("WebContainer_WV-WebContainerLayout", e)
        }
    }

    /**
     * onRenderProcessGone（Android 8.0+）—— WebView 渲染进程退出时的回调。
     *
     * 行为由 listener 的返回值决定，无 listener 时按 [DelegatingWebViewClient.containerDefault] 处理：
     * - [DelegatingWebViewClient.systemDefault]：不处理，返回 false 交由系统；
     * - [DelegatingWebViewClient.containerDefault]：交由 [WebContainerLayout.onRenderProcessGone] 处理（不重建）；
     * - [DelegatingWebViewClient.ON_RENDER_PROCESS_GONE_USER_DEFAULT]：视为已由用户处理；
     * - [DelegatingWebViewClient.ON_RENDER_PROCESS_GONE_RELOAD_WEB_VIEW]：交由 [WebContainerLayout.onRenderProcessGone] 重建 WebView。
     *
     * @param view 渲染进程退出的 WebView
     * @param detail 退出详情
     * @return 是否已处理；true 表示已处理，false 仍由系统处理
     */
    @TargetApi(Build.VERSION_CODES.O)
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // With no listener the container path is chosen, so a render crash is always handled
        // rather than left to the system.
        val behavior = listener?.onRenderProcessGone(view) ?: DelegatingWebViewClient.containerDefault
        // This method has no try/catch, so an exception from the listener propagates to the
        // WebView.
        if (behavior == DelegatingWebViewClient.systemDefault) {
            // 系统处理
            return false
        }
        if (behavior == DelegatingWebViewClient.containerDefault) {
            // 容器处理
            containerLayout.onRenderProcessGone(view, detail, false)
            return true
        }
        if (behavior == DelegatingWebViewClient.ON_RENDER_PROCESS_GONE_USER_DEFAULT) {
            // 用户处理
            return true
        }
        if (behavior == DelegatingWebViewClient.ON_RENDER_PROCESS_GONE_RELOAD_WEB_VIEW) {
            // 重建 WebView
            containerLayout.onRenderProcessGone(view, detail, true)
            return true
        }
        // Unrecognised behaviour values fall back to the system, which may terminate the app
        // process.
        return false
    }

    /**
     * SSL 证书错误处理，仅转发给 listener。
     *
     * @param view 出错的 WebView
     * @param handler 可调用 cancel() / proceed() 的处理器
     * @param error SSL 错误详情
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        try {
            // Without a listener the base client answers the SSL decision by cancelling.
            val sslListener = listener
            if (sslListener == null) {
                super.onReceivedSslError(view, handler, error)
            } else {
                sslListener.onReceivedSslError(containerLayout, handler, error)
            }
        } catch (e: Throwable) {
            WebContainer.webProvider.logger.error("WebContainer_WV-WebContainerLayout", e)
            handler?.cancel()
        }
    }

    /**
     * Android 5.0+ 拦截请求（返回 WebResourceResponse）。
     *
     * 返回 null 表示"不拦截，走正常网络"。
     *
     * 执行顺序：
     * 1. 先交给 listener 拦截；
     * 2. 若 listener 返回 null，再转给 [OfflineResourceInterceptor] 尝试拦截。
     *
     * @param view 发出请求的 WebView
     * @param request 资源请求
     * @return WebResourceResponse 表示拦截；null 表示放行或出错
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        var interceptResponse: WebResourceResponse? = null
        try {
            // The also block stores the listener result before the null test, so a non-null
            // listener response is returned untouched and the offline interceptor is consulted
            // only when the listener is absent or returns null.
            if (null == listener?.shouldInterceptRequest(containerLayout, request).also { interceptResponse = it }) {
                // The cast assumes the manager's interceptor is an OfflineResourceInterceptor; any
                // other type throws ClassCastException, which the catch below turns into a null
                // response so the request goes to the network.
                interceptResponse = (WebResourceManager.manager().interceptor
                        as OfflineResourceInterceptor)
                    .shouldInterceptRequest(view!!, request!!)
            }
        } catch (e: Throwable) {
            WebContainer.webProvider.logger.error("WebContainer_WV-WebContainerLayout", e)
            interceptResponse = null
        }
        return interceptResponse
    }

    /**
     * URL 加载拦截判断（String 版本）。
     *
     * listener 未处理时，由容器自行加载该 URL（带 Referer，即当前页面 URL）并返回 true；
     * 仅当 url 为 null 时返回 false。
     *
     * @param view 发出请求的 WebView
     * @param url 即将加载的 URL
     * @return true 表示已由 listener 或容器处理；false 表示放行
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        var intercept = false
        try {
            intercept = listener?.shouldOverrideUrlLoading(containerLayout, url) == true
        } catch (e: Throwable) {
            WebContainer.webProvider.logger.error("WebContainer_WV-WebContainerLayout", e)
            intercept = false
        }
        // A listener that throws is treated as not intercepting, so the container takes over the
        // load.
        if (!intercept) {
            if (null == url) {
                return false
            }
            // When the listener declines, the container loads the URL itself with the current page
            // URL as Referer and the method still returns true, so the WebView never performs this
            // navigation on its own.
            containerLayout.loadUrlNoChangeUrl(url, mutableMapOf("Referer" to containerLayout.url))
        }
        return true
    }

    /**
     * API 24+ 的 URL 加载拦截判断（WebResourceRequest 版本）。
     *
     * listener 未处理时，由容器自行加载请求 URL（带 Referer）并返回 true；
     * 请求或其 URL 为 null 时返回 false。
     *
     * @param view 发出请求的 WebView
     * @param request 资源请求
     * @return true 表示已由 listener 或容器处理；false 表示放行
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        var intercept = false
        try {
            intercept = listener?.shouldOverrideUrlLoading(containerLayout, request) == true
        } catch (e: Throwable) {
            WebContainer.webProvider.logger.error("WebContainer_WV-WebContainerLayout", e)
            intercept = false
        }
        if (!intercept) {
            // A null request or URL is the only case that hands navigation back to the WebView.
            val url = request?.url?.toString()
            if (null == url) {
                return false
            }
            // Same takeover as the String variant; the request's headers and method are not
            // forwarded, only its URL.
            containerLayout.loadUrlNoChangeUrl(url, mutableMapOf("Referer" to containerLayout.url))
        }
        return true
    }

    /**
     * 拦截请求（String 版本，返回 WebResourceResponse）。
     *
     * 与 WebResourceRequest 版本流程相同：先交给 listener，再交给 [OfflineResourceInterceptor]。
     *
     * @param view 发出请求的 WebView
     * @param url 资源 URL
     * @return WebResourceResponse 或 null
     */
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        var interceptResponse: WebResourceResponse? = null
        try {
            // Same ordering as the request variant: listener response wins, offline interceptor
            // only on null.
            if (null == listener?.shouldInterceptRequest(containerLayout, url).also { interceptResponse = it }) {
                // Uses interceptUrlSafely for the String URL form; a cast failure is caught below
                // and yields null.
                interceptResponse = (WebResourceManager.manager().interceptor
                        as OfflineResourceInterceptor)
                    .interceptUrlSafely(view!!, url!!)
            }
        } catch (e: Throwable) {
            WebContainer.webProvider.logger.error("WebContainer_WV-WebContainerLayout", e)
            interceptResponse = null
        }
        return interceptResponse
    }
}
