/*
 * Builds one React Native instance manager lazily and starts apps into new root views on top of
 * it. The manager is built on the first read of reactInstanceManager and reads debugServerHost,
 * the package list plus nativePackage, the Hermes executor factory, the JSI package and the bundle
 * loader at that moment, so debugServerHost must be set before the first startApp. startApp
 * records the app name and info, creates a ReactRootView and starts the app on the shared manager.
 * Without a debug server host, the bundle loader prepares the common bundle and loads it from
 * file, recording the file and its load time on the holder.
 */
package com.ralsavex.module.rn.core

import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import app.rn.modules.ZZBaseTurboPackage
import app.rn.modules.ReactPackageList
import app.rn.runtime.RnExceptionHandler
import app.rn.support.RnLogger
import app.rn.support.RnPageTracker
import app.rn.engine.HermesExecutor
import app.rn.engine.HermesExecutorFactory
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.bridge.JSBundleLoaderDelegate
import com.facebook.react.bridge.JSExceptionHandler
import com.facebook.react.bridge.JSIModuleProvider
import com.facebook.react.bridge.JSIModuleSpec
import com.facebook.react.bridge.JSIModuleType
import com.facebook.react.bridge.JSIModulePackage
import com.facebook.react.bridge.JavaScriptContextHolder
import com.facebook.react.bridge.JavaScriptExecutorFactory
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.UIManager
import com.facebook.react.common.LifecycleState
import com.facebook.react.defaults.DefaultComponentsRegistry
import com.facebook.react.defaults.DefaultTurboModuleManagerDelegate
import com.facebook.react.fabric.ComponentFactory
import com.facebook.react.fabric.FabricJSIModuleProvider
import com.facebook.react.fabric.ReactNativeConfig
import com.facebook.react.uimanager.ViewManagerRegistry
import com.ralsavex.module.rn.RNContainerManager
import com.ralsavex.module.rn.bridge.RNBridge
import com.ralsavex.module.rn.bundle.RNBundleManager
import java.io.File

class ReactInstanceHolder(val application: Application) {

    val logger = RnLogger("ReactInstanceHolder")

    /**
     * Replaced on each startApp call, so it holds only the most recently started root view.
     */
    var rootView: ReactRootView? = null
    var appName: String? = null
    var extraInfo: String? = null
    var sourceInfo: String? = null
    /**
     * nativePackage reads this through a lambda, so the package sees whatever value the bridge has
     * when it asks, not the value at construction.
     */
    var bridge: RNBridge? = null
    /**
     * A non-empty value turns on developer support and leaves the bundle loader unset; it is read
     * only when the instance manager is built, so later changes have no effect on an existing
     * manager.
     */
    var debugServerHost: String? = null

    /**
     * 是否已被销毁，开发模式下已销毁的 Holder 不允许再启动 App
     */
    var isDestroyed = false

    /**
     * Because the block runs only on first access, nativePackage, jsiModulePackage and
     * bundleLoader are already initialized even though they are declared below; SYNCHRONIZED
     * ensures concurrent first callers share one manager.
     */
    private val instanceManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ReactInstanceManager.builder()
            .setApplication(application)
            .setUseDeveloperSupport(!debugServerHost.isNullOrEmpty())
            .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
            .setJSMainModulePath("index")
            .addPackages(ReactPackageList.getPackages() + nativePackage)
            .setJavaScriptExecutorFactory(javaScriptExecutorFactory)
            .setRequireActivity(true)
            .setJSIModulesPackage(if (RNContainerManager.isNewArchConfigured()) jsiModulePackage else null)
            .setReactPackageTurboModuleManagerDelegateBuilder(if (RNContainerManager.isNewArchConfigured()) DefaultTurboModuleManagerDelegate.Builder() else null)
            .setJSExceptionHandler(RnExceptionHandler(this))
            .run {
                // With a debug server host, no bundle loader is set here and bundleLoader is never
                // used.
                if (debugServerHost.isNullOrEmpty()) {
                    setJSBundleLoader(bundleLoader)
                } else this
            }
            .build()
    }

    /**
     * 启动 RN App
     **/
    fun startApp(
        parent: ViewGroup,
        appName: String,
        extraInfo: String?,
        bundle: Bundle?,
        sourceInfo: String?,
    ): ReactRootView {
        // A destroyed holder is rejected only when developer support is on; otherwise it may still
        // start an app.
        if (isDestroyed && RNContainerManager.developerSupport) {
            throw IllegalStateException("Holder is destroyed")
        }
        this.appName = appName
        this.extraInfo = extraInfo
        this.sourceInfo = sourceInfo
        return ReactRootView(parent.context).apply {
            // 预加载的页面使用 FabricUIManager 进行渲染
            setIsFabric(RNContainerManager.isPreloadEnabled())
            // Reading reactInstanceManager here builds the shared manager on the first call; later
            // calls reuse it with a fresh root view each time.
            startReactApplication(reactInstanceManager, appName, bundle)
        }.also {
            rootView = it
        }
    }

    /*
    TurboPackage 的实现 ==================================================================================
     */

    val nativePackage = ZZBaseTurboPackage { bridge }

    /*
    FabricUIManager 的实现 ===============================================================================
     */

    val jsiModulePackage: JSIModulePackage =
        object : JSIModulePackage {
            // Returns a single spec, which supplies the UIManager module when the new architecture
            // is configured.
            override fun getJSIModules(
                reactApplicationContext: ReactApplicationContext,
                jsContext: JavaScriptContextHolder?
            ): List<JSIModuleSpec<*>> {
                return listOf(
                    object : JSIModuleSpec<UIManager> {
                        override fun getJSIModuleProvider(): JSIModuleProvider<UIManager> {
                            // A fresh ComponentFactory is created and registered with the default
                            // components on each provider request.
                            val componentFactory = ComponentFactory()
                            DefaultComponentsRegistry.register(componentFactory)
                            // View managers come from this holder's own instance manager, so the
                            // Fabric registry matches the packages given to the builder.
                            val viewManagers = reactInstanceManager.getOrCreateViewManagers(
                                reactApplicationContext
                            )
                            return FabricJSIModuleProvider(
                                reactApplicationContext,
                                componentFactory,
                                ReactNativeConfig.DEFAULT_CONFIG,
                                ViewManagerRegistry(viewManagers)
                            )
                        }

                        override fun getJSIModuleType(): JSIModuleType {
                            return JSIModuleType.UIManager
                        }
                    }
                )
            }
        }

    /*
    JavaScriptExecutor 的实现 ============================================================================
     */

    private val javaScriptExecutorFactory: JavaScriptExecutorFactory
        get() {
            // The native library is loaded before the factory is created; since the builder runs
            // once, this getter normally runs once per holder.
            HermesExecutor.loadLibrary()
            return HermesExecutorFactory()
        }

    /*
    JsBundleLoader 的实现 ================================================================================
     */
    var commonBundleFile: File? = null
    /**
     * Load duration of the common bundle in milliseconds; stays 0 until a load succeeds and is not
     * reset by a later failure.
     */
    var commonBundleLoadTime = 0L

    val bundleLoader: JSBundleLoader = object : JSBundleLoader() {
        // Flow: prepare the bundle file, fail in developer support mode if none is prepared, load
        // it from disk if it exists, otherwise log and continue, then return the file name.
        override fun loadScript(loaderDelegate: JSBundleLoaderDelegate?): String {
            try {
                logger.debug("Loading common bundle, Thread: ${Thread.currentThread()}")
                val commonBundlePrepareStart = System.currentTimeMillis()
                // Stored on the holder so its name can be returned after the try block.
                commonBundleFile = RNBundleManager.prepareCommonBundle()
                val commonBundlePrepareCost = System.currentTimeMillis() - commonBundlePrepareStart
                logger.debug("Common bundle prepare cost: $commonBundlePrepareCost")
                // In developer support mode a missing common bundle is treated as fatal; the
                // catch below logs it and rethrows.
                if (RNContainerManager.developerSupport && commonBundleFile == null) {
                    throw IllegalStateException("Common bundle not available for instance creation.")
                }
                val commonBundlePath = commonBundleFile?.absolutePath
                // Loading needs both a path and an existing file; a returned File that is missing
                // on disk is only logged, and its name is still returned below.
                if (commonBundlePath != null && commonBundleFile?.exists() == true) {
                    val commonBundleLoadStart = System.currentTimeMillis()
                    logger.debug("Common bundle start load: $commonBundlePath")
                    // The file name serves as the source URL, and true asks for synchronous
                    // loading, so the timing below covers the actual load.
                    loaderDelegate?.loadScriptFromFile(commonBundlePath, commonBundleFile?.name, true)
                    logger.debug("commonBundleLoadSuccess duration: ${System.currentTimeMillis() - commonBundleLoadStart}")
                    RnPageTracker.track(
                        "commonBundleLoadFinished",
                        "duration", (System.currentTimeMillis() - commonBundleLoadStart).toString()
                    )
                    // This duration is measured separately from the tracked one above, so the two
                    // may differ by a few milliseconds, e.g. 120 tracked and 121 stored.
                    commonBundleLoadTime = System.currentTimeMillis() - commonBundleLoadStart
                } else {
                    logger.error("commonBundleNotFound path $commonBundlePath")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                logger.error("commonBundleLoadFailed error: ${e.message}")
                // Rethrowing propagates the failure to the instance manager's bundle loading, so
                // the failure is not swallowed after logging.
                throw e
            }
            // Returns an empty name when no common bundle file was prepared; load failures are
            // logged and rethrown above, including the developer support missing-file exception.
            return commonBundleFile?.name ?: ""
        }
    }

    /*
    JSExceptionHandler 的实现 ============================================================================
     */

    var exceptionHandler: JSExceptionHandler? = null

    /*
    ReactInstanceManager 的实现 ==========================================================================
     */

    val reactInstanceManager: ReactInstanceManager
        get() {
            // The first read triggers the lazy build above, using the holder's configuration at
            // that time.
            return instanceManager
        }
}
