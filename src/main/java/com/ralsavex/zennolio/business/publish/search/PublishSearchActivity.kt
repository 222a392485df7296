/*
 * Shows PublishSearchFragment as the whole content of a routed screen. onCreate puts the fragment
 * into android.R.id.content and makes the status bar transparent with dark mode through the
 * registry's status bar helper. The other overrides wrap the base behaviour in NBS instrumentation
 * calls. onCreate pairs its begin call with an end call on both paths, including the early return
 * when PatchProxy handles the call.
 */
package com.ralsavex.zennolio.business.publish.search

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.base.activity.HeroBaseActivity
import com.ralsavex.zzrouter.annotation.Route
import app.base.util.ServiceRegistry
import app.base.util.StatusBarImpl

/**
 * 发布型号搜索界面
 */
@NBSInstrumented
@Route(action = "jump", pageType = "modelSearch", tradeLine = "core")
class PublishSearchActivity : HeroBaseActivity() {
    /**
     * The fragment is created on first use in onCreate, and that same instance is kept for the
     * life of the activity.
     */
    private val mFragment by kotlin.lazy{ PublishSearchFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 9726, arrayOf(Bundle::class.java), Void.TYPE).isSupported) {
            // Ending the measurement before the early return keeps the begin and end calls paired.
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // super.onCreate runs before the transaction, so the fragment manager is set up when the
        // fragment is added.
        super.onCreate(savedInstanceState)
        val transaction = supportFragmentManager.beginTransaction()
        // replace clears anything already in the content container, and commitAllowingStateLoss
        // does not throw if the state has already been saved, although the change can then be lost
        // on restore.
        transaction.replace(android.R.id.content, mFragment).commitAllowingStateLoss()
        // setTransparentStatusBar is reached through a cast to StatusBarImpl, while applyDarkMode
        // is called on the helper as the registry returns it.
        val statusBarHelper = ServiceRegistry.statusBarHelper
        (statusBarHelper as StatusBarImpl).setTransparentStatusBar(window)
        statusBarHelper.applyDarkMode(window, true)
        NBSAppInstrumentation.activityCreateEndIns();
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The touch is recorded before normal dispatch, and the base class still decides the
        // returned result.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();

        NBSAppInstrumentation.activityRestartEndIns();
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();

        NBSAppInstrumentation.activityResumeEndIns();
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();

        NBSAppInstrumentation.activityStartEndIns();
    }

    override fun onStop() {
        // Unlike the other lifecycle overrides, onStop makes a single instrumentation call, and it
        // makes that call before super.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
