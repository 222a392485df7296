/*
 * Hosts the selling detail screen. realOnCreate puts a SellingDetailFragment into the content
 * view, and init makes the status bar transparent and applies dark mode to it. Each pause hides
 * any open soft keyboard. The remaining lifecycle, touch and key overrides only report events to
 * the NBS instrumentation around the superclass calls. Methods guarded by PatchProxy return early
 * when it reports a patch as supported.
 */
package com.ralsavex.zennolio.business.selling

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import app.api.StatusBarHelper
import app.base.util.ServiceRegistry
import app.base.util.StatusBarImpl
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.base.activity.HeroCheckLoginBaseActivity
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.annotation.RouteParam

@Route(action = "jump", pageType = "saleClueDetail", tradeLine = "core")
@RouteParam
@NBSInstrumented
class SellingDetailActivity : HeroCheckLoginBaseActivity() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public override fun init() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10699, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
            return
        }
        super.init()
        val statusBarService: StatusBarHelper = ServiceRegistry.statusBarService
        (statusBarService as StatusBarImpl).setTransparentStatusBar(window)
        statusBarService.applyDarkMode(window, true)
    }

    /**
     * 获取屏幕当前焦点并隐藏软键盘
     */
    private fun hideSoftKeyboard() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10702, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
            return
        }
        // When no view has focus, currentFocus is null and nothing happens; otherwise the focused
        // view's window token selects the window whose keyboard is hidden.
        currentFocus?.run {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * 方法监听：当前页发生跳转时
     */
    public override fun onPause() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10701, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
            return
        }
        super.onPause()
        // This runs on every pause, so the keyboard also closes when the activity goes to the
        // background.
        hideSoftKeyboard()
    }

    public override fun realOnCreate() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10700, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
            return
        }
        super.realOnCreate()
        // Replacing into android.R.id.content lets the fragment fill the activity's content area,
        // and a new instance is committed on each call.
        supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SellingDetailFragment())
                .commit()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The gesture is reported before normal dispatch, so it is recorded even when a child
        // consumes the event.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end markers bracket super.onCreate so the instrumentation covers the base
        // activity's creation work.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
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
        // Unlike the other lifecycle hooks, stop is reported with a single call before
        // super.onStop.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

}
