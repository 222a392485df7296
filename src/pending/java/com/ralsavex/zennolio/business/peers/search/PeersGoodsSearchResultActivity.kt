/*
 * Hosts a PeersGoodsSearchResultFragment over the whole content area and returns a chosen keyword
 * to the caller as the activity result. onCreate places the fragment into the content view and
 * then sets up the status bar. setFragmentResult, when called, puts the keyword in an Intent, sets
 * RESULT_OK and finishes the activity. The remaining lifecycle and input overrides only wrap the
 * superclass calls with NBS instrumentation markers.
 */
package com.ralsavex.zennolio.business.peers.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import base.common.ui.statusbar.api.StatusBarManager
import base.common.ui.statusbar.impl.BarStyleHolder
import base.common.ui.statusbar.impl.StatusBarManagerImpl
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.base.activity.HeroBaseActivity
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.Route

@ZPMPage(id = "H9642", level = 0)
@Route(
    action = "jump", pageType = "goodsSearchResult", tradeLine = "core",
)
@NBSInstrumented
class PeersGoodsSearchResultActivity : HeroBaseActivity() {

    /**
     * Holds the fragment created in onCreate and is null until then.
     */
    private var mFragment: PeersGoodsSearchResultFragment? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        // If a patch takes over onCreate, the end marker is still recorded before returning, so
        // both paths pair activityCreateBeginIns with an end call.
        if (PatchProxy.proxy(
                arrayOf(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                4775,
                arrayOf(Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        super.onCreate(savedInstanceState)
        // A fresh fragment from getInstance is made on every onCreate, including after recreation,
        // and replace removes whatever fragment a restored manager had put in the content
        // container.
        mFragment = PeersGoodsSearchResultFragment.getInstance()

        // commitAllowingStateLoss lets the transaction run even after state has been saved, at the
        // cost of losing it if the activity is then killed.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, mFragment!!)
            .commitAllowingStateLoss()
        // The shared manager is cast to StatusBarManagerImpl to reach initStatusBar and
        // setStatusBarStyle, so any other implementation would throw ClassCastException here.
        val statusBar: StatusBarManager = BarStyleHolder.statusBarManager
        (statusBar as StatusBarManagerImpl).initStatusBar(window);
        (statusBar as StatusBarManagerImpl).setStatusBarStyle(window, true);
        NBSAppInstrumentation.activityCreateEndIns()
    }

    fun setFragmentResult(resultValue: String?) {
        if (PatchProxy.proxy(
                arrayOf(resultValue),
                this,
                changeQuickRedirect,
                false,
                4776,
                arrayOf(String::class.java),
                Void.TYPE
            ).isSupported
        ) return
        val intent = Intent()
        // The caller reads the text under the extra key keyWord, and a null resultValue is stored
        // as a null extra.
        intent.putExtra("keyWord", resultValue)
        setResult(Activity.RESULT_OK, intent)
        finish()

    }

    /**
     * Touch and key events are reported to instrumentation before normal dispatch, and the
     * superclass's return value is passed back unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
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
        // Unlike the other lifecycle overrides, onStop records a single stop call before super,
        // with no separate begin and end markers.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
