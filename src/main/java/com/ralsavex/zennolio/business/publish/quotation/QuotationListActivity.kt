/*
 * Shows a quotation list screen by placing a QuotationListFragment as the whole content view when
 * the base class calls realOnCreate, then makes the status bar transparent with dark mode. The
 * other overrides only report lifecycle, touch and key events to a monitoring agent around the
 * normal superclass behaviour. A hot-patch redirect can take over realOnCreate.
 */
package com.ralsavex.zennolio.business.publish.quotation

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.base.activity.HeroCheckLoginBaseActivity
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.annotation.RouteParam
import app.api.StatusBarHelper
import app.base.util.ServiceRegistry
import app.base.util.StatusBarImpl

/**
 * 报价单列表Activity
 *
 */
@NBSInstrumented
@RouteParam
@Route(action = "jump", pageType = "orderList", tradeLine = "core")
class QuotationListActivity : HeroCheckLoginBaseActivity() {
    companion object {
        /**
         * Set by the hot-patch library; while it is null, PatchProxy finds no patch and
         * realOnCreate runs normally.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun realOnCreate() {
        // When an installed patch supports this method, the patched code has already run and this
        // body is skipped entirely.
        if (PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false, 9688, arrayOfNulls<Class<*>?>(0), Void.TYPE).isSupported) return
        super.realOnCreate()
        val fragment = QuotationListFragment()
        // Placing the fragment in android.R.id.content makes it fill the window without a layout
        // file, and replace removes any fragment already in that container instead of stacking a
        // second one.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        val statusBarHelper: StatusBarHelper = ServiceRegistry.statusBarHelper
        (statusBarHelper as StatusBarImpl).setTransparentStatusBar(window)
        statusBarHelper.applyDarkMode(window, true)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The touch is reported before dispatch, so the agent records it whatever the superclass
        // returns.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    public override fun onCreate(bundle: Bundle?) {
        // The begin and end calls bracket super.onCreate so the agent times the whole creation
        // step.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        // Stop is reported with a single call before super, unlike start, resume and restart,
        // which are bracketed with begin and end calls.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

}
