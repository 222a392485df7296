/*
 * Hosts LeadsChatGroupJoinedFragment in an activity with a transparent, dark-mode status bar,
 * opened through the router under the page type in its Route annotation. init styles the status
 * bar, and realOnCreate inflates the view binding lazily, sets it as content and places the
 * fragment in layout_content. Each of these methods, and the binding initializer, first asks
 * PatchProxy with changeQuickRedirect and its own number whether a patch handles the call,
 * returning early or returning the patch's value if so. The remaining lifecycle and input
 * overrides only wrap the superclass call in instrumentation hooks.
 */
package com.ralsavex.zennolio.business.leads.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import app.base.util.ServiceRegistry
import app.base.util.StatusBarImpl

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.activity.HeroCheckLoginBaseActivity
import com.ralsavex.zennolio.business.leads.fragment.LeadsChatGroupJoinedFragment
import com.ralsavex.zennolio.databinding.ActivityLeadsChatGroupJoinedBinding
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.annotation.RouteParam

@NBSInstrumented
@Route(
    tradeLine = "core",
    action = "jump",
    pageType = "leadsChatGroupJoined"
)
@RouteParam
@ZPMPage(
    id = "D2015", level = 0
)
class LeadsChatGroupJoinedActivity : HeroCheckLoginBaseActivity() {
    override fun init() {
        val patchRet = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5551,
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
    }

    /**
     * Created once, on first access through mBinding; patch checks 5554 and then 5553 run before
     * inflation, and either one can supply the binding instead.
     */
    private val mBindingLazy = lazy {
        val patchRet = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5554,
            arrayOf(),
            Any::class.java
        )
        if (patchRet.isSupported) {
            return@lazy patchRet.result as ActivityLeadsChatGroupJoinedBinding
        }
        val bindingPatchRet = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5553,
            arrayOf(),
            ActivityLeadsChatGroupJoinedBinding::class.java
        )
        if (bindingPatchRet.isSupported) {
            return@lazy bindingPatchRet.result as ActivityLeadsChatGroupJoinedBinding
        }

        ActivityLeadsChatGroupJoinedBinding.inflate(layoutInflater)
    }
    /**
     * Every read goes through patch check 5550 before falling back to the cached lazy value, so
     * the default path returns the same binding instance each time.
     */
    private val mBinding: ActivityLeadsChatGroupJoinedBinding
        get() {
            val patchRet = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                5550,
                arrayOf(),
                ActivityLeadsChatGroupJoinedBinding::class.java
            )
            return if (patchRet.isSupported) {
                patchRet.result as ActivityLeadsChatGroupJoinedBinding
            } else mBindingLazy.value
        }

    override fun realOnCreate() {
        val patchRet = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5552,
            arrayOf(),
            Void.TYPE
        )
        if (patchRet.isSupported) {
            return
        }
        super.realOnCreate()

        // mBinding is read only here in this class, so this is where the layout is actually
        // inflated.
        setContentView(mBinding.root)

        // R.id.layout_content must exist in the inflated layout; commit schedules the replacement
        // to run later rather than executing it at once.
        supportFragmentManager.beginTransaction()
            .replace(R.id.layout_content, LeadsChatGroupJoinedFragment.newInstance())
            .commit()
    }

    /**
     * Gesture instrumentation sees each touch event first; the superclass result is returned
     * unchanged.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Begin and end hooks bracket super.onCreate, marking where creation starts and ends; restart,
     * resume and start below follow the same pattern.
     */
    public override fun onCreate(bundle: Bundle?) {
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

    /**
     * Stop reports a single event before the superclass call, not a begin/end pair.
     */
    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
