/*
 * Hosts one React Native page inside a FrameLayout and exposes it to the JS bridge layer as an
 * RNContainerHost. setup has to run first: it stores the launch data, builds a bridge manager from
 * the ability registry and starts RNContainerDelegate, whose bundle-config callback advances
 * renderState and notifies the StateListener. Window attach and detach, view visibility and the
 * host's onResume and onStop all lead into updateVisibility, which reports only real changes of
 * the visible flag to the bridge manager. Several callbacks measure timings against fields set in
 * setup and send tracking events keyed by appName and rnRoute. detach ends the container by
 * dispatching ON_DESTROY and releasing the bridge manager and delegate.
 */
package com.ralsavex.module.rn.container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.annotation.RestrictTo
import androidx.lifecycle.Lifecycle
import app.rn.RNContainerParams
import app.rn.container.host.RNContainerHost
import app.rn.container.listener.BundleConfigCallback
import app.rn.container.listener.ErrorStateHandler
import app.rn.container.listener.LoadState
import app.rn.container.listener.StateListener
import app.rn.container.listener.StateNotifier
import app.rn.container.listener.StateRefresher
import app.rn.data.PerformanceStore
import app.rn.jump.RNFallbackMonitor
import app.rn.prerender.EmptyHostCallback
import app.rn.runtime.BundleLoadInfo
import app.rn.support.RnLogger
import app.rn.support.RnPageTracker
import jsbridge.ability.JsCallbackResponder
import jsbridge.ability.JsContainerHost
import jsbridge.ability.hostActivity
import com.facebook.react.devsupport.interfaces.DevSupportManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.rn.RNContainerManager
import com.ralsavex.module.rn.ability.RNContainerAbility
import com.ralsavex.module.rn.bridge.RNBridge
import com.ralsavex.module.rn.bridge.RNBridgeManager
import com.ralsavex.module.rn.bundle.BundleConfigInfo
import com.ralsavex.module.webview.container.buz.bridge.IJSMethodParam
import com.ralsavex.module.webview.container.buz.bridge.InterfaceCallbackState
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import com.ralsavex.module.webview.container.buz.bridge.protocol.AbsJsBridge
import com.ralsavex.module.webview.container.helper.JsContainerLifecycleMonitor
import java.util.UUID

@NBSInstrumented
class RNContainerLayout(context: Context) :
    FrameLayout(context),
    RNContainerHost {

    //region Properties
    internal var appName: String? = null
    /**
     * Source of rnRoute, url and nativeProps for tracking and for replies to JS; null until setup
     * runs, or when setup receives null.
     */
    internal var jumpInfo: RNContainerParams? = null
    /**
     * Filled by the delegate's bundle-config callback; its md5 is attached to the render tracking
     * events.
     */
    internal var bundleConfig: BundleConfigInfo? = null

    /**
     * Epoch millis recorded in setup; base of totalDuration and of feTime for pages that are not
     * prerendered.
     */
    internal var startTime: Long = 0L
    /**
     * Set only when the bundle config reports Ready, and 0 before that; base of the reload
     * duration and of renderDuration.
     */
    internal var bundleLoadTime: Long = 0L
    /**
     * Base of the reload durations instead of bundleLoadTime and startTime when isPrerender is
     * true.
     */
    internal var prerenderTime: Long = 0L

    /**
     * Replaced on every setup call; lifecycle, visibility and ability lookups are forwarded to it
     * only when it is non-null.
     */
    var reactBridgeManager: RNBridgeManager? = null
    /**
     * Last visibility value reported to the bridge manager; only updateVisibility changes it.
     */
    private var visible: Boolean = false
    private var pendingRequest: JsCallbackResponder<InvokeParam>? = null
    private var hostHolder: JsContainerHost? = null
    internal val delegate: RNContainerDelegate = RNContainerDelegate()

    /**
     * Generated once per container and reused as the logger subType, the delegate id, the
     * rnContainerID in nativeProps and the PerformanceStore key.
     */
    private val uniqueId: String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        UUID.randomUUID().toString()
    }
    /**
     * Captured when the view is constructed, before setup, and returned unchanged by
     * initializeStartTime.
     */
    private val initializeTime: Long = System.currentTimeMillis()
    private val logger: RnLogger = RnLogger("RNContainerLayout").apply {
        subType = uniqueId
    }

    private var launchArgs: Bundle? = null
    private var jumpId: String? = null
    /**
     * Set to 1 in setup, to 2 or 3 by the bundle load state, and to 4 when JS requests prerender
     * params or a page that is not prerendered mounts.
     */
    internal var renderState: Int = 0
    internal var isPrerender: Boolean = false
    internal var stateListener: StateListener? = null

    private val marks: MutableSet<String> by lazy { hashSetOf<String>() }
    /**
     * Stays ON_ANY until the host calls onResume, onStop or detach; updateVisibility treats only
     * ON_RESUME as resumed.
     */
    private var lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_ANY
    //endregion

    //region RNContainerHost Implementation
    override fun requestUniqueId(): String {
        // When PatchProxy reports the call as supported for changeQuickRedirect, its result is
        // returned in place of the method body; most methods below open with the same guard, each
        // with its own id and parameter types.
        PatchProxy.proxy(emptyArray(), this, changeQuickRedirect,false,23623,
            arrayOf(), String::class.java).run { if (isSupported) return@requestUniqueId result as String }
        //获取uniqueId
        return uniqueId
    }

    /**
     * Returns the live set that addMark fills rather than a copy, so marks added later show up
     * through an earlier reference.
     */
    override val markSet: Set<String> get() {
        PatchProxy.proxy(emptyArray(), this, changeQuickRedirect,false,23618,
            arrayOf(), Set::class.java).run { if (isSupported) return result as Set<String> }
        return marks
    }

    override val jsContainerHost: JsContainerHost?
        get() = hostHolder

    override val url: String get() {
        PatchProxy.proxy(emptyArray(), this, changeQuickRedirect,false,23619,
            arrayOf(), String::class.java).run { if (isSupported) return result as String }
        // Falls back to a fixed default URL when setup has not run or got a null jumpInfo.
        return jumpInfo?.url ?: "exampleapp://jump/core/reactNative/jump/rn_pay"
    }

    override val originalUrl: String? get() {
        return ""
    }

    override val userAgent: String get() {
        PatchProxy.proxy(emptyArray(), this, changeQuickRedirect,false,23620,
            arrayOf(), String::class.java).run { if (isSupported) return result as String }
        // Any exception from the manager is logged and turned into an empty user agent instead of
        // reaching the caller.
        try {
            return RNContainerManager.getUserAgent()
        } catch (e: Exception) {
            e.printStackTrace()
            logger.error("getUserAgentError: ${e.message}")
            return ""
        }
    }

    override val initializeStartTime: Long get() {
        return initializeTime
    }


    // region Invoke Js
    override fun invokeJs(invokeName: String?, invokeState: InterfaceCallbackState, invokeParam: IJSMethodParam?) {
        // Only this three-argument overload goes straight to the delegate; the two shorter
        // overloads below use RNContainerHost's default implementations.
        PatchProxy.proxy(arrayOf(invokeName, invokeState, invokeParam), this, changeQuickRedirect,false,23621, arrayOf(String::class.java, InterfaceCallbackState::class.java, IJSMethodParam::class.java), Void.TYPE).run { if (isSupported) return }
        delegate.invokeJs(invokeName, invokeState, invokeParam)
    }

    override fun invokeJs(s: String?) {
        PatchProxy.proxy(arrayOf(s), this, changeQuickRedirect,false,23640,
            arrayOf(String::class.java), Void.TYPE).run { if (isSupported) return }
        super<RNContainerHost>.invokeJs(s)
    }

    override fun invokeJs(s: String?, iJSMethodParam: IJSMethodParam?) {
        PatchProxy.proxy(arrayOf(s, iJSMethodParam), this, changeQuickRedirect,false,23641,
            arrayOf(String::class.java, IJSMethodParam::class.java), Void.TYPE).run { if (isSupported) return }
        super<RNContainerHost>.invokeJs(s, iJSMethodParam)
    }
    //endregion

    override val isVisible: Boolean get() {
        return visible
    }

    override fun getRootView(): ViewGroup {
        return this
    }

    override val viewParent: ViewParent get() {
        return this
    }

    override fun addMark(mark: String) {
        marks.add(mark)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super<RNContainerHost>.onActivityResult(requestCode, resultCode, intent)
    }
    //endregion

    //region Ability Calls
    override fun addInvokeListener(req: JsCallbackResponder<InvokeParam>) {
        PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect,false,23608,
            arrayOf(JsCallbackResponder::class.java), Void.TYPE).run { if (isSupported) return }
        // The request is stored and renderState set to 4 before the early return, so both happen
        // even when no reply is sent.
        this.pendingRequest = req
        logger.info("getParamsWhenPreRender has requested")
        renderState = 4

        RnPageTracker.track(
            "prerenderGetParamsReq",
            "appName",
            appName,
            "rnRoute",
            jumpInfo?.rnRoute
        )
        // With an EmptyHostCallback host the request is not answered here; it stays in
        // pendingRequest.
        if (hostHolder is EmptyHostCallback) {
            return
        }
        replyPrerenderParams(launchArgs, req)
    }


    override fun removeInvokeListener(req: JsCallbackResponder<InvokeParam>) {
        PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect,false,23610,
            arrayOf(JsCallbackResponder::class.java), Void.TYPE).run { if (isSupported) return }
        // Answers immediately with code 0 and jumpInfo's nativeProps converted to JSON; a missing
        // jumpInfo or nativeProps gives an empty JSON object.
        req.completeWithVarargs(
            0,
            "获取RN容器的Native属性成功",
            "nativeProps",
            jumpInfo?.nativeProps.bundleToJson()
        )
    }

    override fun addJsErrorListener(req: JsCallbackResponder<RNContainerAbility.JsExceptionMessageParam>) {
        PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect,false,23609,
            arrayOf(JsCallbackResponder::class.java), Void.TYPE).run { if (isSupported) return }
        // The JS error's type and message are only sent to the tracker; nothing else handles the
        // error here.
        val data = req.data
        val type = data.type
        val msg = data.message
        RnPageTracker.track(
            "jsExceptionMessage",
            "appName", appName,
            "rnRoute", jumpInfo?.rnRoute,
            "type", type,
            "message", msg
        )
    }

    override fun containsAbilityMethod(abilityMethodName: String): Boolean {
        PatchProxy.proxy(arrayOf(abilityMethodName), this, changeQuickRedirect,false,23617,
            arrayOf(String::class.java), Boolean::class.java).run { if (isSupported) return@containsAbilityMethod result as Boolean }
        // Before setup creates a bridge manager, every ability method is reported as absent.
        return reactBridgeManager?.containsAbilityMethod(abilityMethodName) ?: false
    }
    //endregion

    //region Lifecycle
    override fun onAttachedToWindow() {
        PatchProxy.proxy(emptyArray(), this, changeQuickRedirect,false,23630,
            arrayOf(), Void.TYPE).run { if (isSupported) return }
        super.onAttachedToWindow()
        logger.debug("onViewAttachedToWindow")
        // Window attachment is one of the three visibility conditions, so it is checked again
        // before the bridge manager hears of the attach.
        updateVisibility()
        reactBridgeManager?.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        PatchProxy.proxy(emptyArray(), this, changeQuickRedirect,false,23631,
            arrayOf(), Void.TYPE).run { if (isSupported) return }
        super.onDetachedFromWindow()
        updateVisibility()
        reactBridgeManager?.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        PatchProxy.proxy(arrayOf(changedView, visibility), this, changeQuickRedirect,false,23632,
            arrayOf(View::class.java, Integer.TYPE), Void.TYPE).run { if (isSupported) return }
        super.onVisibilityChanged(changedView, visibility)
        updateVisibility()
    }

    /** The host page resumed: the container is in ON_RESUME (visible once shown and attached). */
    override fun onResume() {
        lifecycleEvent = Lifecycle.Event.ON_RESUME
        JsContainerLifecycleMonitor.dispatchLifecycle(this, lifecycleEvent)
        updateVisibility()
    }

    /** The host page stopped: the container leaves ON_RESUME and is no longer visible. */
    override fun onStop() {
        lifecycleEvent = Lifecycle.Event.ON_STOP
        JsContainerLifecycleMonitor.dispatchLifecycle(this, lifecycleEvent)
        updateVisibility()
    }

    /**
     * Visible means the delegate's rootView is shown, attached to a window, and the last host
     * event is ON_RESUME. The flag and onVisibleChanged change only on a transition, so attach
     * followed by onResume reports true once. Example: while visible, onStop sets ON_STOP, the
     * first branch finds the mismatch, and false is reported a single time.
     */
    private fun updateVisibility() {
        PatchProxy.proxy(emptyArray(), this, changeQuickRedirect,false,23633,
            arrayOf(), Void.TYPE).run { if (isSupported) return }
        // While the delegate has no rootView, nothing is checked and visible keeps its current
        // value.
        val rootView = delegate.rootView ?: return
        if (visible) {
            if (!rootView.isShown ||
                lifecycleEvent != Lifecycle.Event.ON_RESUME ||
                !rootView.isAttachedToWindow
            ) {
                visible = false
                reactBridgeManager?.onVisibleChanged(false)
            }
        } else {
            if (rootView.isShown &&
                lifecycleEvent == Lifecycle.Event.ON_RESUME &&
                rootView.isAttachedToWindow
            ) {
                visible = true
                reactBridgeManager?.onVisibleChanged(true)
            }
        }
    }
    //endregion

    //region Business Logic
    internal fun setup(
        appName: String,
        isPrerender: Boolean,
        launchArgs: Bundle?,
        rnJsContainer: JsContainerHost,
        jumpInfo: RNContainerParams?,
        stateListener: StateListener?,
        jumpId: String? = null,
        bundleName: String? = null
    ) {
        // The timing, tracking and reply methods below read the fields stored here, and
        // reactBridgeManager and the delegate are created here.
        PatchProxy.proxy(arrayOf(appName, (if (isPrerender) 1 else 0).toByte(), launchArgs, rnJsContainer, jumpInfo, stateListener, jumpId, bundleName), this, changeQuickRedirect,false,23602,
            arrayOf(String::class.java, java.lang.Boolean.TYPE, Bundle::class.java, JsContainerHost::class.java, RNContainerParams::class.java, StateListener::class.java, String::class.java, String::class.java), Void.TYPE).run { if (isSupported) return }
        renderState = 1
        this.appName = appName
        this.jumpId = jumpId
        this.jumpInfo = jumpInfo
        this.launchArgs = launchArgs
        this.stateListener = stateListener
        this.isPrerender = isPrerender
        hostHolder = rnJsContainer
        startTime = System.currentTimeMillis()
        // Bridges are created from the ability registry for this container, so each setup call
        // builds a new manager.
        val bridgeExtends: List<AbsJsBridge> = RNBridgeManager.getAbilityRegistry().createBridges(context, this)
        reactBridgeManager = RNBridgeManager(bridgeExtends)

        // The delegate gets the RNBridge from the manager just created and an ErrorStateHandler
        // bound to the same stateListener; this is why the manager is built first.
        delegate.onCreate(
            reactBridgeManager?.getJsBridge(RNBridge::class.java),
            uniqueId,
            bundleName,
            ErrorStateHandler(this, stateListener)
        )

        // rnContainerID is written into the caller's nativeProps bundle in place, so the same
        // bundle carries it when passed to the delegate and later converted in
        // replyPrerenderParams; nothing is added when nativeProps is absent.
        launchArgs?.getBundle("nativeProps")?.apply {
            putString("rnContainerID", uniqueId)
        }
        delegate.setup(
            this,
            appName,
            jumpInfo?.rnRoute,
            launchArgs,
            isPrerender,
            object : BundleConfigCallback {
                override fun onBundleConfigLoaded(
                    bundleConfig: BundleConfigInfo?,
                    loadState: LoadState
                ) {
                    PatchProxy.proxy(arrayOf(bundleConfig, loadState), this, changeQuickRedirect,false,23649,
                        arrayOf(BundleConfigInfo::class.java, LoadState::class.java), Void.TYPE).run { if (isSupported) return }
                    // The config is stored before dispatching, so code run from the state callback
                    // already finds bundleConfig set; bundleLoadTime is updated only for Ready.
                    this@RNContainerLayout.bundleConfig = bundleConfig

                    dispatchStateEvent(loadState)
                    if (loadState is LoadState.Ready) {
                        this@RNContainerLayout.bundleLoadTime = System.currentTimeMillis()
                    }
                }
            }
        )
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun detach() {
        PatchProxy.proxy(emptyArray(), this, changeQuickRedirect,false,23629,
            arrayOf(), Void.TYPE).run { if (isSupported) return }
        // With ON_DESTROY stored, updateVisibility cannot report visible again unless onResume
        // runs afterwards.
        lifecycleEvent = Lifecycle.Event.ON_DESTROY
        JsContainerLifecycleMonitor.dispatchLifecycle(this, lifecycleEvent)
        reactBridgeManager?.onDestroy()
        // hostActivity is read from the host stored in setup; without setup, hostHolder is null
        // and null is passed.
        delegate.detach(hostHolder?.hostActivity)
    }
    //endregion

    override fun reload() {
        PatchProxy.proxy(emptyArray(), this, changeQuickRedirect,false,23607,
            arrayOf(), Void.TYPE).run { if (isSupported) return }
        // Example: not prerendered, with bundleLoadTime 1000 and the current time 1600, gives
        // costTime 600.
        val costTime = System.currentTimeMillis() - (
            if (isPrerender) prerenderTime else bundleLoadTime
            )
        // feTime uses startTime instead of bundleLoadTime for pages that are not prerendered and
        // is stored in PerformanceStore under uniqueId.
        val feTime = System.currentTimeMillis() - (if (isPrerender) prerenderTime else startTime)
        PerformanceStore.setFeTime(uniqueId, feTime)
        RnPageTracker.track(
            "firstScreenRenderFinished",
            "appName",
            appName,
            "rnRoute",
            jumpInfo?.rnRoute,
            "bundleMD5",
            bundleConfig?.md5,
            "duration",
            costTime.toString(),
            "isPrerender",
            if (isPrerender) "1" else "0",
            "feTime",
            feTime.toString()
        )
        logger.info("firstScreenRenderFinished duration:$costTime")
    }

    override fun onPause() {
        PatchProxy.proxy(emptyArray(), this, changeQuickRedirect,false,23606,
            arrayOf(), Void.TYPE).run { if (isSupported) return }
        // RNFallbackMonitor is notified only when setup received a jumpId.
        jumpId?.also { RNFallbackMonitor.onFirstScreenRenderStart(it) }
        logger.debug("firstScreenRenderStart")
        RnPageTracker.track(
            "firstScreenRenderStart",
            "appName",
            appName,
            "rnRoute",
            jumpInfo?.rnRoute,
            "bundleMD5",
            bundleConfig?.md5,
            "isPrerender",
            if (isPrerender) "1" else "0"
        )
    }

    override fun onDestroyView() {
        PatchProxy.proxy(emptyArray(), this, changeQuickRedirect,false,23605,
            arrayOf(), Void.TYPE).run { if (isSupported) return }
        // Only pages that are not prerendered set renderState to 4 and post a StateNotifier, which
        // runs later from the view's message queue.
        if (!isPrerender) {
            renderState = 4
            post(StateNotifier(this))
        }
        // Example: startTime 1000, bundleLoadTime 1400 and the current time 2000 give
        // totalDuration 1000 and renderDuration 600.
        val totalDuration = System.currentTimeMillis() - startTime
        val renderDuration = System.currentTimeMillis() - bundleLoadTime
        // Prerendered containers record the fixed value 10 as feTime instead of the measured
        // total.
        val feTime = if (isPrerender) 10L else totalDuration
        RnPageTracker.track(
            "componentDidMount",
            "appName",
            appName,
            "rnRoute",
            jumpInfo?.rnRoute,
            "bundleMD5",
            bundleConfig?.md5,
            "totalDuration",
            totalDuration.toString(),
            "renderDuration",
            renderDuration.toString(),
            "isPrerender",
            if (isPrerender) "1" else "0",
            "feTime",
            feTime.toString()
        )
        PerformanceStore.setDuration(uniqueId, feTime)

        //region 耗时测试
        logger.info("reactComponentDidMount totalDuration: $totalDuration, renderDuration: $renderDuration")
        //endregion
    }

    private fun dispatchStateEvent(event: LoadState) {
        PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect,false,23604,
            arrayOf(LoadState::class.java), Void.TYPE).run { if (isSupported) return }
        // LoadError maps to 2 and Ready to 3; any other LoadState leaves renderState as it is, but
        // the listener is still called with the current value.
        if (event is LoadState.LoadError) {
            renderState = 2
        } else if (event is LoadState.Ready) {
            renderState = 3
        }
        stateListener?.onStateChanged(renderState)
    }

    private fun replyPrerenderParams(
        launchArgs: Bundle?,
        request: JsCallbackResponder<InvokeParam>?
    ) {
        PatchProxy.proxy(arrayOf(launchArgs, request), this, changeQuickRedirect,false,23612,
            arrayOf(Bundle::class.java, JsCallbackResponder::class.java), Void.TYPE).run { if (isSupported) return }
        // A StateRefresher is posted to run after this call, then the nativeProps bundle,
        // including rnContainerID from setup, is returned with code 0.
        post(StateRefresher(this))

        val nativeProps = launchArgs?.getBundle("nativeProps")
        logger.info("bindArguments nativeProps: $nativeProps")
        RnPageTracker.track(
            "prerenderGetParamsResp",
            "appName",
            appName,
            "rnRoute",
            jumpInfo?.rnRoute,
            "url",
            jumpInfo?.url
        )
        request?.completeWithVarargs(
            0,
            "预渲染获取参数成功",
            "nativeProps",
            nativeProps.bundleToJson()
        )
    }

    /**
     * Converts a Bundle that may be null into a Gson JsonObject, giving an empty object for null.
     * Booleans, numbers and strings become primitives, nested Bundles are converted recursively,
     * null values become JSON null, and other values go through Gson's toJsonTree. Example: a=1
     * and b holding a Bundle with c=true becomes {"a":1,"b":{"c":true}}.
     */
    private fun Bundle?.bundleToJson(): JsonObject {
        PatchProxy.proxy(arrayOf(this), this@RNContainerLayout, changeQuickRedirect,false,23613,
            arrayOf(Bundle::class.java), JsonObject::class.java).run { if (isSupported) return@bundleToJson result as JsonObject }
        val result = JsonObject()
        if (this == null) {
            return result
        }
        val gson = Gson()
        for (key in keySet()) {
            val value = get(key)
            if (value == null) {
                result.add(key, null)
                continue
            }
            if (value is Boolean) {
                result.addProperty(key, value)
            } else if (value is Number) {
                result.addProperty(key, value)
            } else if (value is String) {
                result.addProperty(key, value)
            } else if (value is Bundle) {
                result.add(key, value.bundleToJson())
            } else {
                result.add(key, gson.toJsonTree(value))
            }
        }
        return result
    }

    override fun getBridge(): BundleLoadInfo {
        PatchProxy.proxy(emptyArray(), this, changeQuickRedirect,false,23614,
            arrayOf(), BundleLoadInfo::class.java).run { if (isSupported) return@getBridge result as BundleLoadInfo }
        // Builds a new BundleLoadInfo on each call from the current fields; values stay null until
        // setup and the config callback have run.
        val bundleInfo = BundleLoadInfo()
        val info = jumpInfo
        bundleInfo.bundleConfig = bundleConfig
        bundleInfo.bundleMd5 = info?.url
        bundleInfo.extras = info?.nativeProps
        return bundleInfo
    }

    override val devSupportManager: DevSupportManager? get() {
        PatchProxy.proxy(emptyArray(), this, changeQuickRedirect,false,23615,
            arrayOf(), DevSupportManager::class.java).run { if (isSupported) return result as DevSupportManager? }
        // Null until the delegate holds a react instance holder with an instance manager.
        return delegate.reactInstanceHolder?.reactInstanceManager?.devSupportManager
    }

    companion object {
        /**
         * One static redirect shared by every PatchProxy guard in this class, including the one in
         * the anonymous BundleConfigCallback.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
