/*
 * Hosts CommodityListFragment as the whole content of a login-checked activity opened by the
 * iMCommodityList route. init styles the status bar and records page parameters built from the
 * intent's sourceType and sourceData extras. realOnCreate binds URL-routed fields and inserts the
 * fragment. The remaining overrides wrap lifecycle, touch and key callbacks in NBS instrumentation
 * calls around the superclass call.
 */
package com.ralsavex.zennolio.business.im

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
import com.ralsavex.zpm.ZPMManager
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.annotation.RouteParam

import lib.base.core.page.params.PageCommonParams
import lib.base.ui.statusbar.impl.BarStyleHolder
import lib.base.ui.statusbar.impl.StatusBarManagerImpl
import lib.base.tracking.PageExtraParams
import lib.base.router.inject.UrlRouter

@NBSInstrumented
@Route(action = "jump", pageType = "iMCommodityList", tradeLine = "core")
@RouteParam
@ZPMPage(id = "P2312", level = 0)
class CommodityListActivity : HeroCheckLoginBaseActivity() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun init() {
        // Each patched method here returns before its body when the PatchProxy result is
        // supported, so in that case super.init() is skipped too.
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 2718, arrayOfNulls(0), Void.TYPE).isSupported) {
            return
        }
        super.init()
        val statusBarManager = BarStyleHolder.statusBarManager
        val window = window
        (statusBarManager as StatusBarManagerImpl).initStatusBar(window)
        val window2 = window
        (statusBarManager as StatusBarManagerImpl).setStatusBarMode(window2, true)
        bindPageCommonParams()
    }

    private fun bindPageCommonParams() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 2720, arrayOfNulls(0), Void.TYPE).isSupported) {
            return
        }
        // The map stays empty when the intent has no extras. A missing sourceType or sourceData
        // defaults to an empty string, so the !! checks pass.
        val map = LinkedHashMap<String, String>().apply {
            intent?.extras?.let {
                val sourceType = it.getString("sourceType", "")
                val sourceData = it.getString("sourceData", "")
                CommodityListFragment.appendSourceParams(sourceType!!, sourceData!!, this)
            }
        }
        // The same map goes to the shared common params and, wrapped in PageExtraParams, to
        // ZPMManager for this page.
        PageCommonParams.instance.addCommonParams(map)
        ZPMManager.instance.bindPageParams(this, PageExtraParams.Builder().apply { params = map }.build())
    }

    override fun realOnCreate() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 2719, arrayOfNulls(0), Void.TYPE).isSupported) {
            return
        }
        super.realOnCreate()
        UrlRouter.bind(this)
        // The fragment replaces whatever sits in android.R.id.content, so it fills the window.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, CommodityListFragment())
                .commit()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The gesture is reported before normal dispatch, and the superclass result is returned.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    public override fun onCreate(bundle: Bundle?) {
        // Begin and end calls bracket super.onCreate. onRestart, onResume and onStart follow the
        // same pattern, while onStop makes a single call before super.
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
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

}
