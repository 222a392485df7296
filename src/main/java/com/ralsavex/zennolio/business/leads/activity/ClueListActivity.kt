/*
 * Shows the clue lists in two tabs backed by a ViewPager2, one page per TabIndex. Setup runs in
 * the base activity's hooks: init styles the status bar, and realOnCreate inflates the binding,
 * sets the content view and attaches the pager and tabs. Lifecycle, touch and key events are also
 * forwarded to the NBS instrumentation around the normal handling.
 */
package com.ralsavex.zennolio.business.leads.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import app.base.util.ServiceRegistry
import app.base.util.StatusBarImpl

import com.google.android.material.tabs.TabLayoutMediator
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.base.activity.HeroCheckLoginBaseActivity
import com.ralsavex.zennolio.databinding.ActivityClueListBinding
import com.ralsavex.zzrouter.annotation.RouteParam

/**
 * 线索列表：按标签（我发布的 / 我收到的）分页展示目标用户的线索，每个标签一页 ClueListFragment。
 * 启动参数（如 targetUid）原样交给每一页。
 */
@NBSInstrumented
@RouteParam
class ClueListActivity : HeroCheckLoginBaseActivity() {

    /**
     * 线索列表的标签；tabType 是请求列表时带给服务端的类型
     */
    enum class TabIndex(val tabType: Int, val title: String) {
        /**
         * Ordinal gives the page position while tabType gives the list kind, so reordering the
         * constants moves tabs without changing the values 1 and 2.
         */
        PUBLISH(1, "我发布的"),
        RECEIVE(2, "我收到的")
    }

    /**
     * Being lazy, the binding is inflated on first access in realOnCreate and the same instance is
     * reused afterwards.
     */
    private val mBindingLazy = lazy { ActivityClueListBinding.inflate(layoutInflater) }

    private val mBinding: ActivityClueListBinding
        get() = mBindingLazy.value

    override fun init() {
        super.init()
        (ServiceRegistry.statusBarHelper as StatusBarImpl).apply {
            setTransparentStatusBar(window)
            applyDarkMode(window, true)
        }
    }

    override fun realOnCreate() {
        super.realOnCreate()
        setContentView(mBinding.root)

        mBinding.layoutTitle.setTitleText("线索列表")
        mBinding.layoutTitle.setBackOnClickListener { finish() }

        // The adapter must be set before TabLayoutMediator.attach, which needs it to build one tab
        // per page.
        mBinding.vpContent.adapter = ClueListPagerAdapter(this)
        // 标签文字取自 TabIndex，顺序与页序一致
        TabLayoutMediator(mBinding.tabLayout, mBinding.vpContent) { tab, position ->
            tab.text = TabIndex.entries.getOrNull(position)?.title
        }.attach()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Every touch is reported to the gesture instrumentation first, and the result is the
        // default dispatch's.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    public override fun onCreate(bundle: Bundle?) {
        // Each lifecycle override places the super call between a begin and an end instrumentation
        // call, so the base activity's own work falls inside the measured span; onStop only
        // reports before super.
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
