/*
 * Hosts a WebView inside an inflated layout that also holds a progress bar, a skeleton view and
 * title bars, and passes page loads, JavaScript callbacks and lifecycle events between the
 * WebView, its host and a JsBridgeHost. attachHost has to run first. It binds the host, finds the
 * child views, builds and configures the WebView through initWebView and creates the bridge
 * manager, and the attachedHost flag stops later calls from rebuilding any of these. Every public
 * load method goes through permissionCheckAndInterceptUrl, which launches a main-thread coroutine
 * into WebHostHelper and hands it a callback that performs the real load. Host lifecycle events
 * arrive through the LifecycleEventObserver and are forwarded to WebLifecycleMonitor, the bridge
 * manager and the WebView, while attach and visibility changes update one shared visible flag that
 * is reported to the bridge.
 */
package com.ralsavex.module.webview.container.widget

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.annotation.RestrictTo
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import androidx.webkit.WebViewRenderProcess
import androidx.webkit.WebViewRenderProcessClient
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument
import com.ralsavex.module.webview.container.R
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.bridge.ApiCallbackProtocolVersion
import com.ralsavex.module.webview.container.buz.bridge.IJSMethodParam
import com.ralsavex.module.webview.container.buz.bridge.InterfaceCallbackState
import com.ralsavex.module.webview.container.buz.bridge.protocol.AbsJsBridge
import com.ralsavex.module.webview.container.buz.feconf.FeConfigManager
import com.ralsavex.module.webview.container.buz.whitelist.WhiteListExtendVO
import com.ralsavex.module.webview.container.buz.whitelist.WhiteListManager
import com.ralsavex.module.webview.container.helper.IframeChecker
import com.ralsavex.module.webview.container.helper.LoadSucceedChecker
import com.ralsavex.module.webview.container.helper.WebFileChooseHelper
import com.ralsavex.module.webview.container.helper.WebLifecycleMonitor
import com.ralsavex.module.zzwebresource.ability.skeleton.widget.SkeletonView
import app.module.web.resource.WebResourceManager
import lib.common.module.webresource.callback.api.SkeletonResultCallback
import app.skeleton.loader.OfflineSkeletonLoader
import webcontainer.ability.JsBridgeHost
import jsbridge.ability.JsContainer
import jsbridge.ability.JsContainerHost
import jsbridge.ability.hostActivity
import jsbridge.ability.hostFragment
import app.webview.delegate.DelegatingWebViewClient
import app.webview.delegate.WebChromeClientDelegate
import app.webview.delegate.WebViewClientStub
import app.webview.callback.ContentCreator
import app.webview.callback.DeprecatedWebHost
import app.webview.callback.DialogBuilder
import app.webview.callback.DialogCallback
import app.webview.download.BackNavigationGuard
import app.webview.download.BuryingPointUtils
import app.webview.download.CloseClickListener
import app.webview.download.DomainForbiddenGuard
import app.webview.download.FileDownloadListener
import app.webview.download.JsonUtils
import app.webview.download.MarketInstallListener
import app.webview.download.UrlUtils
import webview.client.ContainerWebViewClient
import webview.client.WebContainerChromeClient
import app.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.net.URL
import java.util.UUID

/**
 * 封装WebView容器
 */
class WebContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedConstraintLayout(context, attrs, defStyleAttr), JsContainer, LifecycleEventObserver {

    companion object {
        /**
         * Used as the prefix of log lines and of the error-report key in attachHost.
         */
        const val TAG = "WV-WebContainerLayout" //NON-NLS

        /**
         * 骨架屏展示结果（与 showSkeleton 中的结果回调记录相同）
         */
        @JvmStatic
        fun reportSkeletonResult(result: Boolean?) {
            // A null result is logged as a failure, because only an explicit true counts as
            // success.
            Logger.info("骨架屏展示结果：" + if (result == true) "成功" else "失败")
        }
    }

    // ***** 宿主 ***** //

    var host: DeprecatedWebHost? = null
        /**
         * Assigned only in attachHost, before any other setup runs, so the host is already set
         * even when attachHost later fails.
         */
        private set

    /**
     * Becomes true after a successful attachHost. It is reset to false when attachHost fails and
     * while reloadWebView rebuilds the view. While it is false, initWebView creates and configures
     * a fresh WebView and bridge manager.
     */
    var attachedHost: Boolean = false
        private set

    // ***** View ***** //

    var webView: WebView? = null
        /**
         * Replaced only inside initWebView while attachedHost is false, which covers the first
         * attach and every reloadWebView.
         */
        private set

    /**
     * 加载进度条
     */
    var progressBar: ProgressBar? = null
        /**
         * Looked up only on the first attachHost, so it stays null until then and every use goes
         * through a safe call.
         */
        private set

    /**
     * 骨架屏
     */
    var skeletonView: SkeletonView? = null
        /**
         * Looked up on the first attachHost and used by showSkeleton and hideSkeleton, which both
         * return null while it is missing.
         */
        private set

    /**
     * 标题栏
     */
    var titleBar: WebTitleBar? = null
        /**
         * Stays null when WebContainer.isEnabled, because initTitleBar hides the view and drops
         * this reference.
         */
        private set

    /**
     * 容器内部的标题栏
     */
    var innerTitleBar: WebInnerTitleBar? = null
        /**
         * Hidden right after setup, and null under the same WebContainer.isEnabled rule as
         * titleBar.
         */
        private set

    /**
     * 外层的标题栏
     */
    var outerTitleBar: DialogCallback? = null
        set(outerTitleBar) {
            // When WebContainer.isEnabled the assignment is ignored and the field keeps its
            // previous value.
            if (WebContainer.isEnabled) {
                return
            }
            field = outerTitleBar
            // Gives the outer bar the same back and close handling as the built-in title bars.
            outerTitleBar?.setNegativeListener(getOnBackClickListener())
            outerTitleBar?.setPositiveListener(getOnCloseClickListener())
        }

    /**
     * 隐藏关闭按钮（H5传入的）
     */
    private var _needHiddenCloseBtn = false

    /**
     * WebView工厂
     */
    private var webViewFactory: ContentCreator<WebView>? = null

    /**
     * 是否显示加载进度条
     */
    private var progressBarEnable = true

    // ***** Bridge ***** //

    /**
     * 白名单扩展
     */
    var whiteListExtendVO: WhiteListExtendVO? = null

    /**
     * The getter is deprecated at error level, so Kotlin callers cannot read it. The value is
     * written only through enableSlideBack.
     */
    @get:Deprecated("请使用JsContainerHost#setSwipeCloseEnabled方法", level = DeprecationLevel.ERROR, replaceWith = ReplaceWith("setSwipeCloseEnabled"))
    var canSlideBack = true
        private set

    /**
     * Null until the first successful initWebView, which is why every bridge call in this class is
     * a safe call. reloadWebView replaces it.
     */
    internal var webBridgeManager: JsBridgeHost? = null

    // ***** 生命周期 ***** //

    override val initializeStartTime = System.currentTimeMillis()

    /**
     * Generated once per instance under synchronization, and returned by requestUniqueId.
     */
    val uniqueId: String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UUID.randomUUID().toString() }

    /**
     * Collects marks added through addMark. The set removes duplicates, and markSet exposes it
     * read-only.
     */
    private val marks: MutableSet<String> by lazy { mutableSetOf() }

    /**
     * Holds the host fragment lifecycle that this view and both checkers currently observe, so
     * they can be removed from it before a re-register and on destroy.
     */
    private var lifecycle: Lifecycle? = null

    /**
     * Makes onCreate run its body at most once, whether the call comes from the lifecycle event or
     * from a direct call.
     */
    private var lifecycleOnCreateCalled = false

    /**
     * Starts at ON_ANY and is overwritten by each lifecycle method. Visibility is reported as true
     * only while it equals ON_RESUME.
     */
    @get:RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    var lifecycleState = Lifecycle.Event.ON_ANY
        private set

    /**
     * Holds the last visibility value sent to the bridge, so that only real changes are sent.
     */
    private var _visible = false

    /**
     * Both onActivityResult and onRequestPermissionsResult forward to this helper before the
     * bridge sees the result.
     */
    internal val webFileChooseHelper by lazy { WebFileChooseHelper(this) }

    // ***** WebView客户端 ***** //

    private val webViewRenderProcessClient by lazy {
        // Registered through WebViewCompat in initWebView, but only when the renderer-client
        // feature is supported.
        object : WebViewRenderProcessClient() {
            override fun onRenderProcessUnresponsive(view: WebView, renderer: WebViewRenderProcess?) {
            }

            override fun onRenderProcessResponsive(view: WebView, renderer: WebViewRenderProcess?) {
            }
        }
    }

    /**
     * A single lazy instance is set on every WebView that initWebView builds, so its listener
     * survives the WebView being recreated.
     */
    private val webChromeClientWrapper by lazy { WebContainerChromeClient(this) }

    /**
     * The same instance is reused across WebView rebuilds, so observers and the delegate listener
     * stay registered after reloadWebView.
     */
    private val webViewClientWrapper by lazy { ContainerWebViewClient(this) }

    private val iframeChecker by lazy {
        // Copies whiteListExtendVO at first access, which happens inside initWebView. A value
        // assigned after that point does not reach the checker.
        IframeChecker(IframeCheckerValidator(this))
            .also { it.whiteListExtendVO = whiteListExtendVO }
    }

    /**
     * Observes both the WebView client and the host lifecycle, and also receives
     * preRenderOnViewWillAppear.
     */
    private val loadSucceedChecker by lazy { LoadSucceedChecker(this) }

    /**
     * Filled by initialUrlHelper and exposed through initialUrlForDebug.
     */
    internal var initialUrl: String? = null

    /**
     * 记录首个开始加载的URL，记录后不再监听
     */
    private val initialUrlHelper = object : WebViewClientStub() {
        // Every page start writes initialUrl, and that includes a null or empty URL.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            initialUrl = url
            if (initialUrl.isNullOrEmpty().not()) {
                // The helper removes itself only after it sees a non-empty URL, so an empty first
                // URL leaves it listening for the next page start.
                webViewClientWrapper.removeObserver(this)
            }
        }
    }

    /**
     * Holds the most recent URL-check coroutine. Back handling and onDestroy cancel it, and a new
     * load overwrites the reference without cancelling the older job.
     */
    private var urlCheckJob: Job? = null


    init {
        // Inflates into this view, which supplies the titlebar, inner_titlebar, progress,
        // skeleton, webview_container and error_widget ids looked up later.
        LayoutInflater.from(context).inflate(R.layout.webcontainer_layout_container, this)
        this.isFocusable = true//可获得焦点
        this.isFocusableInTouchMode = true //触摸时获得焦点
        lifecycleState = Lifecycle.Event.ON_ANY
    }

    // ***** 初始化标题 ***** //

    private fun getOnBackClickListener(): OnClickListener {
        // Back closes the page only when backMayBeIntercept reports that nothing consumed the
        // press, meaning no pending URL check, no bridge interception and no web history.
        return OnClickListener {
            if (!backMayBeIntercept()) {
                close()
            }
        }
    }

    private fun getOnCloseClickListener(): OnClickListener {
        // The bridge may consume a close. Otherwise the host closes the page.
        return OnClickListener {
            closeMayBeIntercept()
        }
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        // Both bars come from the inflated layout and can be null if the layout does not contain
        // them.
        titleBar = findViewById(R.id.titlebar)
        innerTitleBar = findViewById(R.id.inner_titlebar)
        // In WebContainer.isEnabled mode the built-in bars are hidden and their references
        // cleared, so every later titleBar and innerTitleBar call becomes a no-op.
        if (WebContainer.isEnabled) {
            titleBar?.isVisible = false
            innerTitleBar?.isVisible = false
            titleBar = null
            innerTitleBar = null
        } else {
            // One listener instance is shared by both bars, so either back button follows the same
            // interception path.
            val backClickListener = getOnBackClickListener()
            titleBar?.backClickListeners?.add(backClickListener)
            innerTitleBar?.backClickListeners?.add(backClickListener)

            val closeClickListener = getOnCloseClickListener()
            titleBar?.closeClickListeners?.add(closeClickListener)
            innerTitleBar?.closeClickListeners?.add(closeClickListener)
            // The inner bar starts hidden even in normal mode.
            innerTitleBar?.isVisible = false
        }
    }

    /**
     * 初始化webview
     */
    private fun initWebView(
        webViewFactory: ContentCreator<WebView>?,
        clientDelegate: DelegatingWebViewClient?,
        chromeClientDelegate: WebChromeClientDelegate?
    ) {
        // The factory is stored so that reloadWebView can rebuild the WebView the same way.
        this.webViewFactory = webViewFactory
        if (!attachedHost) {
            // A missing factory, or a factory that returns null, falls back to
            // NestedScrollWebView.
            webView = webViewFactory?.create(context) ?: NestedScrollWebView(context)
            // Any failure while registering the renderer client is swallowed, so an unsupported
            // environment does not stop setup.
            kotlin.runCatching {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_VIEW_RENDERER_CLIENT_BASIC_USAGE)) {
                    WebViewCompat.setWebViewRenderProcessClient(webView!!, webViewRenderProcessClient)
                }
            }
        }
        // Delegates are replaced on every call, so a second attachHost can swap clients without
        // rebuilding the WebView.
        webViewClientWrapper.apply {
            listener = clientDelegate
        }
        webChromeClientWrapper.listener = chromeClientDelegate
        // The checkers are added to the client wrapper on each call, and onDestroy removes them.
        webViewClientWrapper.addObserver(iframeChecker)
        webViewClientWrapper.addObserver(loadSucceedChecker)
        // 注册网页加载监听
        webView?.apply {
            // 属性
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            webChromeClient = webChromeClientWrapper
            // The client is set through NBSWebLoadInstrument rather than assigned directly.
            NBSWebLoadInstrument.setWebViewClient(this, webViewClientWrapper)
            // A long press goes to each bridge ability's delegate in order, and the first one that
            // returns true consumes it. Without a bridge manager the press is not consumed.
            setOnLongClickListener {
                // 长按交给各能力的代理处理
                val manager = webBridgeManager ?: return@setOnLongClickListener false
                // Reads the field at click time, so after a reload the current WebView is passed
                // instead of the one this listener was attached to.
                val currentWebView = this@WebContainerLayout.webView!!
                manager.abilities.forEach { ability ->
                    if (ability.createDelegate(currentWebView)!!.onLongClick(currentWebView)) {
                        return@setOnLongClickListener true
                    }
                }
                return@setOnLongClickListener false
            }
        }
        // The steps below run only for a freshly built WebView, so calling attachHost again does
        // not add a second view or repeat the configuration.
        if (!attachedHost) {
            // 配置WebView
            findViewById<FrameLayout>(R.id.webview_container).addView(webView)
            webView?.apply {
                if (WebContainer.initialized) {
                    WebView.setWebContentsDebuggingEnabled(true)
                }
                settings?.javaScriptEnabled = true

                settings?.mediaPlaybackRequiresUserGesture = false

                //支持缓存
                settings?.cacheMode = WebContainer.config?.cacheVersion ?: WebSettings.LOAD_DEFAULT

                settings?.domStorageEnabled = true

                // 设置是否使用移动端的概念，自适应屏幕大小
                settings?.useWideViewPort = true
                settings?.loadWithOverviewMode = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    settings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                }

                // These three flags turn off file-scheme access for the WebView.
                settings?.allowFileAccess = false
                settings?.allowFileAccessFromFileURLs = false
                settings?.allowUniversalAccessFromFileURLs = false

                settings?.savePassword = false

                // On API 26 and above, images load automatically unless the config explicitly sets
                // enableBridge to false. A null config or a null field counts as enabled.
                settings?.loadsImagesAutomatically =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        WebContainer.config?.enableBridge != false
                    } else {
                        true
                    }
                settings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                // 防止被系统调整字体
                settings?.textZoom = 100
            }

            // 移除系统遗留的JS接口
            try {
                // Removes these named JavaScript interfaces. Any error is ignored so that setup
                // continues.
                webView?.removeJavascriptInterface("searchBoxJavaBridge_")
                webView?.removeJavascriptInterface("accessibility")
                webView?.removeJavascriptInterface("accessibilityTraversal")
            } catch (ignore: Throwable) {}

            // 设置下载监听
            webView?.let { it.setDownloadListener(FileDownloadListener(it)) }

            // init UserAgent(userAgent && whiteList)
            webView?.settings?.apply {
                Logger.info("WebViewUtils -> initUserAgent [before] userAgent:$userAgentString")
                // Each non-empty whitelist entry is appended after a space. For example, UA with
                // entries a, empty and b becomes "UA a b".
                var userAgent = userAgentString ?: ""
                WebContainer.whiteList.forEach {
                    if (!TextUtils.isEmpty(it)) {
                        userAgent = "$userAgent $it"
                    }
                }
                userAgentString = userAgent
                val newUserAgent = userAgentString ?: ""
                Logger.info("WebViewUtils -> initUserAgent [after] userAgent:$newUserAgent")
                // Only the first container in the process caches its user agent and pushes it to
                // alog. Later containers leave both untouched.
                if (DomainForbiddenGuard.cachedUserAgent == null) {
                    DomainForbiddenGuard.cachedUserAgent = newUserAgent // 缓存userAgent
                    WebContainer.webProvider.alog.updateUserAgent(newUserAgent)
                }
            }

            // 刷新webview和JsBridge的相关配置
            WhiteListManager.getInstance().executeUpdate()
            FeConfigManager.launchUpdateInBackground()
        }

        // 注册Bridge
        if (!attachedHost) {
            // The bridge manager is rebuilt along with each fresh WebView. reloadWebView reads the
            // old manager's last URL and arguments before this replacement.
            val whiteBridge = JsBridgeHost.abilityRegistry.createBridges(context, this)
            webBridgeManager = JsBridgeHost(this, whiteBridge)
        }


        // Observers are removed from the previously stored lifecycle first, so repeated
        // initWebView calls do not register them twice.
        lifecycle?.apply {
            this.removeObserver(this@WebContainerLayout)
            this.removeObserver(iframeChecker)
            this.removeObserver(loadSucceedChecker)
        }
        // With no host fragment this is null, and lifecycle events then arrive only through direct
        // calls to the public lifecycle methods.
        lifecycle = host?.hostFragment?.lifecycle
        lifecycle?.apply {
            this.addObserver(this@WebContainerLayout)
            this.addObserver(iframeChecker)
            this.addObserver(loadSucceedChecker)
        }
        // The helper is added on every initWebView call and removes itself after its first
        // non-empty page start.
        webViewClientWrapper.addObserver(initialUrlHelper)
    }

    /**
     * 提交鉴权和URL拦截
     */
    private fun permissionCheckAndInterceptUrl(
        url: String?,
        methodType: String,
        appendUrl: Boolean = true,
        setCookie: Boolean = true,
        showSkeleton: Boolean = true,
        arguments: Bundle? = null,
        onNext: (String) -> Unit
    ) {
        // The method returns silently when there is no host or WebView, or when the host fragment
        // is detached or not added. In those cases the load callback is never passed on.
        val host: DeprecatedWebHost = this.host ?: return
        val webView = this.webView ?: return

        if (host.hostFragment?.isDetached == true) {
            return
        }
        val hostFragment = host.hostFragment
        if (hostFragment != null && !hostFragment.isAdded) {
            return
        }
        // The check runs as a GlobalScope coroutine on the main thread. The job is kept so that
        // back handling and onDestroy can cancel it.
        urlCheckJob = GlobalScope.launch(Dispatchers.Main) {
            WebHostHelper.checkAndInterceptUrl(
                url = url,
                showSkeleton = showSkeleton,
                layout = this@WebContainerLayout,
                host = host,
                methodType = methodType,
                webView,
                onNext,
                setCookie,
                appendUrl
            )
        }
    }

    private fun reloadWebView(webview: WebView) {
        // The dead WebView is detached from its parent and destroyed before a replacement is
        // built.
        val parent = webview.parent
        (parent as? ViewGroup)?.removeView(webview)
        webview.destroy()

        // These are captured before initWebView replaces webBridgeManager, because the new manager
        // would not hold them.
        val lastUrl = webBridgeManager?.lastBindUrl
        val lastArguments = webBridgeManager?.lastBindArguments
        // Clearing the flag makes initWebView build, configure and bridge a new WebView using the
        // stored factory and the current delegates.
        attachedHost = false //重置attachHost变量
        try {
            initWebView(webViewFactory, webViewClientWrapper.listener, webChromeClientWrapper.listener)
            attachedHost = true //重置attachHost变量
            // Reloads the last bound URL and arguments with the skeleton shown, using the default
            // path of bindArgumentsLoadUrl.
            bindArgumentsLoadUrl(lastUrl, lastArguments)
        } catch (e: Throwable) {
            WebContainer.apmLogger.logError(
                "onRenderProcessGoneReloadError",
                "type", e.javaClass.name,
                "exception", e.toString()
            )
            WebContainer.webProvider.toastDelegate.showToast("重新加载失败，请稍后重试!")
        }
    }

    private fun replaceContextIfNeed() {
        // Does nothing when the host has no activity or the context is not a
        // MutableContextWrapper. Otherwise the wrapper's base is pointed at the host activity if
        // it is not already.
        val hostActivity = this.host?.hostActivity ?: return
        (context as? MutableContextWrapper)?.also {
            if (it.baseContext != hostActivity) {
                it.baseContext = hostActivity
            }
        }
    }

    private fun showRenderProcessGoneDialog(webView: WebView) {
        val errorWidget = findViewById<WebViewErrorWidget>(R.id.error_widget)
        errorWidget.setErrorMessage("很抱歉，加载当前页面遇到问题，可能无法正常显示。这通常是临时性的。请尝试点击下方的“重新加载页面”按钮。如果问题持续出现，请关闭当前页面后重新进入。")
        errorWidget.setCallback(object : WebViewErrorWidget.ErrorCallback {
            override fun onReload() {
                // Rebuilds from the WebView whose renderer is gone, then closes the error widget.
                reloadWebView(webView)
                errorWidget.dismiss()
            }

            override fun onClose() {
            }
        })
        // Prefers the view-tree lifecycle owner and falls back to the host fragment's view
        // lifecycle owner.
        val lifecycleOwner = findViewTreeLifecycleOwner()
            ?: host?.hostFragment?.viewLifecycleOwner
        if (lifecycleOwner != null) {
            //如果页面没有退出，再显示
            lifecycleOwner.lifecycleScope.launch {
                // The widget appears only once the owner is resumed. Because the coroutine belongs
                // to lifecycleScope, it is dropped if the owner is destroyed before that.
                lifecycleOwner.whenResumed {
                    errorWidget.show()
                }
            }
        } else {
            // With no lifecycle owner the widget is shown at once.
            errorWidget.show()
        }
    }

    // ***** 对外提供的方法 ***** //

    /**
     * 初始化配置
     */
    fun attachHost(
        host: DeprecatedWebHost,
        args: Bundle? = null,
        webViewFactory: ContentCreator<WebView>? = null,
        webViewClient: DelegatingWebViewClient? = null,
        webChromeClient: WebChromeClientDelegate? = null,
        showErrorDialog: Boolean = true
    ): Boolean {
        this.host = host
        try {
            // The context is swapped before any child lookup or WebView creation, so those steps
            // see the host activity.
            replaceContextIfNeed()
            // Child views and title bars are set up only on the first successful attach.
            if (!attachedHost) {
                progressBar = findViewById(R.id.progress)
                skeletonView = findViewById(R.id.skeleton)
                initTitleBar()
            }
            initWebView(webViewFactory, webViewClient, webChromeClient)
            attachedHost = true
            return true
        } catch (e: Throwable) {
            // A failure leaves the container unattached. When WebContainer.initialized is true the
            // exception is rethrown, and otherwise it is reported and logged.
            attachedHost = false
            if (WebContainer.initialized) {
                throw e
            }
            WebContainer.webProvider.errorReporter.report("WebContainer_$TAG", e)
            WebContainer.apmLogger.logError(
                "attachHostException",
                "type", e.javaClass.name,
                "exception", e.toString()
            )
            // 弹窗提示升级系统WebView
            if (context is FragmentActivity && showErrorDialog) {
                val hostActivity = host.hostActivity ?: return false
                InternalCommonDialog.newInstance(
                    DialogBuilder.create().run {
                        title = hostActivity.getString(R.string.webcontainer_tip)
                        message = "打开失败，请升级系统webview后重试"
                        setButtons(listOf(
                            hostActivity.getString(R.string.webcontainer_cancel),
                            hostActivity.getString(R.string.webcontainer_confirm)))
                            .setPositiveListener(CloseClickListener(host))
                            .setNegativeListener(MarketInstallListener(hostActivity, host))
                    }
                ).apply {
                    // A non-cancelable dialog can be closed only through one of its two buttons.
                    isCancelable = false
                }.show(hostActivity.supportFragmentManager, "LoadWebViewErrorDialog")
            }
            return false
        }
    }

    fun setProgress(progress: Int) {
        progressBar?.progress = progress
    }

    fun setProgressVisible(boo: Boolean) {
        // The bar becomes visible only when it is both requested and enabled through
        // setProgressEnable.
        progressBar?.isVisible = (boo && progressBarEnable)
    }

    fun setNeedHiddenCloseBtn(needHiddenCloseBtn: Boolean) {
        _needHiddenCloseBtn = needHiddenCloseBtn
    }

    @Deprecated("请使用JsContainerHost#setSwipeCloseEnabled方法", level = DeprecationLevel.ERROR, replaceWith = ReplaceWith("setSwipeCloseEnabled"))
    fun enableSlideBack(enable: Boolean) {
        canSlideBack = enable
    }

    /**
     * Returns true only when the WebView has history and the back navigation ran. Any exception,
     * including one from a null host or WebView, gives false.
     */
    fun back(): Boolean {
        try {
            if (webView?.canGoBack() == true) {
                // 网页后退
                BackNavigationGuard.handleBack(
                    host!!,
                    webView!!
                )
                // After going back, the close buttons are shown again unless H5 asked to hide
                // them.
                titleBar?.setCloseBtnVisible(!_needHiddenCloseBtn)
                innerTitleBar?.setCloseBtnVisible(!_needHiddenCloseBtn)
                outerTitleBar?.setLoading(!_needHiddenCloseBtn)
                return true
            }
        } catch (ignore: Throwable) {
        }
        return false
    }

    fun backMayBeIntercept(): Boolean {
        // Order matters here. A pending URL check is cancelled first and consumes the press, then
        // the bridge may intercept, and only then does web history go back.
        return if (urlCheckJob?.isActive == true) {
            urlCheckJob?.cancel()
            urlCheckJob = null
            true
        } else if (webBridgeManager?.onBackMayBeIntercept() == true) {
            // 已由JsBridge处理，不需要后续操作
            true
        } else {
            back()
        }
    }

    fun close() {
        host?.closeWebPage()
    }

    fun closeMayBeIntercept() {
        if (webBridgeManager?.onCloseMayBeIntercept() != true) {
            close()
        }
    }

    fun addPageLoadObserver(observer: WebViewClientStub) {
        webViewClientWrapper.addObserver(observer)
    }

    fun removePageLoadObserver(observer: WebViewClientStub) {
        webViewClientWrapper.removeObserver(observer)
    }

    /**
     * The cast is unchecked, so T must match the actual WebView class or the caller fails at its
     * first typed use.
     */
    fun <T : WebView> getTypeWebView(): T = webView as T

    val initialUrlForDebug: String?
        get() = initialUrl

    override val jsContainerHost: JsContainerHost?
        get() = host

    override val markSet: Set<String>
        get() = marks

    override fun addMark(mark: String) {
        marks.add(mark)
    }

    override fun requestUniqueId(): String {
        return uniqueId
    }

    /**
     * Reports the last visibility sent to the bridge, not the View's own visibility.
     */
    override val isVisible: Boolean
        get() = _visible

    override val viewParent: ViewParent
        get() = parent

    fun loadUrl(url: String?) {
        // Each load method passes its own methodType code, and the callback loads the URL returned
        // by the check.
        permissionCheckAndInterceptUrl(url, "0") {
            webView?.let { view -> NBSWebLoadInstrument.loadUrl(view, it) }
        }
    }

    fun loadUrl(url: String?, map: Map<String, String>?) {
        permissionCheckAndInterceptUrl(url, "4") {
            // Missing headers are replaced with an empty map.
            webView?.let { webView ->
                NBSWebLoadInstrument.loadUrl(webView, it, map ?: emptyMap())
            }
        }
    }

    /**
     * 外部跳转加载Url
     */
    fun bindArgumentsLoadUrl(url: String?, arguments: Bundle?) {
        bindArgumentsLoadUrl(url, arguments, true)

    }

    fun bindArguments(url: String?, arguments: Bundle?) {
        // Runs the check without a skeleton and then only hands the arguments to the bridge. No
        // page is loaded.
        permissionCheckAndInterceptUrl(
            url,
            "7",
            showSkeleton = false,
            arguments = arguments
        ) {
            webBridgeManager?.onBindArguments(url, arguments)
        }
    }

    fun bindArgumentsLoadDataWithBaseURLNoCookie(
        url: String?,
        arguments: Bundle?,
        data: String?,
        mimeType: String?,
        encoding: String?
    ) {
        // The check runs with cookie setting turned off, and the checked URL serves as both base
        // URL and history URL.
        permissionCheckAndInterceptUrl(
            url,
            "5",
            setCookie = false,
            arguments = arguments
        ) { finalUrl ->
            webBridgeManager?.onBindArguments(url, arguments)
            // A null data string is loaded as an empty string.
            webView?.let { NBSWebLoadInstrument.loadDataWithBaseURL(it, finalUrl, data ?: "", mimeType, encoding, finalUrl) }
        }
    }

    /**
     * 内部跳转替换URL
     */
    fun loadUrlNoChangeUrl(url: String) {
        permissionCheckAndInterceptUrl(
            url,
            "1",
            appendUrl = true
        ) {
            webView?.let { view -> NBSWebLoadInstrument.loadUrl(view, it) }
        }
    }

    /**
     * 重新加载Url
     */
    override fun reload() {
        webView?.reload()
    }

    fun loadUrlNoChangeUrl(url: String?, additionalHttpHeaders: Map<String, String>?) {
        permissionCheckAndInterceptUrl(
            url,
            "2",
            appendUrl = true
        ) { webView?.let { view -> NBSWebLoadInstrument.loadUrl(view, it, additionalHttpHeaders ?: LinkedHashMap()) } }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun bindArgumentsLoadUrl(url: String?, arguments: Bundle?, showSkeleton: Boolean) {
        // The bridge receives the original URL, while the WebView loads the URL returned by the
        // check.
        permissionCheckAndInterceptUrl(
            url = url,
            methodType = "6",
            showSkeleton = showSkeleton,
            arguments = arguments
        ) { finalUrl ->
            webBridgeManager?.onBindArguments(url, arguments)
            webView?.let { NBSWebLoadInstrument.loadUrl(it, finalUrl) }
        }
    }

    fun loadDataWithBaseURL(url: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        // The lambda parameter shadows url and holds the checked URL used as the base URL.
        permissionCheckAndInterceptUrl(url, "3") { url ->
            webView?.let { NBSWebLoadInstrument.loadDataWithBaseURL(it, url, data ?: "", mimeType, encoding, historyUrl) }
        }
    }

    internal fun checkUrlInvalidInJava(safeUrl: String) {
        // Parses the URL only to detect a malformed one. Failures are tracked and never thrown, so
        // loading is not blocked.
        try {
            URL(safeUrl).toURI()
        } catch (e: Exception) {
            // 统计上报
            BuryingPointUtils.trackEvent("ZHUANZHUANM", "loadUrlInvalid", "url", safeUrl, "errorMsg", e.message)
        }
    }

    /**
     * 除指定域名外，给URL追加时间戳参数tt
     */
    internal fun appendTT2Url(urlHost: String, url: String): String {
        // A host that equals a listed domain, or ends with a dot followed by it, is left
        // unchanged. A subdomain is therefore skipped, while a host that only ends with the same
        // letters without the dot still gets tt.
        val excludedHosts = arrayOf("vmall.com", "huawei.com", "alipay.com")
        for (excludedHost in excludedHosts) {
            if (urlHost == excludedHost || urlHost.endsWith(".$excludedHost")) {
                return url
            }
        }
        val timestamp = System.currentTimeMillis().toString()
        // Any other host gets tt set to the current time in milliseconds, for example
        // tt=1700000000000.
        return UrlUtils.appendParams(url, mapOf("tt" to timestamp))
    }

    fun <T : AbsJsBridge> getWebBridge(clazz: Class<T>): T? {
        return webBridgeManager?.getJsBridge(clazz)
    }

    override val url: String
        get() = webView?.url ?: ""

    override val originalUrl: String
        get() = webView?.originalUrl ?: ""

    override val userAgent: String
        get() = webView?.settings?.userAgentString ?: ""

    override fun invokeJs(invokeName: String?) {
        super.invokeJs(invokeName)
    }

    override fun invokeJs(invokeName: String?, param: IJSMethodParam?) {
        super.invokeJs(invokeName, param)
    }

    internal fun invokeJs(invokeName: String?, invokeState: InterfaceCallbackState) {
        invokeJs(invokeName, invokeState, null)
    }

    override fun invokeJs(invokeName: String?, invokeState: InterfaceCallbackState, invokeParam: IJSMethodParam?) {
        // A null callback name is logged at level 30 and nothing is evaluated.
        if (invokeName == null) {
            Logger.log(30, "$TAG -> #invokeJsMethod# invokeName is null")
            return
        }
        // 把私有参数筛除
        val paramsMap = invokeParam?.publicParamsToMap()
        // 把参数转换为json
        runCatching {
            val json = if (ApiCallbackProtocolVersion.isNewerProtocol(invokeParam)) {
                // For the newer protocol, backslashes are doubled before quoting so the JSON's own
                // escapes survive JS string parsing. For example, a\"b inside the JSON becomes
                // a\\"b in the literal and reads back as a\"b.
                escapeForSingleQuotedJs(JsonUtils.toJson(paramsMap).replace("\\", "\\\\"))
            } else {
                escapeForSingleQuotedJs(JsonUtils.toJson(paramsMap))
            }
            // Produces a call of the form name('stateCode','json') with both values in single
            // quotes.
            val jsCode = "javascript:$invokeName('${invokeState.stateCode}','$json')"
            Logger.info("$TAG -> #invokeJsMethod# $jsCode")
            // The evaluation result is ignored. Any exception while building or evaluating is
            // reported.
            webView?.evaluateJavascript(jsCode) {}
        }.onFailure {
            WebContainer.webProvider.errorReporter.report("invokeJsMethod error", it)
        }
    }

    private fun escapeForSingleQuotedJs(value: String): String {
        // Escapes single quotes plus U+2028 and U+2029, which would otherwise end the
        // single-quoted JS literal. It runs after backslash doubling, so its own backslashes are
        // not doubled.
        return value
            .replace("'", "\\'")
            .replace("\u2028", "\\u2028")
            .replace("\u2029", "\\u2029")
    }

    override fun containsAbilityMethod(abilityMethodName: String): Boolean {
        return webBridgeManager?.containsAbilityMethod(abilityMethodName) ?: false
    }

    /**
     * 注入Webview加载时间
     */
    internal fun injectWebViewInitTimestamp() {
        runCatching {
            // Exposes initializeStartTime, the construction time of this layout in milliseconds,
            // as a window global.
            val js = "javascript:window._ZZ_WEBVIEW_CREATE_TIME_=$initializeStartTime;console.log('客户端注入WebView初始化时间：', window._ZZ_WEBVIEW_CREATE_TIME_);"
            Logger.info("$TAG -> #injectWebViewInitTimestamp# $js")
            webView?.evaluateJavascript(js) {
            }
        }.onFailure {
            WebContainer.webProvider.errorReporter.report("injectWebViewInitTimestamp error", it)
        }
    }

    // ***** 界面回调回来 ***** //

    /**
     * 标记生命周期的onCreate状态，仅处理一次
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    override fun onCreate() {
        // Later calls, from the ON_CREATE event or from direct calls, do nothing.
        if (!lifecycleOnCreateCalled) {
            lifecycleOnCreateCalled = true
            lifecycleState = Lifecycle.Event.ON_CREATE
            WebLifecycleMonitor.onLifecycleEvent(this, lifecycleState)
            webBridgeManager?.onCreate()
        }
    }

    /**
     * onActivityResult响应上传文件回调
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // No request code is filtered here, so both the file chooser helper and the bridge see
        // every result.
        webFileChooseHelper.onActivityResult(requestCode, resultCode, intent)
        webBridgeManager?.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_ANY and any other event are ignored.
        when(event) {
            Lifecycle.Event.ON_CREATE -> {
                onCreate()
            }

            Lifecycle.Event.ON_START -> {
                onStart()
            }

            Lifecycle.Event.ON_RESUME -> {
                onResume()
            }

            Lifecycle.Event.ON_PAUSE -> {
                onPause()
            }

            Lifecycle.Event.ON_STOP -> {
                onStop()
            }

            Lifecycle.Event.ON_DESTROY -> {
                onDestroy()
            }

            else -> { }
        }
    }

    /**
     * 标记生命的onStart状态
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    override fun onStart() {
        lifecycleState = Lifecycle.Event.ON_START
        WebLifecycleMonitor.onLifecycleEvent(this, lifecycleState)
        webBridgeManager?.onStart()
        // WebContainer.isRedirectEnabled picks the pairing. When true the WebView resumes on start
        // and pauses on stop, and otherwise onResume and onPause handle it, so exactly one pair is
        // active.
        if (WebContainer.isRedirectEnabled) {
            webView?.onResume()
        }
    }

    /**
     * 标记生命的onStop状态
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    override fun onStop() {
        lifecycleState = Lifecycle.Event.ON_STOP
        WebLifecycleMonitor.onLifecycleEvent(this, lifecycleState)
        webBridgeManager?.onStop()
        if (WebContainer.isRedirectEnabled) {
            webView?.onPause()
        }
    }

    /**
     * 标记生命的onResume状态
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    override fun onResume() {
        lifecycleState = Lifecycle.Event.ON_RESUME
        WebLifecycleMonitor.onLifecycleEvent(this, lifecycleState)
        webBridgeManager?.onResume()
        // Resumes the WebView here only when the start/stop pairing is off.
        if (WebContainer.isRedirectEnabled.not()) {
            webView?.onResume()
        }
        // 通知JS visible 由true->false 或者 false->true
        dispatchVisibleChangeEventIfNeed()
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun preRenderOnViewWillAppear() {
        // Forwards to the load checker.
        loadSucceedChecker.preRenderOnViewWillAppear()
    }

    /**
     * 标记生命的onPause状态
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun onPause() {
        lifecycleState = Lifecycle.Event.ON_PAUSE
        WebLifecycleMonitor.onLifecycleEvent(this, lifecycleState)
        webBridgeManager?.onPause()
        // Pauses the WebView here only when the start/stop pairing is off.
        if (WebContainer.isRedirectEnabled.not()) {
            webView?.onPause()
        }
        // 通知JS visible 由true->false 或者 false->true
        dispatchVisibleChangeEventIfNeed()
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun onDestroy() {
        lifecycleState = Lifecycle.Event.ON_DESTROY
        WebLifecycleMonitor.onLifecycleEvent(this, lifecycleState)
        // Observers are removed before the bridge and WebView are torn down, so no lifecycle
        // callback reaches them afterward.
        lifecycle?.apply {
            this.removeObserver(this@WebContainerLayout)
            this.removeObserver(iframeChecker)
            this.removeObserver(loadSucceedChecker)
        }
        webBridgeManager?.onDestroy()
        webView?.apply {
            stopLoading()
            // Loads a blank page and pauses before destroy, which stops the running page first.
            NBSWebLoadInstrument.loadUrl(this, "about:blank")
            // 停止计算，节省内存
            onPause()
            destroyDrawingCache()
            destroy()
        }
        // Cancels any pending URL check so that its callback cannot load into the destroyed
        // WebView.
        urlCheckJob?.cancel()
        urlCheckJob = null
        webViewClientWrapper.removeObserver(iframeChecker)
        webViewClientWrapper.removeObserver(loadSucceedChecker)
    }

    /**
     * 可见性变化时通知JsBridge：可见需同时满足已显示、处于onResume、已附加到窗口
     */
    private fun dispatchVisibleChangeEventIfNeed() {
        // Only transitions call the bridge. For example, resumed, shown and attached gives a
        // single true, and a later pause gives a single false.
        if (_visible) {
            if (!isShown || lifecycleState != Lifecycle.Event.ON_RESUME || !isAttachedToWindow) {
                _visible = false
                webBridgeManager?.onVisibleChanged(false)
            }
        } else if (isShown && lifecycleState == Lifecycle.Event.ON_RESUME && isAttachedToWindow) {
            _visible = true
            webBridgeManager?.onVisibleChanged(true)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Visibility changes of this view or of any ancestor re-evaluate the visible flag.
        super.onVisibilityChanged(changedView, visibility)
        // 通知JS visible 由true->false 或者 false->true
        dispatchVisibleChangeEventIfNeed()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 通知JS visible 由true->false 或者 false->true
        dispatchVisibleChangeEventIfNeed()
        // The bridge hears about the attach after the visibility check.
        webBridgeManager?.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 通知JS visible 由true->false 或者 false->true
        dispatchVisibleChangeEventIfNeed()
        // The bridge hears about the detach after the visibility check.
        webBridgeManager?.onDetachedFromWindow()
    }

    /**
     * 权限申请结果回调
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The file chooser helper sees the permission result before the bridge does.
        webFileChooseHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
        webBridgeManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * 设置延时加载H5页面进度条
     * @param enable
     */
    fun setProgressEnable(enable: Boolean) {
        this.progressBarEnable = enable
        // Disabling hides the bar at once. Enabling does not show it until setProgressVisible is
        // called with true.
        if (!enable) {
            setProgressVisible(false)
        }
    }

    /**
     * 设置WebView背景色
     */
    fun setWebViewBackgroundColor(@ColorInt color: Int) {
        webView?.setBackgroundColor(color)
    }


    /**
     * 网页渲染进程退出
     * reloadDirectly为true时直接重新加载，否则弹窗提示重新加载
     */
    @TargetApi(Build.VERSION_CODES.O)
    internal fun onRenderProcessGone(webview: WebView?, detail: RenderProcessGoneDetail?, reloadDirectly: Boolean) {
        // Logs the last bound URL and the renderer details. A missing detail is recorded as the
        // text null.
        WebContainer.apmLogger.logInfoParams(
            "onRenderProcessGone",
            "url", webBridgeManager?.lastBindUrl ?: "",
            "didCrash", detail?.didCrash()?.let { if (it) "true" else "false" } ?: "null",
            "rendererPriorityAtExit", detail?.rendererPriorityAtExit()?.toString() ?: "null",
        )
        // A null WebView causes nothing beyond the log entry.
        webview?.also {
            if (reloadDirectly) {
                reloadWebView(it)
            } else {
                showRenderProcessGoneDialog(it)
            }
        }
    }

    // ***** 骨架屏 ***** //

    /**
     * 老的骨架屏展示
     */
    internal fun showSkeleton(url: String): Unit? {
        // Returns null when there is no skeleton view and Unit when it handled the request.
        val skeletonView = skeletonView ?: return null
        val onResultObject = SkeletonResultCallback { result ->
            Logger.info("骨架屏展示结果：" + if (result) "成功" else "失败")
        }
        // A disabled skeleton feature or an empty URL hides the view and reports false.
        if (!WebResourceManager.isSkeletonEnabled() || TextUtils.isEmpty(url)) {
            skeletonView.visibility = View.GONE
            onResultObject.onResult(false)
            return Unit
        }
        // The view is cleared to transparent before the offline loader fills it.
        skeletonView.setBackgroundColor(Color.TRANSPARENT)
        skeletonView.setImageResource(R.drawable.transparent)
        if (skeletonView.visibility != View.VISIBLE) {
            skeletonView.visibility = View.VISIBLE
        }
        // The loader is posted to the view's message queue, so it runs after the current UI work
        // and reports through the callback.
        skeletonView.post(OfflineSkeletonLoader(skeletonView, url, onResultObject))
        return Unit
    }

    /**
     * 老的骨架屏消失
     */
    fun hideSkeleton(): Unit? {
        val skeletonView = skeletonView ?: return null
        // Clears the image, then plays the hide animation only if the view is currently shown.
        skeletonView.setImageBitmap(null)
        skeletonView.clearAnimation()
        if (skeletonView.isShown) {
            skeletonView.startAnimation(skeletonView.hideAnimation)
        }
        return Unit
    }
}
