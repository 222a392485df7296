/*
 * Holds process-wide React Native container state as a singleton: the application, config, bundle
 * store, a cached host and a pool of React instances. init must run first: it stores the config,
 * points RNBundleManager at the config loader and two private SharedPreferences files, and sets up
 * the bridge. It then registers a lifecycle block on the main thread and starts a config update on
 * the IO scope. launch fetches the bundle config, passes it to RNFallbackMonitor and, when the
 * flags allow, preloads one instance into the pool.
 */
package com.ralsavex.module.rn

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import app.analytics.newStringBuilder
import app.analytics.reportExceptionMessage
import app.image.fresco2.PipelineConfigProvider
import app.rn.RNContainerConfig
import app.rn.container.config.BundleConfigLoader
import app.rn.jump.RNFallbackMonitor
import app.rn.support.RnLogger

import com.facebook.react.ReactNativeHost
import com.facebook.react.shell.MainPackageConfig
import com.ralsavex.module.rn.bridge.RNBridgeManager
import com.ralsavex.module.rn.bundle.RNBundleManager
import com.ralsavex.module.rn.core.ReactInstancePool
import com.ralsavex.module.rn.debug.RNLogcatInterceptor

import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.Dispatchers

/**
 * RN容器管理器
 *
 * - 作为单例，在预加载等业务场景下的协助类
 */
@SuppressLint("StaticFieldLeak")
object RNContainerManager {

    /**
     * RNContainerSdk 是否已初始化
     */
    var initialized = false

    /**
     * 应用
     */
    lateinit var application: Application

    /**
     * 配置
     */
    lateinit var config: RNContainerConfig

    /**
     * bundle 存储
     */
    lateinit var bundleStore: BundleConfigLoader

    /**
     * 是否开启开发者模式
     */
    var developerSupport: Boolean = false

    /**
     * 预加载实例数量上限，默认30
     */
    var preloadLimit: Int = 30

    /**
     * reactNativeHost
     */
    var reactNativeHost: ReactNativeHost? = null

    /**
     * 最后一次活跃时间
     */
    var lastActiveTime: Long = 0


    /**
     * react实例池
     */
    private val instancePool = ReactInstancePool()

    /**
     * 协程作用域
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * logger
     */
    internal val logger = RnLogger("RNContainerManager")

    /**
     * 日志拦截器
     */
    val logInterceptor: RNLogcatInterceptor by lazy {
        // Created on first access only.
        RNLogcatInterceptor()
    }

    /**
     * 主包配置
     */
    val mainPackConfig by lazy {
        // Built on first use, which happens when DefaultRNHost.getPackages creates
        // MainReactPackage.
        MainPackageConfig.Builder()
            .setFrescoConfig(PipelineConfigProvider.getPipelineConfig())
            .build()
    }

    val instance: RNContainerManager get() = this

    /**
     * Keeps the application and config, hands the bundle manager its stores and config source,
     * then watches the process lifecycle and starts the first config update ("start").
     */
    fun init(application: Application, config: RNContainerConfig) {
        // A second call returns here, so the first application and config stay in effect.
        if (initialized) return
        this.application = application
        this.config = config
        bundleStore = config.loader
        developerSupport = config.debug
        RNBundleManager.context = application
        RNBundleManager.configSource = config.loader
        RNBundleManager.bundleConfigSp = application.getSharedPreferences("rn_bundle_config", Context.MODE_PRIVATE)
        RNBundleManager.bundleFileSp = application.getSharedPreferences("rn_bundle_file", Context.MODE_PRIVATE)
        instancePool.application = application
        RNBridgeManager.initBridge()
        // This is set before launch("start"), so checkInitialized inside preload passes when that
        // coroutine reaches it.
        initialized = true
        // The block runs on the main dispatcher, while the config update started next runs on IO.
        scope.launch(Dispatchers.Main) { registerLifecycleObserverBlock() }
        launch("start")
    }

    fun getOrCreateRNHost(): ReactNativeHost {
        // Created on the first call and reused afterwards. It needs init to have set application.
        return reactNativeHost ?: DefaultRNHost(application).also { reactNativeHost = it }
    }

    fun getCookie(): String? = config.hostProvider.getCookie()

    /**
     * A null user agent from the host provider becomes an empty string.
     */
    fun getUserAgent(): String = config.hostProvider.getUserAgent() ?: ""

    fun checkInitialized() {
        if (!initialized) {
            throw IllegalStateException("RNContainerSdk not initialized, please call init() first")
        }
    }


    fun getInstancePool(): ReactInstancePool {
        // Throws IllegalStateException before init, so callers cannot reach the pool before its
        // application is set.
        checkInitialized()
        return instancePool
    }

    fun isDeviceDisabled(): Boolean {
        return RNBundleManager.isDeviceDisabled()
    }

    fun isNewArchConfigured(): Boolean {
        return config.showLoading
    }

    fun isPreloadEnabled(): Boolean {
        return config.fullscreen
    }

    fun isPreloadOpen(): Boolean {
        return RNBundleManager.platOpen
    }

    /**
     * The label from is passed to updateBundleConfig. The work runs on the IO-backed scope and
     * does not block the caller.
     */
    fun launch(from: String) {
        scope.launch {
            val data = RNBundleManager.updateBundleConfig(from)
            RNFallbackMonitor.updateConfig(data)
            // All three conditions must hold. For example, if data is null, the safe call gives
            // null, which is not "1", so no preload happens.
            if (RNBundleManager.platOpen
                && data?.isOpenPreloadCommon == "1"
                && !isDeviceDisabled()
            ) {
                preload(1)
            }
        }
    }

    private suspend fun preload(count: Int) {
        checkInitialized()
        try {
            // A failure is printed and reported with the "preloadFailed error: " prefix but not
            // rethrown, so the launching coroutine ends normally.
            instancePool.preloadBatch(count)
        } catch (e2: Exception) {
            e2.printStackTrace()
            reportExceptionMessage(e2, newStringBuilder("preloadFailed error: "), logger)
        }
    }
}
