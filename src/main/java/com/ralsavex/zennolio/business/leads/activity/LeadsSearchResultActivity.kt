/*
 * Shows leads-pool search results for a keyword passed in the intent as searchKeyword, inside a
 * LeadsPoolSearchResultContainerFragment. init styles the status bar and records page parameters
 * holding the keyword and member type. realOnCreate sets the lazily inflated binding as content,
 * then runs initView, initListener and initData in that order. Tapping the keyword view has the
 * fragment track the click, then passes the keyword to SearchResultReturner.finishWithKeyword.
 * Each of these methods and lazy initializers first asks PatchProxy, keyed by changeQuickRedirect
 * and a per-method number, whether a patch handles the call; the remaining overrides wrap
 * lifecycle and input callbacks in instrumentation hooks.
 */
package com.ralsavex.zennolio.business.leads.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import app.base.util.ServiceRegistry
import app.base.util.StatusBarImpl
import app.search.result.SearchResultReturner
import app.util2.ExposureTracker
import app.zpm.track.PageCommonParams

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.base.activity.HeroCheckLoginBaseActivity
import com.ralsavex.zennolio.business.leads.fragment.LeadsPoolSearchResultContainerFragment
import com.ralsavex.zennolio.databinding.ActivityLeadsSearchResultBinding
import com.ralsavex.zpm.ZPMManager
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.annotation.RouteParam

@NBSInstrumented
@Route(
    tradeLine = "core",
    action = "jump",
    pageType = "leadsSearchResult"
)
@RouteParam
class LeadsSearchResultActivity : HeroCheckLoginBaseActivity() {

    override fun init() {
        val patchRet = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5557,
            arrayOf(),
            Void.TYPE
        )
        if (patchRet.isSupported) {
            return
        }
        super.init()
        (ServiceRegistry.statusBarHelper as StatusBarImpl).apply {
            setTransparentStatusBar(window)
            applyDarkMode(window, true)
        }
        // Page parameters are registered during init, separately from the view setup done in
        // realOnCreate.
        bindPageCommonParams()

    }

    /**
     * RouteParam ties this field to the searchKeyword extra, and its default is an empty string;
     * initData and onSearchClick read this field, while bindPageCommonParams reads the same extra
     * straight from the intent.
     */
    @RouteParam(name = "searchKeyword")
    private val mKeyword: String = ""

    /**
     * Built once on first access through mBinding; patch checks 5567 and then 5566 run before
     * inflation, and either can supply the binding instead.
     */
    private val mBindingLazy = lazy {
        val patchRet = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5567,
            arrayOf(),
            Any::class.java
        )
        if (patchRet.isSupported) {
            return@lazy patchRet.result as ActivityLeadsSearchResultBinding
        }
        val bindingPatchRet = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5566,
            arrayOf(),
            ActivityLeadsSearchResultBinding::class.java
        )
        if (bindingPatchRet.isSupported) {
            return@lazy bindingPatchRet.result as ActivityLeadsSearchResultBinding
        }

        ActivityLeadsSearchResultBinding.inflate(layoutInflater)
    }
    private val mBinding: ActivityLeadsSearchResultBinding
        get() {
            // Patch check 5555 runs on every read; without a patch the cached lazy binding is
            // returned, so all callers share one instance.
            val patchRet = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                5555,
                arrayOf(),
                ActivityLeadsSearchResultBinding::class.java
            )
            return if (patchRet.isSupported) {
                patchRet.result as ActivityLeadsSearchResultBinding
            } else mBindingLazy.value
        }

    /**
     * The container fragment is created once on first read; initView attaches it and
     * trackSearchClick later calls it, so both reach the same instance unless a patch supplies
     * another.
     */
    private val mFragmentLazy = lazy {
        val patchRet = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5569,
            arrayOf(),
            Any::class.java
        )
        if (patchRet.isSupported) {
            return@lazy patchRet.result as LeadsPoolSearchResultContainerFragment
        }
        val fragmentPatchRet = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5568,
            arrayOf(),
            LeadsPoolSearchResultContainerFragment::class.java
        )
        if (fragmentPatchRet.isSupported) {
            return@lazy fragmentPatchRet.result as LeadsPoolSearchResultContainerFragment
        }
        LeadsPoolSearchResultContainerFragment.newInstance()
    }
    private val mFragment
        get() :
                LeadsPoolSearchResultContainerFragment {
            // Patch check 5556 runs on every read before the cached lazy fragment is returned.
            val patchRet = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                5556,
                arrayOf(),
                LeadsPoolSearchResultContainerFragment::class.java
            )
            return if (patchRet.isSupported) {
                patchRet.result as LeadsPoolSearchResultContainerFragment
            } else mFragmentLazy.value
        }

    private fun bindPageCommonParams() {
        val patchRet = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5563,
            arrayOf(),
            Void.TYPE
        )
        if (patchRet.isSupported) {
            return
        }
        // With no extras, keyWord is left out of the map; with extras lacking searchKeyword,
        // getString's default makes it an empty string. For extras searchKeyword="abc", the map
        // holds keyWord="abc" before it is passed to ExposureTracker.addMemberType.
        val extParams = mutableMapOf<String, String>()
        val bundle = this@LeadsSearchResultActivity.intent?.extras
        bundle?.let { bundle ->
            val keyword = bundle.getString("searchKeyword", "")
            extParams["keyWord"] = keyword
        }
        ExposureTracker.addMemberType(extParams)
        // The map goes in as the extra parameters of a PageCommonParams built for this activity.
        ZPMManager.putPageParams(
            this,
            PageCommonParams.PageCommonParamsBuilder().apply {
                extraParams = extParams
            }.build()
        )
    }

    override fun realOnCreate() {
        val patchRet = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5558,
            arrayOf(),
            Void.TYPE
        )
        if (patchRet.isSupported) {
            return
        }
        super.realOnCreate()

        // Content is set before initView attaches the fragment to the binding's layoutContent
        // container and before initData writes to svKeyword.
        setContentView(mBinding.root)

        initView()
        initListener()
        initData()
    }

    private fun initView() {
        val patchRet = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5559,
            arrayOf(),
            Void.TYPE
        )
        if (patchRet.isSupported) {
            return
        }
        // The container id comes from the binding, not a resource constant; commit schedules the
        // replacement to run later.
        supportFragmentManager.beginTransaction()
            .replace(mBinding.layoutContent.id, mFragment)
            .commit()
    }

    private fun initListener() {
        val patchRet = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5560,
            arrayOf(),
            Void.TYPE
        )
        if (patchRet.isSupported) {
            return
        }
        // The lambda's PatchProxy call passes the activity and the view as arguments with a null
        // target and the flag set to true, unlike the instance methods. Both exit paths call
        // onClickEventExit, so every onClickEventEnter is paired with an exit.
        mBinding.svKeyword.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            val clickPatchRet = PatchProxy.proxy(
                arrayOf<Any?>(this, view),
                null,
                changeQuickRedirect,
                true,
                5565,
                arrayOf(LeadsSearchResultActivity::class.java, View::class.java),
                Void.TYPE
            )
            if (clickPatchRet.isSupported) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            // Auto-tracking records the click before onSearchClick passes control to
            // SearchResultReturner.
            AutoTrackClick.autoTrackOnClick(view)
            onSearchClick()
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    private fun initData() {
        val patchRet = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5561,
            arrayOf(),
            Void.TYPE
        )
        if (patchRet.isSupported) {
            return
        }
        // Shows the routed keyword; if none was routed, the field holds the empty-string default.
        mBinding.svKeyword.setText(mKeyword)
    }

    private fun onSearchClick() {
        val patchRet = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5562,
            arrayOf(),
            Void.TYPE
        )
        if (patchRet.isSupported) {
            return
        }
        // The fragment records the click first; then mKeyword, not any text currently shown in
        // svKeyword, is handed to SearchResultReturner.
        trackSearchClick()
        SearchResultReturner.finishWithKeyword(this, mKeyword)
    }

    private fun trackSearchClick() {
        val patchRet = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5564,
            arrayOf(),
            Void.TYPE
        )
        if (patchRet.isSupported) {
            return
        }
        // Reading mFragment creates the fragment if initView has not already done so.
        mFragment.trackSearchClick()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Gesture instrumentation sees each touch event first; the superclass result is returned
        // unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    public override fun onCreate(bundle: Bundle?) {
        // Begin and end hooks bracket super.onCreate; restart, resume and start below follow the
        // same pattern, while stop reports a single event before the superclass call.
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

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
