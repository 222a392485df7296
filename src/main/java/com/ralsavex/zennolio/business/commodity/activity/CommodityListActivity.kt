/*
 * Shows a goods list screen behind the login-checking base activity. The base class's init hook
 * sets a transparent status bar and registers page parameters for tracking, and realOnCreate then
 * fills the window's root content view with a CommodityListFragment. The parameters come from the
 * optional sourceType and sourceData intent extras plus a member type, and are attached to this
 * activity as its page parameters. The base class decides the order in which init and realOnCreate
 * run.
 */
package com.ralsavex.zennolio.business.commodity.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import app.base.util.ServiceRegistry
import app.base.util.StatusBarImpl
import app.util2.ExposureTracker
import app.zpm.track.PageCommonParams
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.base.activity.HeroCheckLoginBaseActivity
import com.ralsavex.zennolio.business.commodity.fragment.CommodityListFragment
import com.ralsavex.zpm.ZPMManager
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.annotation.RouteParam

@Route(action = "jump", pageType = "iMCommodityList", tradeLine = "core")
@ZPMPage(id = "P2312", level = 0)
@RouteParam
@NBSInstrumented
class CommodityListActivity : HeroCheckLoginBaseActivity() {

    override fun init() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4200,
                arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // The base setup runs before the status bar and page parameters are applied here.
        super.init()

        // 设置状态栏透明
        (ServiceRegistry.statusBar as StatusBarImpl).apply {
            setTransparentStatusBar(window)
            applyDarkMode(window, true)
        }

        bindPageCommonParams()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun realOnCreate() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4201,
                arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        super.realOnCreate()

        // No layout is inflated; the fragment goes straight into the platform content frame, and
        // replace removes any fragment already in it.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, CommodityListFragment())
            .commit()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 绑定页面参数
     */
    private fun bindPageCommonParams() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4202,
                arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // A LinkedHashMap keeps insertion order, so iteration follows the order in which the
        // source and member entries were added.
        val params = LinkedHashMap<String, String>()
        // Without extras the source step is skipped, and only the member type is added.
        intent?.extras?.apply {
            // getString with a default returns the empty string when the key is absent or mapped
            // to null, so the !! checks below cannot throw for these keys.
            val sourceType = getString("sourceType", "")
            val sourceData = getString("sourceData", "")
            CommodityListFragment.putSourceParam(sourceType!!, sourceData!!, params)
        }
        ExposureTracker.addMemberType(params)
        // The map is passed as the extra params of a freshly built common-params object and bound
        // to this activity.
        ZPMManager.putPageParams(this, PageCommonParams.PageCommonParamsBuilder().apply { extraParams = params }.build())
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    companion object {

        /**
         * Static patch hook read by each PatchProxy check in this class; while it is null, every
         * method runs its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
