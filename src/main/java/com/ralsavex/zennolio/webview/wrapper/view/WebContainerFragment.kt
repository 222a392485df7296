/*
 * Hosts a web page inside a fragment: it takes a WebContainerLayout from a matching prerender
 * record or builds a new one, wires the client and chrome delegates plus a whitelist check, and
 * loads the target after the first layout pass. Lifecycle order matters. onCreate installs a
 * default closer, creates the ViewModels scoped to this fragment and may show a loading dialog.
 * onCreateView builds and attaches the container, onViewCreated adds the placeholder and a
 * one-shot layout listener that loads the URL or form HTML, and onDetach undoes the listener, the
 * closer and the whitelist observer. Page parameters and delegates travel through ViewModels keyed
 * on this fragment, and most methods first ask PatchProxy whether changeQuickRedirect replaces
 * them; if it does, they return that result without running their body.
 */
package com.ralsavex.zennolio.webview.wrapper.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.webview.wrapper.data.WebViewClientViewModel
import com.ralsavex.zennolio.webview.wrapper.data.WebViewCommonViewModel
import com.ralsavex.zennolio.webview.wrapper.data.WebViewRouterViewModel
import com.ralsavex.zennolio.webview.wrapper.delegate.ZZWebChromeClientDelegate
import com.ralsavex.zennolio.webview.wrapper.whitelist.WhitelistVerifyStrategyController
import com.ralsavex.module.webview.container.widget.NestedScrollWebView
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import com.ralsavex.module.webview.prefetch.WebPrefetch
import com.ralsavex.module.webview.prerender.WebPrerender
import com.ralsavex.uilib.zzplaceholder.IPlaceHolderLayout
import com.ralsavex.uilib.zzplaceholder.ZZPlaceholderLayout
import app.ui.data.anim.AnimationResIds
import app.webview.bridge.WebViewClientDelegate
import app.webview.dialog.LoadingDialogData
import webview.close.FragmentWebPageCloser
import webview.close.WebPageCloser
import app.webview.callback.ContentCreator
import app.webview.callback.DeprecatedWebHost
import app.webview.prerender.PrerenderRecord
import app.core.ui.placeholder.LottiePlaceHolderViewHolder
import app.resources2.PlaceHolderRetryCallback
import app.dialog.model.DialogArgs
import app.dialog.model.DialogLayoutConfig
import app.dialog3.DialogLauncher
import app.log.Logger2

/**
 * ZZWebView 容器 Fragment
 */
@Suppress("DEPRECATION")
open class WebContainerFragment : BaseFragment(), DeprecatedWebHost, PlaceHolderRetryCallback {
    /**
     * Created in setLottiePlaceHolder, so it stays null unless attachHost succeeded and a WebView
     * exists; the loading methods use ?. and do nothing while it is null.
     */
    private var mLottiePlaceHolderLayout: ZZPlaceholderLayout? = null
    /**
     * Holds setter actions queued by setWebViewClientDelegate and setWebChromeClientDelegate.
     * onAttach runs them because a fragment-scoped ViewModel cannot be reached before the fragment
     * is attached.
     */
    private val mAttachRunnableList: MutableList<Runnable> = ArrayList()
    /**
     * 获取 ZZWebView 容器
     */
    var webContainerLayout: WebContainerLayout? = null
        /**
         * Assigned only in onCreateView, from a matched prerender record or as a new layout; it is
         * null before that, which is why every user checks it.
         */
        private set

    /**
     * Closer used by closeWebPage. checkNonnullValue sets a default in onCreate,
     * setWebContainerFragmentHost can replace it, and onDetach clears it.
     */
    private var fragmentHost: WebPageCloser? = null

    /**
     * 定义是否可以侧滑关闭，默认为可以
     */
    private var canSlideBack = true
    /**
     * Result of attachHost in onCreateView; when false, onViewCreated skips the placeholder and
     * the layout listener, so no page load is started here.
     */
    private var isAttachHostSuccess = false
    /**
     * Prerender record matched for the URL in onCreateView; when non-null, the layout listener
     * hands the URL to WebPrerender instead of loading it on the container.
     */
    private var prerenderTemplate: PrerenderRecord? = null
    /**
     * Kept so that onDetach can remove the same instance from the lifecycle.
     */
    private var verifyStrategyController: WhitelistVerifyStrategyController? = null
    /**
     * Fills fragmentHost only when it is still null, so a closer given through
     * setWebContainerFragmentHost before onCreate is kept.
     */
    private fun checkNonnullValue() {
        // When changeQuickRedirect claims this method, the redirect runs and the body below is
        // skipped; the same guard opens most methods in this class.
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                18361,
                arrayOfNulls<Class<*>?>(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (fragmentHost == null) {
            fragmentHost = FragmentWebPageCloser(this)
        }
    }

    /**
     * Must run before anything reads WebViewRouterViewModel. It fills the router with page
     * parameters, and the two get calls create the common and client ViewModels in this fragment's
     * store, so later lookups anywhere in the class share those instances.
     */
    private fun initCommonData() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                18376,
                arrayOfNulls<Class<*>?>(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // 初始化页面参数
        WebViewRouterViewModel.initCommonData(hostFragment)
        ViewModelProvider(hostFragment).get(WebViewCommonViewModel::class.java)
        ViewModelProvider(hostFragment).get(WebViewClientViewModel::class.java)
    }

    /**
     * 增加一个全局监听，当前页面初始化完成后，再加载URL
     */
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            // Registered in onViewCreated. It removes itself before doing anything else, so the
            // page loads once even though global layout fires on every later layout pass.
            override fun onGlobalLayout() {
                if (PatchProxy.proxy(
                        arrayOfNulls(0),
                        this,
                        changeQuickRedirect,
                        false,
                        18383,
                        arrayOfNulls<Class<*>?>(0),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }
                if (webContainerLayout == null) {
                    return
                }
                val observer = webContainerLayout!!.getViewTreeObserver()
                observer?.removeOnGlobalLayoutListener(this)

                // The fragment can be removed between registration and the layout pass; in that
                // case the load is skipped.
                if (!isAdded || isRemoving || isDetached) {
                    return
                }
                val viewModel = ViewModelProvider(hostFragment)
                    .get(WebViewRouterViewModel::class.java)
                val jumpUrl = viewModel.url
                val prerenderTemplate = prerenderTemplate
                // With an empty form request, the URL goes to WebPrerender when a template
                // matched, or to a plain load on the container. With a non-empty one, that string
                // is loaded as text/html in UTF-8, with jumpUrl as the base URL and without
                // cookies.
                if (TextUtils.isEmpty(viewModel.getWebFormRequest())) {
                    if (prerenderTemplate != null) {
                        val arguments = arguments
                        WebPrerender.bindArguments(prerenderTemplate, jumpUrl, arguments)
                    } else {
                        webContainerLayout!!.bindArgumentsLoadUrl(jumpUrl, arguments)
                    }
                } else {
                    webContainerLayout!!.bindArgumentsLoadDataWithBaseURLNoCookie(
                        jumpUrl, arguments,
                        viewModel.getWebFormRequest(), "text/html", "UTF-8"
                    )
                }
            }
        }

    /**
     * Called from onViewCreated only after attachHost succeeded. The fragment is passed as the
     * retry callback, so a retry tapped on the placeholder reaches onRetry.
     */
    private fun setLottiePlaceHolder() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                18357,
                arrayOfNulls<Class<*>?>(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (webContainerLayout != null) {
            val webView = webContainerLayout!!.webView
            if (webView != null) {
                val placeholderLayout = ZZPlaceholderLayout(webView.context)
                placeholderLayout.setPlaceHolderBackgroundColor(Color.WHITE)
                LottiePlaceHolderViewHolder.attachToWebView(
                    webView,
                    placeholderLayout, this
                )
                mLottiePlaceHolderLayout = placeholderLayout
            }
        }
    }

    /**
     * Runs from onCreate, before any view exists. The dialog shows only when needDialog is exactly
     * true, so null and false both skip it. The shown dialog is stored in the common ViewModel's
     * closableLoadingDialog, where other code sharing that ViewModel can reach it.
     */
    private fun showDialog() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                18358,
                arrayOfNulls<Class<*>?>(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val webViewRouterViewModel = ViewModelProvider(hostFragment)
            .get(WebViewRouterViewModel::class.java)
        if (webViewRouterViewModel.needDialog == true) {
            val dialogBgImageFull = webViewRouterViewModel.getDialogBgImageFull()
            val config = DialogLayoutConfig()
            // A non-empty full background image gives a dialog with a close button; otherwise
            // neither a title nor a close button is shown. Both variants are full screen with no
            // gravity.
            if (!TextUtils.isEmpty(dialogBgImageFull)) {
                config.showTitle = false
                config.showCloseButton = true
                val dialogClose = AnimationResIds.webmodule_second_floor_dialog_close
                if (dialogClose != 0) {
                    config.width = dialogClose
                }
                if (dialogClose != 0) {
                    config.height = dialogClose
                }
                config.fullScreen = true
                config.gravity = Gravity.NO_GRAVITY
            } else {
                config.showTitle = false
                config.showCloseButton = false
                config.fullScreen = true
                config.gravity = Gravity.NO_GRAVITY
            }
            val webViewCommonViewModel = ViewModelProvider(hostFragment)
                .get(WebViewCommonViewModel::class.java)

            //创建Dialog
            val launcher = DialogLauncher.create()
            launcher.tag = "WebviewLoadingDialog"
            launcher.config = config

            //设置Dialog的数据
            val args = DialogArgs<LoadingDialogData>()
            val loadingDialogData = LoadingDialogData()
            loadingDialogData.bgColor = webViewRouterViewModel.getDialogBgColor()
            loadingDialogData.title = webViewRouterViewModel.getDialogBgText()
            loadingDialogData.textColor = webViewRouterViewModel.getDialogTextColor()
            loadingDialogData.imageUrl = webViewRouterViewModel.getDialogBgImageFull()
            loadingDialogData.gifUrl = webViewRouterViewModel.getDialogBgImage()
            args.data = loadingDialogData
            launcher.dialogData = args

            //监听关闭按钮点击事件
            launcher.callback =
                LoadingDialogCallback(webViewCommonViewModel, this)
            webViewCommonViewModel.closableLoadingDialog = launcher.show(fragmentManager)
        }
    }

    /**
     * Read by hosting code for swipe-to-close; true until setSwipeCloseEnabled(false) is called.
     */
    val isCanSlideBack: Boolean
        get() = canSlideBack

    /**
     * @param enabled 控制是否可以侧滑返回
     */
    override fun setSwipeCloseEnabled(enabled: Boolean) {
        canSlideBack = enabled
    }

    /**
     * Returns false while the container or its WebView is not built yet.
     */
    fun canGoBack(): Boolean {
        val patch = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            18372,
            arrayOfNulls<Class<*>?>(0),
            Boolean::class.javaPrimitiveType!!
        )
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        return webContainerLayout?.webView?.canGoBack() ?: false
    }

    /**
     * Only style null or "1" maps to the lottie placeholder, and it reports true only while that
     * placeholder is in LOADING. For example, "2" yields false whatever the state.
     */
    override fun isLoadingShown(style: String?): Boolean {
        val patch = PatchProxy.proxy(
            arrayOf<Any?>(style), this, changeQuickRedirect,
            false, 18366, arrayOf<Class<*>?>(String::class.java), Boolean::class.javaPrimitiveType!!
        )
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        return if (style == null || "1" == style) IPlaceHolderLayout.State.LOADING === mLottiePlaceHolderLayout?.state else false
    }

    /**
     * Hides only from LOADING, so an error or other state the placeholder shows stays visible;
     * styles other than null and "1" are ignored.
     */
    override fun hideLoading(style: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(style), this, changeQuickRedirect, false, 18367,
                arrayOf<Class<*>?>(String::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (style == null || "1" == style) {
            if (IPlaceHolderLayout.State.LOADING === mLottiePlaceHolderLayout?.state) {
                mLottiePlaceHolderLayout?.hide()
            }
        }
    }

    /**
     * Unlike hideLoading, the style cannot be null here, and only "1" shows the placeholder's
     * loading state.
     */
    override fun showLoading(style: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(style),
                this,
                changeQuickRedirect,
                false,
                18365,
                arrayOf<Class<*>?>(String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if ("1" == style) {
            mLottiePlaceHolderLayout?.showLoading()
        }
    }

    /**
     * WebView堆栈返回动作，带拦截功能
     */
    override fun onBackPressedDispatch(): Boolean {
        // The answer comes from the container's backMayBeIntercept; without a container it is
        // false, leaving back handling to the caller.
        val patch = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            18364,
            arrayOfNulls<Class<*>?>(0),
            Boolean::class.javaPrimitiveType!!
        )
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        return webContainerLayout?.backMayBeIntercept() ?: false
    }

    /**
     * Forwards results to the container; they are dropped when onCreateView has not built one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(requestCode, resultCode, data),
                this,
                changeQuickRedirect,
                false,
                18362,
                arrayOf<Class<*>?>(
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Intent::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        webContainerLayout?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Permission results follow the same path as activity results: they go to the container only
     * when it exists.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(requestCode, permissions, grantResults),
                this,
                changeQuickRedirect,
                false,
                18363,
                arrayOf<Class<*>?>(
                    Int::class.javaPrimitiveType!!,
                    Array<String>::class.java,
                    IntArray::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (webContainerLayout != null) {
            webContainerLayout!!.onRequestPermissionsResult(
                requestCode, permissions, grantResults
            )
        }
    }

    /**
     * 容器页面关闭结束操作
     */
    override fun closeWebPage() {
        // Delegates to fragmentHost, so after onDetach, which clears it, this does nothing.
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                18375,
                arrayOfNulls<Class<*>?>(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (fragmentHost != null) {
            fragmentHost!!.closeWebPage()
        }
    }

    /**
     * Queued delegate setters run right after super.onAttach, the earliest point at which the
     * fragment-scoped ViewModels are reachable. Because onAttach precedes onCreateView, the
     * delegates are in place before attachHost reads them.
     */
    override fun onAttach(context: Context) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(context), this, changeQuickRedirect, false, 18353,
                arrayOf<Class<*>?>(Context::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onAttach(context)
        if (!mAttachRunnableList.isEmpty()) {
            for (runnable in mAttachRunnableList) {
                runnable.run()
            }
        }
    }

    /**
     * Only queues the setter, which then runs in onAttach, so this has to be called before the
     * fragment attaches for the delegate to reach attachHost in onCreateView.
     */
    fun setWebViewClientDelegate(delegate: WebViewClientDelegate) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(delegate),
                this,
                changeQuickRedirect,
                false,
                18360,
                arrayOf<Class<*>?>(WebViewClientDelegate::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        mAttachRunnableList.add(Runnable {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(this, delegate),
                    null,
                    changeQuickRedirect,
                    true,
                    18381,
                    arrayOf<Class<*>?>(
                        WebContainerFragment::class.java,
                        WebViewClientDelegate::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return@Runnable
            }
            ViewModelProvider(hostFragment)
                .get(WebViewClientViewModel::class.java)
                .setZZWebViewClientDelegate(delegate)
        })
    }

    /**
     * Same queueing as setWebViewClientDelegate. onCreateView reads the chrome delegate back from
     * the client ViewModel and passes it to attachHost.
     */
    fun setWebChromeClientDelegate(delegate: ZZWebChromeClientDelegate) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(delegate),
                this,
                changeQuickRedirect,
                false,
                18359,
                arrayOf<Class<*>?>(ZZWebChromeClientDelegate::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        mAttachRunnableList.add(Runnable {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(this, delegate),
                    null,
                    changeQuickRedirect,
                    true,
                    18380,
                    arrayOf<Class<*>?>(
                        WebContainerFragment::class.java,
                        ZZWebChromeClientDelegate::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return@Runnable
            }
            ViewModelProvider(hostFragment)
                .get(WebViewClientViewModel::class.java)
                .setZZWebChromeClientDelegate(delegate)
        })
    }

    /**
     * The order matters: showDialog reads router values that initCommonData fills, and the closer
     * is in place before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect,
                false, 18354, arrayOf<Class<*>?>(Bundle::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onCreate(savedInstanceState)
        checkNonnullValue()
        initCommonData()
        showDialog()
    }

    /**
     * Resolves the URL, reuses or builds the container, starts prefetch, chains the whitelist
     * controller into the client delegate and attaches the WebView; the attach result decides what
     * onViewCreated does.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val patch = PatchProxy.proxy(
            arrayOf<Any?>(inflater, container, savedInstanceState), this,
            changeQuickRedirect, false, 18355,
            arrayOf<Class<*>?>(
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Bundle::class.java
            ), View::class.java
        )
        if (patch.isSupported) {
            return patch.result as View?
        }
        val fragment = hostFragment
        val provider = ViewModelProvider(fragment)
        // A null URL becomes an empty string, so the prerender lookup, prefetch and attach all
        // receive a non-null value.
        var url = provider.get(WebViewRouterViewModel::class.java).url
        if (url == null) {
            url = ""
        }
        // A matched record lends its prepared layout. When there is no match, or the record holds
        // no layout, a new container is built from the inflater's context.
        var record = WebPrerender.getMatchPrerenderTemplate(activity, url)
        prerenderTemplate = record
        var layout: WebContainerLayout? = null
        if (record != null) {
            layout = record.layout
        }
        if (layout == null) {
            layout = WebContainerLayout(inflater.context)
        }
        webContainerLayout = layout

        // 开始 Web Prefetch
        WebPrefetch.startPrefetch(webContainerLayout!!, url)
        val clientViewModel = provider.get(WebViewClientViewModel::class.java)
        // initDefaultIfNull is called before the delegate is read; the !! below depends on this
        // giving a non-null client delegate.
        val zzWebViewClientDelegate =
            clientViewModel.also {
                it.initDefaultIfNull()
            }.getZZWebViewClientDelegate()
        val routerViewModel = provider.get(WebViewRouterViewModel::class.java)
        // 启动白名单校验
        val verifyStrategyController = WhitelistVerifyStrategyController(routerViewModel)
        // The controller observes this fragment's lifecycle and is set as the client delegate's
        // child; the field keeps it for removal in onDetach.
        lifecycle.addObserver(verifyStrategyController)
        zzWebViewClientDelegate!!.setChildDelegate(verifyStrategyController)
        this.verifyStrategyController = verifyStrategyController
        val isPrivacyUrl = isPrivacyUrl(url)
        // The ContentCreator defers WebView creation to the overridable getWebView, so subclasses
        // can supply their own NestedScrollWebView. The boolean result is kept for onViewCreated.
        isAttachHostSuccess =
            webContainerLayout!!.attachHost(
                this,
                getArguments(),
                object : ContentCreator<WebView> {
                    override fun create(context: Context): WebView {
                        return getWebView(context)
                    }
                },
                zzWebViewClientDelegate,
                clientViewModel.getZZWebChromeClientDelegate(),
                !isPrivacyUrl
            )
        // Makes the container fill whatever parent it is added to.
        webContainerLayout!!.setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        if (!isAttachHostSuccess) {
            if (isPrivacyUrl) {
                webContainerLayout!!.post(Runnable {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(url, this),
                            null,
                            changeQuickRedirect,
                            true,
                            18379,
                            arrayOf<Class<*>?>(
                                String::class.java,
                                WebContainerFragment::class.java
                            ),
                            Void.TYPE
                        ).isSupported
                    ) {
                        return@Runnable
                    }
                    val jumpIntent = Intent()
                    jumpIntent.setAction("android.intent.action.VIEW")
                    jumpIntent.setData(Uri.parse(url))
                    try {
                        getHostActivity()?.finish()
                        getHostActivity()?.startActivity(jumpIntent)
                    } catch (e: Exception) {
                        Logger2.reportError(
                            30,
                            "\u8df3\u8f6c\u7cfb\u7edf\u6d4f\u89c8\u5668\u5931\u8d25",
                            e
                        )
                    }
                })
            }
        }
        // The container is returned even when attachHost failed, so the view hierarchy still gets
        // it.
        return webContainerLayout
    }

    /**
     * Returns the current closer: the default after onCreate, a replacement if one was set, and
     * null after onDetach.
     */
    @Deprecated("请勿依赖此方法，基础框架完善后会移除该能力")
    fun getWebContainerFragmentHost(): WebPageCloser? {
        return fragmentHost
    }

    /**
     * Called before onCreate, this keeps checkNonnullValue from installing the default
     * FragmentWebPageCloser; onDetach clears the closer in every case.
     */
    fun setWebContainerFragmentHost(fragmentHost: WebPageCloser) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(fragmentHost), this, changeQuickRedirect,
                false, 18368, arrayOf<Class<*>?>(
                    WebPageCloser::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        this.fragmentHost = fragmentHost
    }

    internal fun getLottiePlaceHolderLayout(): ZZPlaceholderLayout? {
        return mLottiePlaceHolderLayout
    }

    internal fun getWebContainerLayout(): WebContainerLayout? {
        return webContainerLayout
    }

    /**
     * On a failed attach it returns early, so there is no placeholder and no listener, and this
     * fragment starts no load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view, savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                18356,
                arrayOf<Class<*>?>(View::class.java, Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        if (!isAttachHostSuccess) {
            return
        }
        setLottiePlaceHolder()
        // The listener added here does the actual load after the container's first layout pass.
        val observer =
            (if (webContainerLayout == null) null else webContainerLayout!!.getViewTreeObserver())
        observer?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * A ViewTreeObserver throws once it is no longer alive, hence the isAlive check. Removing a
     * listener that already removed itself is harmless. Clearing fragmentHost turns closeWebPage
     * into a no-op, and the whitelist controller stops observing this lifecycle.
     */
    override fun onDetach() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                18374,
                arrayOfNulls<Class<*>?>(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onDetach()
        if (webContainerLayout != null) {
            val observer = webContainerLayout!!.getViewTreeObserver()
            if (observer != null && observer.isAlive) {
                webContainerLayout!!.getViewTreeObserver()
                    ?.removeOnGlobalLayoutListener(globalLayoutListener)
            }
        }
        fragmentHost = null

        // 解除白名单校验
        verifyStrategyController?.let { lifecycle.removeObserver(it) }
    }

    /**
     * Factory called through the ContentCreator in onCreateView; subclasses override it to supply
     * a different NestedScrollWebView.
     */
    open fun getWebView(context: Context): NestedScrollWebView {
        val patch = PatchProxy.proxy(
            arrayOf<Any?>(context), this, changeQuickRedirect, false,
            18352, arrayOf<Class<*>?>(Context::class.java),
            NestedScrollWebView::class.java
        )
        return if (patch.isSupported) {
            patch.result as NestedScrollWebView
        } else NestedScrollWebView(context)
    }

    /**
     * The JvmName keeps this property's getter from clashing at the JVM level with the
     * getHostFragment override below; both return this fragment.
     */
    @get:JvmName("hostFragmentSelf")
    val hostFragment: Fragment
        get() = this

    override fun getHostFragment(): Fragment = this

    /**
     * Returns the attached activity, null when the fragment is not attached; the redirect guard
     * sits before it.
     */
    override fun getHostActivity(): FragmentActivity? {
        val patch = PatchProxy.proxy(
            arrayOfNulls(0), this, changeQuickRedirect, false,
            18373, arrayOfNulls<Class<*>?>(0), FragmentActivity::class.java
        )
        if (patch.isSupported) {
            return patch.result as FragmentActivity?
        }
        return activity
    }

    /**
     * Read from the container, so it is null before onCreateView.
     */
    fun getOriginalUrl(): String? {
        val patch = PatchProxy.proxy(
            arrayOfNulls(0), this, changeQuickRedirect, false,
            18369, arrayOfNulls(0), String::class.java
        )
        if (patch.isSupported) {
            return patch.result as String?
        }
        return if (webContainerLayout != null) webContainerLayout!!
            .originalUrl else null
    }

    /**
     * Also read from the container, so it is null before onCreateView.
     */
    val url: String?
        get() {
            val patch = PatchProxy.proxy(
                arrayOfNulls(0), this, changeQuickRedirect, false,
                18370, arrayOfNulls(0), String::class.java
            )
            if (patch.isSupported) {
                return patch.result as String?
            }
            return if (webContainerLayout != null) webContainerLayout!!.url else null
        }

    /**
     * Empty hook that subclasses may override.
     */
    open fun dispatchActivityFinish() {}

    /**
     * Reloads through page JavaScript, so the document currently shown is reloaded; nothing
     * happens when there is no WebView yet.
     */
    fun reload(resp: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(resp),
                this,
                changeQuickRedirect,
                false,
                18371,
                arrayOf<Class<*>?>(String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val webView =
            if (webContainerLayout == null) null else webContainerLayout!!.webView
        webView?.evaluateJavascript("location.reload();", null)
    }

    /**
     * Adds only the redirect guard before BaseFragment.showError.
     */
    override fun showError(message: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(message),
                this,
                changeQuickRedirect,
                false,
                18378,
                arrayOf<Class<*>?>(String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.showError(message)
    }

    /**
     * Retry from the placeholder reloads only URL pages: the router's replaceUrl runs and the
     * container rebinds router.url with the arguments. Pages with a form request, or a fragment
     * without a container, see no reload.
     */
    override fun onRetry(state: IPlaceHolderLayout.State?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(state),
                this,
                changeQuickRedirect,
                false,
                18377,
                arrayOf<Class<*>?>(
                    IPlaceHolderLayout.State::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val clientHost =
            ViewModelProvider(hostFragment).get(
                WebViewClientViewModel::class.java
            ).getZZWebViewClientDelegate()
        webContainerLayout?.let {
            val routerViewModel = ViewModelProvider(hostFragment)
                .get(WebViewRouterViewModel::class.java)
            if (TextUtils.isEmpty(routerViewModel.getWebFormRequest())) {
                routerViewModel.replaceUrl()
                it.bindArgumentsLoadUrl(routerViewModel.url, arguments)
            }
        }
    }

    private fun isPrivacyUrl(url: String?): Boolean {
        return false
    }

    companion object {

        /**
         * JvmField exposes this as a static field; it is the redirect that every PatchProxy guard
         * in the class, instance and static, passes in.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private fun isEqual(srcUrl: String, descUrl: String): Boolean {
            val patch = PatchProxy.proxy(
                arrayOf<Any?>(srcUrl, descUrl),
                null,
                changeQuickRedirect,
                true,
                18382,
                arrayOf<Class<*>?>(String::class.java, String::class.java),
                Boolean::class.javaPrimitiveType!!
            )
            if (patch.isSupported) {
                return patch.result as Boolean
            }
            val srcUri = Uri.parse(srcUrl)
            val descUri = Uri.parse(descUrl)
            return (srcUri.getHost() == descUri.getHost()
                    && srcUri.path == descUri.path)
        }
    }
}
