/*
 * Drives one React Native page inside a host view. onCreate builds the page's ReactInstanceHolder,
 * setup stores the target view, app name, route and options and starts loadReactView, and detach
 * tears it all down. loadReactView runs on a main-thread coroutine scope. When no React context
 * exists yet, it waits for one through an instance-event listener, and then loadBuzBundle runs the
 * business bundle into that context and mounts the root view. Callers learn progress only through
 * loadListener as Loading, Ready or LoadError, while size and timing figures go to
 * PerformanceStore under containerId.
 */
package com.ralsavex.module.rn.container

import com.meituan.robust.ChangeQuickRedirect

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import app.rn.container.listener.BundleConfigCallback
import app.rn.container.listener.DebugInstanceListener
import app.rn.container.listener.LoadState
import app.rn.data.PerformanceStore
import app.rn.support.RnLogger
import app.rn.support.RnPageTracker
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.JSExceptionHandler
import com.facebook.react.bridge.ReactContext
import com.ralsavex.module.rn.RNContainerManager
import com.ralsavex.module.rn.bridge.RNBridge
import com.ralsavex.module.rn.bundle.RNBundleManager
import com.ralsavex.module.rn.core.ReactInstanceHolder
import com.ralsavex.module.webview.container.buz.bridge.IJSMethodParam
import com.ralsavex.module.webview.container.buz.bridge.InterfaceCallbackState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class RNContainerDelegate {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    val logger = RnLogger("RNContainerDelegate")
    
    // 主线程协程作用域
    val scope = CoroutineScope(Dispatchers.Main)
    /**
     * The most recent load coroutine. loadReactView cancels it before starting another, detach
     * cancels it, and the context listener compares against it so that only the current load
     * reacts.
     */
    var loadJob: Job? = null
    
    /**
     * Set in onCreate. While it is null, loadReactView logs an error and stops without notifying
     * loadListener.
     */
    var reactInstanceHolder: ReactInstanceHolder? = null
    /**
     * Set in setup and force-unwrapped when the root view is started. That happens inside a try
     * block, so a null value reaches loadListener as a LoadError.
     */
    var container: ViewGroup? = null

    /**
     * Returned by startApp and unmounted and removed again in detach.
     */
    var rootView: ReactRootView? = null

    var appName: String? = null

    var routeName: String? = null

    var activity: Activity? = null

    var launchOptions: Bundle? = null

    internal var loadListener: BundleConfigCallback? = null

    var bridge:RNBridge? = null

    /**
     * Used only to tag tracking events, as "1" or "0".
     */
    var prerender = false
    
    /**
     * When non-empty, loadReactView only starts context creation through DebugInstanceListener and
     * does not load the business bundle itself.
     */
    var bundleName: String? = null

    /**
     * Key for every PerformanceStore write; while it is null, no metrics are recorded.
     */
    var containerId: String? = null


    /**
     * 协程方法：加载业务Bundle
     */
    private suspend fun loadBuzBundle(
        context: ReactContext,
        reactInstanceHolder: ReactInstanceHolder?,
        totalRenderStartTime: Long
    ) {
        // appName must be set before loading; a null appName throws here, outside any try, and is
        // caught only by the caller's catch.
        val bundleResult = RNBundleManager.ensureBundle(appName!!)

        // A null bundleResult leaves both values null, which ends the load with a download
        // LoadError below.
        val configInfo = bundleResult?.configInfo
        val bundleFile = bundleResult?.bundleFile

        // 记录 common/business bundle 大小
        containerId?.let { cid ->
            PerformanceStore.setCommonBundleSize(cid, reactInstanceHolder?.commonBundleFile)
            // The business bundle size is recorded only with developer support on and only when
            // the file exists on disk.
            PerformanceStore.setCommonBundleLoadTime(cid, reactInstanceHolder?.commonBundleLoadTime)
            if (RNContainerManager.developerSupport) {
                if (bundleFile != null && bundleFile.exists()) {
                    val bizSize = bundleFile.length()
                    PerformanceStore.getMetrics(cid).buzBundleSize = bizSize
                }
            }
        }
        
        // Starts the span that becomes bundleLoadTime, which covers tracking plus the script load,
        // up to the point before the root view is created.
        val bundleProcessingStartTime = System.currentTimeMillis()

        // No Loading state is sent in this case; the listener goes straight to LoadError.
        if (bundleFile == null) {
            loadListener?.onBundleConfigLoaded(configInfo, LoadState.LoadError("buz bundle下载异常"))
            return
        }

        loadListener?.onBundleConfigLoaded(configInfo, LoadState.Loading)

        try {
            val bizLoadStartTime = System.currentTimeMillis()
            
            // 生命周期事件: Bundle开始加载
            RnPageTracker.track(
                "loadBuzBundle",
                "appName", appName,
                "rnRoute", routeName,
                "bundleMD5", configInfo?.md5,
                "bundleUrl", configInfo?.buzBundleUrl,
                "isPrerender", if (prerender) "1" else "0"
            )
            
            // The lambda receives a path and a name and hands them to this context's catalyst
            // instance, passing false as its synchronous-load flag.
            RNBundleManager.loadProtectedBundle(
                appName!!
            ) { filePath: String, fileName: String ->
                context.catalystInstance?.loadScriptFromFile(filePath, fileName, false)
            }
            
            // For example, if the load starts at 5000 ms and returns at 5180 ms, the duration
            // tracked and stored is 180.
            val bizLoadDuration = System.currentTimeMillis() - bizLoadStartTime
            
            // 生命周期事件: Bundle加载完成
            RnPageTracker.track(
                "buzBundleLoadFinished",
                "appName", appName,
                "rnRoute", routeName,
                "bundleMD5", configInfo?.md5,
                "bundleUrl", configInfo?.buzBundleUrl,
                "duration", bizLoadDuration.toString(),
                "isPrerender", if (prerender) "1" else "0"
            )
            
            containerId?.let { cid ->
                PerformanceStore.setBuzBundleLoadTime(cid, bizLoadDuration)
            }

            logger.debug("businessBundleLoaded appName: $appName")
            
        } catch (e: Exception) {
            // The early return skips root-view creation, so a failed script load never reaches
            // Ready.
            e.printStackTrace()
            logger.error("businessBundleLoadFailed appName: $appName error: ${e.message}")
            loadListener?.onBundleConfigLoaded(configInfo, LoadState.LoadError("buz bundle加载异常"))
            return
        }

        // For example, with processing starting at 1000 and ending at 1250, bundleLoadTime is 250
        // ms.
        val bundleLoadEndTime = System.currentTimeMillis()
        val bundleLoadTime = bundleLoadEndTime - bundleProcessingStartTime

        // 在主线程中创建RootView（UI操作）
        val rootViewStartTime = System.currentTimeMillis()
        try {
            // With preload enabled, the launch options ask for a concurrent root. Nothing is added
            // when launchOptions is null.
            if (RNContainerManager.isPreloadEnabled()) {
                launchOptions?.putBoolean("concurrentRoot", true)
            }
            // Passes the bundle md5 along with the page identity. The root view is then inserted
            // at index 0, so it sits below any views already in the container.
            rootView = reactInstanceHolder?.startApp(container!!, appName!!, routeName, launchOptions, configInfo?.md5)
            container?.addView(rootView, 0)
            logger.info("createReactRootView appName: $appName")
            // Ready is sent only after the root view has been added to the container.
            loadListener?.onBundleConfigLoaded(configInfo, LoadState.Ready)
        } catch (e: Exception) {
            e.printStackTrace()
            // A message-less exception reports the text "null" here, because toString is called on
            // a null message.
            loadListener?.onBundleConfigLoaded(configInfo, LoadState.LoadError(e.message.toString()))
            logger.error("createRootViewFailed appName: $appName error: ${e.message}")
        }
        val rootViewEndTime = System.currentTimeMillis()
        val rootViewTime = rootViewEndTime - rootViewStartTime
        // Measured from the start of the loadReactView coroutine. It includes any wait for context
        // creation, so it can far exceed bundleLoadTime plus rootViewTime.
        val totalRenderTime = System.currentTimeMillis() - totalRenderStartTime
        
        logger.info("renderPerformance buzBundleLoadTime: ${bundleLoadTime} rootViewTime: $rootViewTime totalRenderTime: $totalRenderTime")
    }


    /**
     * 创建ReactContext
     */
    private fun createReactContext(reactInstanceManager: ReactInstanceManager, reactInstanceHolder: ReactInstanceHolder?) {
        // The listener gets this delegate and the holder, so it can drive the rest of the load
        // once the context exists.
        reactInstanceManager.addReactInstanceEventListener(DebugInstanceListener(this, reactInstanceHolder))
        reactInstanceManager.createReactContextInBackground()
    }


    /**
     * 主加载方法
     */
    fun loadReactView() {
        // 取消之前的加载任务
        loadJob?.cancel()
        
        // Only the latest job is kept; cancelling it does not remove the instance listener added
        // below, but that listener only starts a load once and only for the job that added it.
        loadJob = scope.launch {
            // Taken inside the coroutine, so time spent queued on the main dispatcher is not
            // counted.
            val totalRenderStartTime = System.currentTimeMillis()
            try {
                val reactInstanceManager = reactInstanceHolder?.reactInstanceManager
                if (reactInstanceManager == null) {
                    logger.error("loadReactView: reactInstanceManager is null")
                    return@launch
                }

                // 已有 bundleName 时，通过实例监听创建Context
                if (!bundleName.isNullOrEmpty()) {
                    // This path relies on the listener added in createReactContext and returns
                    // without touching loadListener.
                    createReactContext(reactInstanceManager, reactInstanceHolder)
                    return@launch
                }
                
                // 检查是否已有Context
                val existingContext = reactInstanceManager.getCurrentReactContext()
                // A context that already exists is reused directly, and no new context is
                // requested.
                if (existingContext != null) {
                    logger.debug("Context already exists, using existing context")
                    loadBuzBundle(existingContext, reactInstanceHolder, totalRenderStartTime)
                    return@launch
                }
                
                logger.debug("Creating context")
                // Captured so the listener can tell whether a newer loadReactView call has
                // replaced this job.
                val thisJob = this.coroutineContext[Job]
                // Guards against the listener firing more than once, for example if the context is
                // created again later.
                var handled = false
                
                // 监听Context创建完成
                reactInstanceManager.addReactInstanceEventListener { reactContext ->
                    if (handled || loadJob !== thisJob) return@addReactInstanceEventListener
                    handled = true
                    logger.debug("Context created successfully, loading business bundle")
                    // 在协程中处理后续操作
                    scope.launch {
                        try {
                            // This catch also covers failures that loadBuzBundle throws before its
                            // own try blocks, such as a null appName.
                            loadBuzBundle(
                                reactContext,
                                reactInstanceHolder,
                                totalRenderStartTime
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            logger.error("loadBuzBundleFailed appName: $appName error: ${e.message}")
                        }
                    }
                }
                
                // Context creation is requested only after the listener is registered, so the
                // completion event cannot be missed.
                reactInstanceManager.createReactContextInBackground()
                
            } catch (e: Exception) {
                // Failures here are only logged; loadListener is not told.
                e.printStackTrace()
                val errorTime = System.currentTimeMillis() - totalRenderStartTime
                logger.error("loadBuzBundleFailed appName: $appName error: ${e.message} totalTime: $errorTime")
            }
        }
    }

    /**
     * Called once per container before [setup]: keeps the container's bridge, id and bundle name,
     * and makes the container's React instance, whose JS errors go to [exceptionHandler].
     */
    fun onCreate(bridge: RNBridge?, containerId: String, bundleName: String?, exceptionHandler: JSExceptionHandler) {
        this.bridge = bridge
        this.containerId = containerId
        this.bundleName = bundleName
        // Each call builds a fresh holder carrying the bridge and the JS exception handler that
        // loadReactView and detach later use.
        reactInstanceHolder = ReactInstanceHolder(RNContainerManager.application).also {
            it.bridge = bridge
            it.exceptionHandler = exceptionHandler
        }
    }

    /**
     * Takes the page to show in [container] and starts loading it; [loadListener] hears each load
     * state.
     */
    internal fun setup(
        container: ViewGroup,
        appName: String?,
        routeName: String?,
        launchOptions: Bundle?,
        prerender: Boolean,
        loadListener: BundleConfigCallback
    ) {
        this.container = container
        this.appName = appName
        this.routeName = routeName
        this.launchOptions = launchOptions
        this.prerender = prerender
        this.loadListener = loadListener
        // Null when the container's context is not itself an Activity.
        activity = container.context as? Activity
        // Starts loading at once, so onCreate must already have run for the holder to exist.
        loadReactView()
    }

    /**
     * Answers a JS callback through the base module of this container's React instance; nothing is
     * sent before the page has created that module.
     */
    fun invokeJs(invokeName: String?, invokeState: InterfaceCallbackState, invokeParam: IJSMethodParam?) {
        // Looked up on each call, so a module created later is picked up without any extra setup.
        val module = reactInstanceHolder?.nativePackage?.module
        if (module == null) {
            logger.warn("invokeJs $invokeName: no base module yet")
            return
        }
        module.invokeJs(invokeName, invokeState, invokeParam)
    }

    /**
     * Stops loading, takes the page out of its container and destroys the container's React
     * instance for [activity].
     */
    fun detach(activity: Activity?) {
        // Cancelling the job alone would leave listener-launched loads running, so all children of
        // the scope are cancelled as well.
        loadJob?.cancel()
        scope.coroutineContext.cancelChildren()
        rootView?.let {
            // The root view is unmounted before it is removed, and the field is cleared so that a
            // second detach skips this step.
            it.unmountReactApplication()
            container?.removeView(it)
        }
        rootView = null
        reactInstanceHolder?.let {
            // The host-destroy callback runs before destroy, and isDestroyed marks the holder as
            // unusable afterwards.
            it.reactInstanceManager.onHostDestroy(activity)
            it.reactInstanceManager.destroy()
            it.isDestroyed = true
        }
    }

}
