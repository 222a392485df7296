/*
 * Hosts one PriceInquiryFragment as a full-screen page. Before super.onCreate it registers page
 * tracking params built from the intent's "channel" extra. It then makes the status bar
 * transparent with dark mode, sets the binding root as the content view and swaps the fragment
 * into layout_content_fragment. New intents replace the activity's intent and are forwarded to
 * that same fragment instance, and finish plays a bottom-down exit animation. The other lifecycle
 * and input overrides only wrap the super calls in instrumentation hooks.
 */
package com.ralsavex.zennolio.ai.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ai.fragment.PriceInquiryFragment
import com.ralsavex.zennolio.base.activity.HeroBaseActivity
import com.ralsavex.zennolio.databinding.ActivityPriceInquiryBinding
import com.ralsavex.zpm.ZPMManager
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.RouteParam
import app.util2.ExposureTracker
import app.base.util.ServiceRegistry
import app.base.util.StatusBarImpl
import app.zpm.track.PageCommonParams

@NBSInstrumented
@ZPMPage(id = "Z1379", level = 0)
@RouteParam
class PriceInquiryActivity : HeroBaseActivity() {
    /**
     * The binding is inflated on first access, which is setContentView in onCreate, so every later
     * use sees the same view tree.
     */
    private val mBindingLazy by lazy {
        ActivityPriceInquiryBinding.inflate(layoutInflater)
    }
    private val mBinding: ActivityPriceInquiryBinding
        get() = mBindingLazy

    /**
     * A single fragment instance, created lazily with an empty arguments Bundle, is shared by
     * initView and onNewIntent.
     */
    private val mFragmentLazy by lazy {
        PriceInquiryFragment().apply {
            arguments = Bundle()
        }
    }
    private val mFragment: PriceInquiryFragment
        get() = mFragmentLazy


    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        // Called before super.onCreate, so the page params are already in place when the base
        // class's onCreate runs.
        bindPageCommonParams()
        super.onCreate(savedInstanceState)
        with(ServiceRegistry.statusBarHelper as StatusBarImpl) {
            setTransparentStatusBar(window)
            applyDarkMode(window, true)
        }
        setContentView(mBinding.root)
        initView()
        initListener()
        initData()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * With no extras the map gets no channel entry. The map is then passed to
     * ExposureTracker.addMemberType and attached to this page's common params.
     */
    private fun bindPageCommonParams() {
        val map = mutableMapOf<String, String>()
        intent?.extras?.apply {
            // The !! holds because this getString overload returns "0" when the key is missing or
            // maps to null.
            val channel = this.getString("channel", "0")!!
            map["channel"] = channel
        }
        ExposureTracker.addMemberType(map)
        ZPMManager.putPageParams(
            this,
            PageCommonParams.PageCommonParamsBuilder().apply {
                extraParams = map
            }.build()
        )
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

    override fun finish() {
        super.finish()
        // Applied right after finish, so the closing page uses dialog_bottom_down as its exit
        // animation.
        this.overridePendingTransition(
            R.anim.default_null,
            R.anim.dialog_bottom_down
        )
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Updating the stored intent lets later getIntent calls see the new extras, and the
        // existing fragment gets the intent directly instead of being recreated.
        setIntent(intent)
        mFragment.onNewIntent(intent)
    }

    private fun initView() {
        // replace drops any fragment already in the container. commitAllowingStateLoss does not
        // throw if the state is already saved, but the change may then be missing after a restore.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.layout_content_fragment,
                mFragment
            )
            .commitAllowingStateLoss()
    }

    private fun initListener() {}

    private fun initData() {}
}
