/*
 * Hosts a React Native root view for debugging. onCreate builds a ReactInstanceManager that loads
 * the "all_android.bundle" asset with Hermes and developer support. It then creates the JS context
 * in the background and, once the context is ready, mounts the component named by the
 * EXTRA_APP_NAME extra. Lifecycle, back, result and menu-key callbacks are forwarded to the
 * manager, and instrumentation calls wrap most of them. Under the new architecture,
 * ZZRNTestActivityUIManagerSpec reads mReactInstanceManager back from this activity.
 */
package com.ralsavex.module.rn.debug

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.appcompat.app.AppCompatActivity

import app.rn.engine.HermesExecutorFactory
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.bridge.JSIModulePackage
import com.facebook.react.bridge.JSIModuleSpec
import com.facebook.react.bridge.JavaScriptContextHolder
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.common.LifecycleState
import com.facebook.react.defaults.DefaultTurboModuleManagerDelegate
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.rn.RNContainerManager

import app.rn.modules.ReactPackageList
import app.rn.modules.ZZBaseTurboPackage

@NBSInstrumented
class ZZRNTestActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler {
    private var mAppName: String? = null
    private var mReactRootView: ReactRootView? = null
    /**
     * Internal so ZZRNTestActivityUIManagerSpec can fetch view managers from it; it is null until
     * onCreate builds it, so every callback null-checks it.
     */
    internal var mReactInstanceManager: ReactInstanceManager? = null

    /**
     * React Native calls this when JS does not consume a back press, because onResume registers
     * this activity as the handler; it calls the framework back action directly so the press does
     * not loop back into the manager.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val reactInstanceManager = mReactInstanceManager
        // Forwards results so native modules started from this activity receive them; skipped if
        // the manager was never built.
        reactInstanceManager?.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        val reactInstanceManager = mReactInstanceManager
        if (reactInstanceManager != null) {
            // Lets JS handle the press first; presses it does not handle come back through
            // invokeDefaultOnBackPressed.
            reactInstanceManager.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Passed to the builder only under the new architecture; its only module is the Fabric UI
     * manager spec.
     */
    private val jsiModulePackage: JSIModulePackage = object : JSIModulePackage {
        override fun getJSIModules(
            reactApplicationContext: ReactApplicationContext,
            jsContext: JavaScriptContextHolder?
        ): List<JSIModuleSpec<*>> {
            return listOf(ZZRNTestActivityUIManagerSpec(this@ZZRNTestActivity, reactApplicationContext))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this@ZZRNTestActivity);
        super.onCreate(savedInstanceState)
        // Required: the !! at mount time throws if the intent carries no app name.
        mAppName = intent.getStringExtra(EXTRA_APP_NAME)
        mReactRootView = ReactRootView(this)
        val builder = ReactInstanceManager.builder()
            .setApplication(application)
            .setJSMainModulePath("index") // we start from index.js (root index)
            .setUseDeveloperSupport(true) // enables dev menu
            .setInitialLifecycleState(LifecycleState.RESUMED)
            .addPackages(ReactPackageList.getPackages() + ZZBaseTurboPackage { null })
            .setJSBundleLoader(
                JSBundleLoader.createAssetLoader(
                    this,
                    "all_android.bundle",
                    false
                )
            )
            .setJavaScriptExecutorFactory(HermesExecutorFactory())
            .setCurrentActivity(this)

        val containerManager = RNContainerManager.instance
        // Both new-architecture options use the same check, so they are either both set or both
        // null.
        builder.setJSIModulesPackage(if (containerManager.isNewArchConfigured()) jsiModulePackage else null)
            .setReactPackageTurboModuleManagerDelegateBuilder(if (containerManager.isNewArchConfigured()) DefaultTurboModuleManagerDelegate.Builder() else null)
            .setJSExceptionHandler { e ->
                Log.e(TAG, e.message, e)
            }
        mReactInstanceManager = builder.build()
        // Mounting waits for the context; the null check lets only the first ready event start the
        // app and set the content view, and later events reuse the mounted view.
        mReactInstanceManager?.addReactInstanceEventListener { reactContext ->
            if (mReactRootView?.reactInstanceManager == null) {
                mReactRootView?.startReactApplication(mReactInstanceManager, mAppName!!, null)
                setContentView(mReactRootView)
            }
        }
        // Runs after build() assigned mReactInstanceManager, so the UI manager spec finds it set
        // during context creation.
        mReactInstanceManager?.createReactContextInBackground()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        mReactInstanceManager?.onHostDestroy(this)
        mReactRootView?.unmountReactApplication()
    }


    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // The menu key opens the developer options dialog, which relies on the developer support
        // enabled in onCreate; other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU && mReactInstanceManager != null) {
            mReactInstanceManager?.showDevOptionsDialog()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }


    override fun onPause() {
        super.onPause()
        mReactInstanceManager?.onHostPause(this)
    }


    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this@ZZRNTestActivity);
        super.onResume()
        // The second argument registers this activity as the default back handler.
        mReactInstanceManager?.onHostResume(this, this)
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this@ZZRNTestActivity);

        super.onRestart()

        NBSAppInstrumentation.activityRestartEndIns();
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this@ZZRNTestActivity);

        super.onStart()

        NBSAppInstrumentation.activityStartEndIns();
    }

    override fun onStop() {
        // Stop is recorded before the framework call, unlike the begin/end pairs around other
        // callbacks.
        NBSAppInstrumentation.activityStop(this@ZZRNTestActivity);

        super.onStop()
    }

    companion object {
        private const val TAG = "ZZReactActivity"
        /**
         * Intent extra key for the name of the JS component to start.
         */
        const val EXTRA_APP_NAME = "appName"
    }
}
