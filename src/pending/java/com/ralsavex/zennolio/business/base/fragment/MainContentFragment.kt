/*
 * Hosts the main tabs as child fragments inside R.id.layout_content, keeping one of them visible
 * at a time. When the view is created it picks the first tab from HeroMainTabInfoManager's jump
 * URL or default tab bar. After that, EventBus TabSwitchEvents move between tabs, optionally
 * storing the event in the shared MainTabViewModel first so the target tab can read an index or
 * clue type. Tab instances are created lazily and reused, and they are first looked up by
 * class-name tag so fragments already held by the child FragmentManager are adopted rather than
 * duplicated. Most methods begin by calling PatchProxy.proxy and return early when it reports the
 * call as supported.
 */
package com.ralsavex.zennolio.business.base.fragment

import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.core.app.ActivityCompat
import app.common.business.events.tab.model.TabSwitchEvent
import app.common.business.module.state.BrowseModeFlag
import app.common.business.module.state.live.MainTabEvents
import app.common.framework.base.util.EventBusRegistry
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.base.page.BaseActivity
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.base.enums.MainTab
import com.ralsavex.zennolio.business.base.viewmodel.MainTabViewModel
import com.ralsavex.zennolio.business.browse.JustBrowseFragment
import com.ralsavex.zennolio.business.clue.fragment.HeroClueFragment
import com.ralsavex.zennolio.business.leads.LeadsGrabFragment
import com.ralsavex.zennolio.business.main.MainFragment
import com.ralsavex.zennolio.business.mine.MineFragment
import com.ralsavex.zennolio.business.workspace.WorkspaceFragment
import com.ralsavex.zennolio.common.config.helper.HeroMainTabInfoManager
import com.ralsavex.zennolio.databinding.FragmentMainContentBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class MainContentFragment : HeroBaseFragment() {
    /**
     * Holds the tab most recently passed to switchFragment, which decides what gets hidden and
     * lets repeat switches return early. It is null after recreation, so the first switch hides
     * every existing child fragment instead.
     */
    private var mCurrentFragment: BaseFragment? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; mBinding reads it with !! in between.
     */
    private var _binding: FragmentMainContentBinding? = null

    /**
     * Each tab prefers an instance the child FragmentManager already holds under its class-name
     * tag, which is the tag switchFragment adds with. A restored WorkspaceFragment is therefore
     * reused instead of a second one being added. The first read needs childFragmentManager, so it
     * must happen while attached.
     */
    private val mWorkspaceFragment by lazy { restored<WorkspaceFragment>() ?: WorkspaceFragment() }
    private val mLeadsGrabFragment by lazy { restored<LeadsGrabFragment>() ?: LeadsGrabFragment() }
    private val mClueFragment by lazy { restored<HeroClueFragment>() ?: HeroClueFragment.newInstance() }
    private val mMainFragment by lazy { restored<MainFragment>() ?: MainFragment() }
    private val mJustBrowseFragment by lazy { restored<JustBrowseFragment>() ?: JustBrowseFragment() }
    private val mProfileFragment by lazy { restored<MineFragment>() ?: MineFragment() }

    /**
     * Finds by T's fully qualified class name and yields null when nothing has that tag or the
     * tagged fragment is not a T.
     */
    private inline fun <reified T : BaseFragment> restored(): T? =
        childFragmentManager.findFragmentByTag(T::class.java.name) as? T

    /**
     * Scoped to the hosting activity, so the instance outlives this fragment's view and is the one
     * returned to any other caller using the same activity's provider.
     */
    private val mTabViewModel: MainTabViewModel by lazy { ViewModelProvider(requireActivity()).get(
        MainTabViewModel::class.java
    ) }

    /**
     * 退出应用
     * @param activity BaseActivity
     * return Unit
     */
    private fun exitApp(activity: BaseActivity) {
        if (PatchProxy.proxy(
                arrayOf<Any>(activity),
                this,
                changeQuickRedirect,
                false,
                3008,
                arrayOf<Class<*>>(BaseActivity::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // lifecycleScope is cancelled when this fragment is destroyed, so if that happens within
        // the 500 ms wait, nothing is finished or killed.
        lifecycleScope.launch {
            // 延迟0.5秒执行
            delay(500)
            // A failure while finishing activities is only printed, so the process kill below
            // still runs.
            try {
                ActivityCompat.finishAffinity(activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Process.killProcess(Process.myPid())
        }
    }

    /**
     * 根据 tabCode 获取对应的 Fragment
     * @param tabCode Tab 编码
     * @return Fragment
     */
    private fun getFragmentByTabCode(tabCode: String?): HeroBaseFragment {
        val proxy = PatchProxy.proxy(
            arrayOf(tabCode),
            this,
            changeQuickRedirect,
            false,
            3010,
            arrayOf(String::class.java),
            HeroBaseFragment::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as HeroBaseFragment
        }
        // Blank, null and unrecognised codes all resolve to the clue tab, as does PUBLISH. For
        // example, "xyz" falls through to else and returns mClueFragment.
        return when {
            tabCode.isNullOrBlank() -> {
                mClueFragment
            }
            tabCode == MainTab.WORKSPACE.tabName -> {
                mWorkspaceFragment
            }
            tabCode == MainTab.LEADS_GRAB.tabName -> {
                mLeadsGrabFragment
            }
            tabCode == MainTab.PUBLISH.tabName -> {
                mClueFragment
            }
            tabCode == MainTab.MAIN.tabName -> {
                // MAIN is resolved at call time through BrowseModeFlag, so it yields the browse
                // page or the main page.
                getMainOrBrowse()
            }
            tabCode == MainTab.PROFILE.tabName -> {
                mProfileFragment
            }
            else -> {
                mClueFragment
            }
        }
    }

    /**
     * 初始化 Fragment。
     *
     * 说明：
     * 1. 如果 `HeroMainTabInfoManager` 的 `hasJumpOrDefaultTab` 为 false，则切换到**线索** Tab。
     * 2. 如果为 true，则：
     *    2.1 jumpUrl 为空时使用默认 tab，默认 tab 不存在则切换到**线索** Tab。
     *    2.2 否则根据 jumpUrl 匹配切换。
     *    2.3 若 jumpUrl 无法匹配，则切换到**线索** Tab。
     */
    private fun initFragment() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 3009, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        // The checks run in a fixed order: no tab info, then empty jump URL, then leads keywords,
        // then peer keywords, then the clue fallback.
        if (!HeroMainTabInfoManager.hasJumpOrDefaultTab()) {
            switchFragment(mClueFragment)
            return
        }

        val jumpUrl = HeroMainTabInfoManager.jumpUrl
        if (jumpUrl.isNullOrBlank()) {
            val defaultTabBar = HeroMainTabInfoManager.getDefaultTabBar()
            if(defaultTabBar == null){
                switchFragment(mClueFragment)
                return
            }
            // Going through getFragmentByTabCode means an unrecognised default tab code still
            // lands on the clue tab.
            val fragment = getFragmentByTabCode(defaultTabBar.tabBarCode)
            switchFragment(fragment)
            return
        }

        // These are plain substring tests and the leads keywords are tested first. A URL
        // containing both "leadsPool" and "peers" therefore opens the leads grab tab.
        if(jumpUrl.contains("leadsGrab") || jumpUrl.contains("leadsPool") || jumpUrl.contains("leadsChatGroup")){
            switchFragment(mLeadsGrabFragment)
            return
        }

        if(jumpUrl.contains("findPeer") || jumpUrl.contains("peerChatGroup") || jumpUrl.contains("peers")){
            switchFragment(getMainOrBrowse())
            return
        }

        switchFragment(mClueFragment)
    }

    /**
     * 初始化 LiveData
     */
    private fun initLiveData() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                3007,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // 收到事件时退出应用
        MainTabEvents.mainTabEvent.observe(viewLifecycleOwner) {
            // The same early return through PatchProxy, here passing the fragment and the emitted
            // value as arguments.
            if (PatchProxy.proxy(
                    arrayOf<Any?>(this, it),
                    null,
                    changeQuickRedirect,
                    true,
                    3016,
                    arrayOf<Class<*>>(MainContentFragment::class.java, Any::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return@observe
            }
            // The exit only runs while the fragment is added and not detached. The host must be a
            // BaseActivity, because the cast throws a ClassCastException otherwise.
            if (isAdded && !isDetached) {
                exitApp(activity as BaseActivity)
            }
        }
    }

    /**
     * 公共方式切换 Fragment
     * @param targetFragment Fragment
     */
    private fun switchFragment(targetFragment: BaseFragment) {
        if (PatchProxy.proxy(
                arrayOf(targetFragment),
                this,
                changeQuickRedirect,
                false,
                3015,
                arrayOf<Class<*>>(BaseFragment::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Returns without touching mCurrentFragment when the target is already visible or reports
        // isCommitingAddEvent. The add branch below calls commitingAddEvent() before queuing its
        // add.
        if (targetFragment.isVisible || targetFragment.isCommitingAddEvent) {
            return
        }
        // An identity check, so switching to the current tab builds no transaction.
        if (mCurrentFragment === targetFragment) {
            return
        }
        // mCurrentFragment is updated before the commit runs, so a second call for the same target
        // returns at the identity check even while this transaction is still pending.
        val preFragment = mCurrentFragment
        mCurrentFragment = targetFragment
        childFragmentManager.beginTransaction().run {
            // Only the previous fragment is hidden (or, with none recorded, any restored ones);
            // other tabs were already hidden when they stopped being current, so one show or add
            // plus one hide keeps exactly one tab visible.
            (preFragment?.let { listOf(it) } ?: childFragmentManager.fragments)
                .filter { it !== targetFragment }.forEach { hide(it) }
            // An already added tab is only shown again. A new one is added under its class name,
            // which is the tag restored() looks it up by after recreation.
            if (targetFragment.isAdded) {
                show(targetFragment)
            } else {
                targetFragment.commitingAddEvent()
                add(
                    R.id.layout_content,
                    targetFragment,
                    targetFragment.javaClass.name
                )
            }
            // commitAllowingStateLoss lets a switch go through after state has been saved, for
            // example when an event arrives in the background. The change may then be missing if
            // the saved state is later restored.
            commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                3004,
                arrayOf<Class<*>>(Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy means TabSwitchEvents arrive for the
        // fragment's whole lifetime, not only while its view exists.
        EventBusRegistry.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every return path of onCreateView pairs this begin call with fragmentOnCreateViewEnd.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(inflater, container, savedInstanceState),
            this,
            changeQuickRedirect,
            false,
            3005,
            arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java),
            View::class.java
        )
        if (proxy.isSupported) {
            val proxyView = proxy.result as View
            NBSFragmentSession.fragmentOnCreateViewEnd(this)
            return proxyView
        }
        // attachToParent is false because the FragmentManager attaches the returned view to the
        // container.
        _binding = FragmentMainContentBinding.inflate(inflater, container, false)
        val root = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                3012,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onDestroy()
        EventBusRegistry.unregister(this)
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                3011,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onDestroyView()
        // Drops the observers registered in initLiveData for this view's owner. The binding is
        // then nulled so the destroyed view is not kept.
        MainTabEvents.mainTabEvent.removeObservers(viewLifecycleOwner)
        _binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventMainThread(event: TabSwitchEvent) {
        if (PatchProxy.proxy(
                arrayOf<Any>(event),
                this, changeQuickRedirect,
                false,
                3013,
                arrayOf<Class<*>>(TabSwitchEvent::class.java),
                Void.TYPE
            ).isSupported) {
            return
        }
        // For indexed tabs, an index of 0 or more stores the whole event in the matching
        // view-model field before switching, while a negative index just switches. For example,
        // TabSwitchEvent(tab=MAIN, index=2) sets mainIndex and then shows the main or browse page.
        // Tabs not listed are ignored.
        when (event.tab) {
            MainTab.WORKSPACE -> {
                if (event.index >= 0) {
                    mTabViewModel.workspaceIndex.value = event
                }
                switchFragment(mWorkspaceFragment)
            }
            MainTab.LEADS_GRAB -> {
                if (event.index >= 0) {
                    mTabViewModel.leadsGrabIndex.value = event
                }
                switchFragment(mLeadsGrabFragment)
            }
            MainTab.PUBLISH -> {
                // 如果指定的线索类型存在，就更新线索类型的值。
                if (event.clueType.isNotBlank()) {
                    mTabViewModel.clueType.value = event
                }
                switchFragment(mClueFragment)
            }
            MainTab.MAIN -> {
                if (event.index >= 0) {
                    mTabViewModel.mainIndex.value = event
                }
                switchFragment(getMainOrBrowse())
            }
            MainTab.PROFILE -> {
                if (event.index >= 0) {
                    mTabViewModel.profileIndex.value = event
                }
                switchFragment(mProfileFragment)
            }
            else -> {
            }
        }
    }

    // 浏览模式下返回浏览页，否则返回主页
    private fun getMainOrBrowse(): HeroBaseFragment {
        val proxy = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                3014,
                arrayOf<Class<*>>(),
                HeroBaseFragment::class.java
            )
        if (proxy.isSupported) {
            return proxy.result as HeroBaseFragment
        }
        // The flag is read on every call and each page is a separate lazy instance, so toggling
        // the flag between switches can leave both pages added, with only the current one shown.
        return if (BrowseModeFlag.enabled) {
            mJustBrowseFragment
        } else {
            mMainFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view, savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                3006,
                arrayOf<Class<*>>(View::class.java, Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // Picks and adds the first tab before starting to observe the exit event.
        initFragment()
        initLiveData()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val mBinding get() = _binding!!


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
