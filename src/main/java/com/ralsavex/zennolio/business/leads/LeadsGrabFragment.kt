package com.ralsavex.zennolio.business.leads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zennolio.business.main.viewmodel.MainViewModel
import com.ralsavex.zennolio.business.leads.base.BaseLeadsPoolContainerFragment
import com.ralsavex.zennolio.business.leads.fragment.LeadsChatGroupFragment
import com.ralsavex.zennolio.business.leads.fragment.LeadsPoolContainerFragment
import com.ralsavex.zennolio.business.leads.view.LeadsRefreshView
import com.ralsavex.zennolio.common.adapter.FragmentViewPagerAdapter
import com.ralsavex.zennolio.databinding.FragmentLeadsGrabBinding

/**
 * 抢线索主 tab：线索池与线索群两个子页，共用顶部的 AppBar 和刷新按钮。
 * 子页通过 [app.leads.grab.LeadsGrabHelper] 找到它，读写 AppBar 的展开状态和刷新按钮
 */
class LeadsGrabFragment : HeroBaseFragment() {

    /**
     * 子 tab。ordinal 即 ViewPager2 的页码，路由（Local_ChildTabIndex）按 ordinal 传递
     */
    enum class TabIndex(val title: String) {
        LEADS_POOL("线索池"),
        LEADS_CHAT_GROUP("线索群")
    }

    private var _binding: FragmentLeadsGrabBinding? = null
    private val mBinding get() = _binding!!

    private var mPagerAdapter: LeadsGrabPagerAdapter? = null

    /** Offset of the AppBar; 0 means fully expanded. */
    private var appBarVerticalOffset = 0

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLeadsGrabBinding.inflate(inflater, container, false)
        val adapter = LeadsGrabPagerAdapter(this)
        mPagerAdapter = adapter
        mBinding.vpContent.adapter = adapter
        TabLayoutMediator(mBinding.tabLayout, mBinding.vpContent) { tab, position ->
            tab.text = TabIndex.entries.getOrNull(position)?.title
        }.attach()
        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            appBarVerticalOffset = verticalOffset
        })
        // The refresh button refreshes the child page shown now.
        mBinding.layoutRefresh.setOnClickListener {
            when (val page = getCurrentItem()) {
                is BaseLeadsPoolContainerFragment -> page.onRefreshClick()
                is LeadsChatGroupFragment -> page.refreshData()
            }
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tab route names the sub-tab (Local_ChildTabIndex), which the tab bar hands on as the switch event.
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java).switchContentEvent.observe(viewLifecycleOwner) { route ->
            if (route?.mainTab == MainTab.LEADS_GRAB && route.childIndex in TabIndex.entries.indices) mBinding.vpContent.currentItem = route.childIndex
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPagerAdapter = null
        _binding = null
    }

    fun getAppBarLayout(): AppBarLayout? = _binding?.appBar

    fun getRefreshView(): LeadsRefreshView? = _binding?.layoutRefresh

    fun isAppBarAppBarLayoutExpanded(): Boolean = appBarVerticalOffset == 0

    private fun getCurrentItem(): Fragment? {
        val binding = _binding ?: return null
        return mPagerAdapter?.getItem(binding.vpContent.currentItem)
    }
}
