/*
 * Hosts a single RNContainerFragment in an activity and forwards back presses, activity results,
 * configuration changes, new intents and focus changes to it. onCreate either takes the fragment
 * the fragment manager restored into ViewIds.fragment_container or builds one from the launching
 * intent's extras, and that reference is the only state the other callbacks share. Most overrides
 * first call PatchProxy.proxy and return at once when it reports the call as supported. Lifecycle
 * and input methods wrap or precede their super calls with NBS instrumentation calls.
 */
package com.ralsavex.module.rn.container

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.base.page.BaseActivity
import app.rn.ViewIds
import app.rn.RnLayoutResources
import app.rn.container.listener.RNActivityLauncher
import app.rn.support.DefaultHolder

@NBSInstrumented
open class RNContainerActivity : BaseActivity(), DefaultHardwareBackBtnHandler {
    /**
     * Assigned only in onCreate, so it stays null before then or when onCreate returns early
     * through PatchProxy. Every forward therefore uses a safe call and does nothing in those
     * cases.
     */
    private var containerFragment: RNContainerFragment? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * React Native calls this when nothing on its side consumed the back event. The fragment
     * receives it, and with no fragment the call is dropped.
     */
    override fun invokeDefaultOnBackPressed() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                23521,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) return

        containerFragment?.invokeDefaultOnBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When the result's isSupported is true, the method ends before any of its own body runs,
        // including the super call. The argument array and the class array must list the
        // parameters in the same order.
        if (PatchProxy.proxy(
                arrayOf(requestCode, resultCode, data),
                this,
                changeQuickRedirect,
                false,
                23519,
                arrayOf(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Intent::class.java
                ),
                Void.TYPE
            ).isSupported
        ) return

        // super runs first, so the activity's own handling completes before the fragment sees the
        // same result.
        super.onActivityResult(requestCode, resultCode, data)
        containerFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                23520,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) return

        // Comparing with true covers both a fragment that declines the event and a missing
        // fragment. For example, a null fragment yields null, null != true holds, and the default
        // back handling runs.
        if (containerFragment?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (PatchProxy.proxy(
                arrayOf<Any>(newConfig),
                this,
                changeQuickRedirect,
                false,
                23523,
                arrayOf<Class<*>>(
                    Configuration::class.java
                ),
                Void.TYPE
            ).isSupported
        ) return

        super.onConfigurationChanged(newConfig)
        containerFragment?.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end markers are paired, so the early-return branch below also emits the
        // end marker before leaving.
        NBSAppInstrumentation.activityCreateBeginIns(this@RNContainerActivity)
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                23516,
                arrayOf(Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }

        super.onCreate(savedInstanceState)
        setContentView(RnLayoutResources.rn_activity_container)
        DefaultHolder.updateStatusBarBeforeFragment(window, resources)
        // The safe cast yields null both when nothing was restored and when another fragment type
        // occupies the container. In either case a fresh fragment is built from intent.extras,
        // which may itself be null.
        val restoredFragment = supportFragmentManager.findFragmentById(ViewIds.fragment_container) as? RNContainerFragment
        containerFragment = restoredFragment ?: RNContainerFragment.createFragment(intent.extras)
        // Adds a new fragment only when none was restored from saved state; commitAllowingStateLoss
        // avoids a crash if state was already saved.
        if (restoredFragment == null) supportFragmentManager.beginTransaction()
            .add(
                ViewIds.fragment_container,
                containerFragment!!
            )
            .commitAllowingStateLoss()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                23517,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) return
        // super.onDestroy runs before the release, so the launcher is told only after the
        // activity's own teardown.
        super.onDestroy()
        // These container classes are handed out by the launcher and must be released when destroyed
        if (this is RNContainerSSOneActivity || this is RNContainerSSTwoActivity || this is RNContainerSSThreeActivity) {
            // javaClass is the runtime class, so the concrete subclass among the three is passed
            // rather than RNContainerActivity.
            RNActivityLauncher.releaseActivity(javaClass)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(intent),
                this,
                changeQuickRedirect,
                false,
                23518,
                arrayOf<Class<*>>(Intent::class.java),
                Void.TYPE
            ).isSupported
        ) return

        super.onNewIntent(intent)
        // Only the new intent's extras are passed on, or null when the intent is null. This code
        // does not call setIntent, so getIntent still returns the original intent afterward.
        containerFragment?.onNewIntent(intent?.extras)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(hasFocus),
                this,
                changeQuickRedirect,
                false,
                23522,
                arrayOf(Boolean::class.java),
                Void.TYPE
            ).isSupported
        ) return

        super.onWindowFocusChanged(hasFocus)
        containerFragment?.onWindowFocusChanged(hasFocus)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The gesture is recorded, and the event is then dispatched normally with super's return
        // value unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key code is reported; handling of the event and its result are left to super.
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // onRestart, onResume and onStart have no PatchProxy guard; each wraps its super call
        // between a begin marker and an end marker.
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Unlike the other lifecycle hooks, stop is reported once before super, with no closing
        // marker.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
