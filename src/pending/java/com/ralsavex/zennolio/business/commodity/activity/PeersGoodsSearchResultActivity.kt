/*
 * Hosts the goods search result screen. On creation it makes the status bar transparent in light
 * mode, then fills the whole content area with a new PeersGoodsSearchResultFragment.
 * setFragmentResult ends the screen and hands a keyword back to the activity that launched it. The
 * lifecycle, touch and key overrides only wrap the superclass call in NBS instrumentation calls.
 */
package com.ralsavex.zennolio.business.commodity.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.base.activity.HeroBaseActivity
import com.ralsavex.zennolio.business.commodity.fragment.PeersGoodsSearchResultFragment
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.Route
import sdk.zz.ui.app.impl.AppUtilsHolder

/**
 * 商品搜索结果页面
 */
@NBSInstrumented
@Route(
    action = "jump",
    pageType = "goodsSearchResult",
    tradeLine = "core"
)
@ZPMPage(id = "H9642", level = 0)
class PeersGoodsSearchResultActivity : HeroBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin call comes before super and the end call after the fragment transaction, so
        // the measured span covers all of creation.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        AppUtilsHolder.statusBar.setTransparentStatusBar(this.window)
        AppUtilsHolder.statusBar.setStatusBarLightMode(this.window, true)
        // This runs on every onCreate, so a recreated activity gets a new fragment instance in
        // place of any restored one. commitAllowingStateLoss does not throw if state was already
        // saved.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, PeersGoodsSearchResultFragment.newInstance())
            .commitAllowingStateLoss()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Replies with RESULT_OK and the value under "keyWord", then finishes. A null value is still
     * stored under that key.
     */
    fun setFragmentResult(resultValue: String?) {
        val intent = Intent().apply {
            putExtra("keyWord", resultValue)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The gesture is only recorded; super's result is returned unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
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
        // Unlike the other lifecycle methods, stop gets a single instrumentation call before
        // super, with no end call.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
