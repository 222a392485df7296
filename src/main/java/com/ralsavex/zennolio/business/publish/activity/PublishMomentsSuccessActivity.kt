package com.ralsavex.zennolio.business.publish.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import app.base.util.ServiceRegistry
import app.base.util.StatusBarImpl
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.activity.HeroBaseActivity
import com.ralsavex.zennolio.business.publish.fragment.PublishMomentsSuccessFragment

/**
 * Full-screen host for the publish-success fragment; every lifecycle callback is wrapped with NBS
 * timing calls so begin and end always pair up.
 */
@NBSInstrumented
class PublishMomentsSuccessActivity : HeroBaseActivity() {

    companion object {
        // Robust hot-fix redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun finish() {
        // When a hot-fix patch handles this call it replaces the whole body, so neither
        // super.finish nor the exit animation runs.
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                9103,
                arrayOf<Class<*>?>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.finish()
        // Must follow super.finish so the closing transition slides the screen down instead of
        // using the default animation.
        overridePendingTransition(R.anim.default_null, R.anim.dialog_bottom_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                9102,
                arrayOf<Class<*>?>(Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            // The early return still closes the create timing started above, otherwise the
            // measurement would stay open.
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        super.onCreate(savedInstanceState)
        // The cast fails with ClassCastException if the registry holds any other status bar
        // implementation.
        val statusBarHelper = ServiceRegistry.statusBarHelper as StatusBarImpl
        statusBarHelper.setTransparentStatusBar(window)
        statusBarHelper.applyDarkMode(window, true)
        // Replacing into android.R.id.content needs no layout of its own; commitAllowingStateLoss
        // avoids a crash if state was already saved.
        supportFragmentManager.beginTransaction().replace(
            android.R.id.content, PublishMomentsSuccessFragment.create()
        ).commitAllowingStateLoss()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Leaving this empty without calling super means the back key never closes the screen; it only
     * leaves through finish.
     */
    override fun onBackPressed() {
        // Back press is ignored on this screen
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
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
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
