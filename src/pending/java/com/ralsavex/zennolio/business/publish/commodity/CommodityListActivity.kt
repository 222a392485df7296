/*
 * Shows the commodity list screen. In init, the window gets the default style and is made
 * translucent. The page's ZPM tracking parameters are built from the launching intent's sourceType
 * and sourceData extras. realOnCreate then puts a new CommodityListFragment into
 * android.R.id.content, and that fragment loads and shows the list. Each lifecycle override wraps
 * its super call in NBS instrumentation calls. init, realOnCreate and bindPageCommonParams each
 * ask PatchProxy first and skip their own body when it reports the call as supported.
 */
package com.ralsavex.zennolio.business.publish.commodity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.ralsavex.zennolio.base.activity.HeroCheckLoginBaseActivity
import com.ralsavex.zpm.ZPMManager
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.annotation.RouteParam
import app.base.club.common.util.TrackParamsHelper
import app.base.kit.page.PageHelper
import app.base.track.PageTrackParams
import app.base.ui.window.impl.WindowStyleHelper

@NBSInstrumented
@Route(action = "jump", pageType = "iMCommodityList", tradeLine = "core")
@ZPMPage(id = "P2312", level = 0)
@RouteParam
class CommodityListActivity : HeroCheckLoginBaseActivity() {

    companion object {
        /**
         * Passed to every PatchProxy.proxy call in this class; the calls differ only in their
         * numeric index and argument types.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * 绑定本页所有ZPM
     */
    private fun bindPageCommonParams() {
        // A supported result returns at once, so no page parameters are registered on that path.
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false, 3199,
                arrayOf<Class<*>>(), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Example: extras sourceType "1" and sourceData "42" give {moduleid=42} before the common
        // params are appended; with no extras the map gets only the common params.
        val pageParams = mutableMapOf<String, String>()
        intent?.extras?.also { intent ->
            val sourceType = intent.getString("sourceType", "")
            val sourceData = intent.getString("sourceData", "")
            // Uses the same source mapping as the fragment's click tracking, so page-level and
            // item-level params use the same source key.
            CommodityListFragment.SourceParamHelper.addSourceParams(sourceType!!, sourceData!!, pageParams)
        }
        TrackParamsHelper.appendCommonParams(pageParams)
        // The map becomes the builder's params and is registered against this activity instance.
        ZPMManager.instance.setPageParams(this, PageTrackParams.Builder()
            .apply { params = pageParams }
            .build())
    }

    override fun init() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect, false, 3197,
                arrayOf<Class<*>>(),
                Void.TYPE).isSupported) {
            return
        }
        // Base initialisation runs first, then the window styling, and the tracking params are
        // bound last.
        super.init()
        WindowStyleHelper.instance.applyDefaultStyle(window)
        WindowStyleHelper.instance.setTranslucent(window, true)
        bindPageCommonParams()
    }

    override fun realOnCreate() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect, false, 3198,
                arrayOf<Class<*>>(), Void.TYPE
            ).isSupported) {
            return
        }
        super.realOnCreate()
        PageHelper.setup(this)
        // replace leaves this fragment as the only one managed under android.R.id.content. commit
        // is asynchronous, so the fragment's views exist only after the transaction runs.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, CommodityListFragment())
            .commit()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The touch is reported to the gesture instrument before normal dispatch; the returned
        // value comes from the activity itself.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, and the end mark is recorded after it returns, so
        // the creation work is bracketed.
        NBSTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.getName())
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.getName())
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // Start and stop are reported to the application state monitor before super runs; only
        // onStart records an end mark afterwards.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.getName())
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.getName())
        super.onStop()
    }
}
