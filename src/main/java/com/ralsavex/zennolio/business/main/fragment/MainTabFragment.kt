/*
 * Runs the bottom tab bar: a click writes its tab into the activity-scoped MainViewModel, and an
 * observer of mainTab marks the matching view as selected. Icons come from TabConfigStore.tabList
 * and are matched to views by each item's mainTab. On first creation, while the model has no tab,
 * the launch intent's extras pick the tab and send a MainTabRoute with child, grandchild and
 * refresh values; without a usable index the home page is chosen. selectTabByIndex lets the
 * activity reselect later from its current intent.
 */
package com.ralsavex.zennolio.business.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.main.tab.MainTabRoute
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zennolio.business.main.view.MainTabView
import com.ralsavex.zennolio.business.main.viewmodel.MainViewModel
import com.ralsavex.zennolio.databinding.FragmentMainTabBinding
import main.tabconfig.TabConfigStore

/**
 * 首页底部 Tab 栏：点击切换 [MainViewModel.mainTab]，图标取服务端的 Tab 配置；
 * 首次进入按启动 Intent 的 Local_MainTabIndex / Local_ChildTabIndex / Local_GrandchildTabIndex / Local_Refresh 选中，默认首页。
 */
class MainTabFragment : Fragment() {

    private var _binding: FragmentMainTabBinding? = null

    private val mViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    /**
     * Built from the binding on each call; before onCreateView or after onDestroyView the map is
     * empty, so loops over it do nothing.
     */
    private fun tabViews(): Map<MainTab, MainTabView> = _binding?.run {
        mapOf(
            MainTab.HOME_PAGE to tabHomePage,
            MainTab.LEADS_GRAB to tabLeadsGrab,
            MainTab.PUBLISH to tabPublish,
            MainTab.WORKSPACE to tabWorkspace,
            MainTab.PROFILE to tabProfile
        )
    } ?: emptyMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMainTabBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.run {
            tvChatBadge.visibility = View.GONE
            tvLeadsBadge.visibility = View.GONE
        }
        tabViews().forEach { (tab, tabView) -> tabView.setOnClickListener { mViewModel.setMainTab(tab) } }
        // LiveData hands the current tab to a new observer, so a recreated view shows the
        // selection without a click.
        mViewModel.mainTab.observe(viewLifecycleOwner) { selected ->
            tabViews().forEach { (tab, tabView) -> tabView.isSelected = tab == selected }
        }
        // Config items whose mainTab has no view in this map are skipped.
        TabConfigStore.tabList.observe(viewLifecycleOwner) { list ->
            list?.forEach { vo ->
                tabViews()[vo.mainTab]?.apply {
                    selectedIconUrl = vo.tabBarSelectIcon
                    unselectedIconUrl = vo.tabBarNotSelectIcon
                    refreshIcon()
                }
            }
        }
        // Only when the model has no tab yet: a view recreated in the same activity keeps its
        // current tab instead of reading the intent again. HOME_PAGE is set only if
        // selectTabByIntent returns false.
        if (mViewModel.mainTab.value == null && !selectTabByIntent(activity?.intent)) {
            mViewModel.setMainTab(MainTab.HOME_PAGE)
        }
    }

    private fun selectTabByIntent(intent: Intent?): Boolean {
        val extras = intent?.extras ?: return false
        // A missing index reads as -1, and getMainTab(-1) is null, so an intent without it returns
        // false; index 1 gives LEADS_GRAB, and the child values are read next.
        val tab = MainTab.getMainTab(extras.getInt("Local_MainTabIndex", -1)) ?: return false
        selectTab(
            tab,
            extras.getInt("Local_ChildTabIndex", -1),
            extras.getInt("Local_GrandchildTabIndex", -1),
            extras.getBoolean("Local_Refresh", false)
        )
        return true
    }

    private fun selectTab(tab: MainTab, childIndex: Int, grandchildIndex: Int, isRefresh: Boolean) {
        // The tab is set first, then the route event carries the same tab with its child,
        // grandchild and refresh values; the last two route arguments are passed as null.
        mViewModel.setMainTab(tab)
        mViewModel.setSwitchContentEvent(MainTabRoute(tab, childIndex, grandchildIndex, isRefresh, null, null))
    }

    /**
     * 按 [MainTab] 的顺序选中 Tab，子 Tab 等取当前 Intent（MainActivity 在 onNewIntent 中已更新）；未知的位置不处理
     */
    fun selectTabByIndex(index: Int) {
        // Returns while not attached, because the model is looked up through requireActivity.
        if (!isAdded) return
        val tab = MainTab.getMainTab(index) ?: return
        // Missing extras give -1, -1 and false, the same defaults that selectTabByIntent uses.
        val extras = activity?.intent?.extras
        selectTab(
            tab,
            extras?.getInt("Local_ChildTabIndex", -1) ?: -1,
            extras?.getInt("Local_GrandchildTabIndex", -1) ?: -1,
            extras?.getBoolean("Local_Refresh", false) ?: false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once this is null, tabViews() is empty, so late LiveData or click callbacks touch no
        // views.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = MainTabFragment()
    }
}
