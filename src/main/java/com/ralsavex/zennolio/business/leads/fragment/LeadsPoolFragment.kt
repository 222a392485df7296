package com.ralsavex.zennolio.business.leads.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.leads.grab.LeadsPoolHelper
import app.router2.RouteDispatcher
import app.util2.ExposureTracker
import com.google.android.material.tabs.TabLayoutMediator
import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.base.config.LeadsPageType
import com.ralsavex.zennolio.business.leads.LeadsGrabFragment
import com.ralsavex.zennolio.business.leads.viewmodel.LeadsPoolViewModel
import com.ralsavex.zennolio.business.leads.vo.LeadsPoolBusinessVo
import com.ralsavex.zennolio.business.leads.vo.LeadsPoolInfoVo
import com.ralsavex.zennolio.business.leads.vo.LeadsPoolTabVo
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zennolio.business.main.viewmodel.MainViewModel
import com.ralsavex.zennolio.common.adapter.FragmentViewPagerAdapter
import com.ralsavex.zennolio.databinding.FragmentLeadsPoolBinding
import com.ralsavex.zpm.ZPMPage

/**
 * 线索池：待抢、已抢、已结束三个子页，每页一个 [LeadsFragment]（按 Local_PageType 区分）。
 * 由 [com.ralsavex.zennolio.business.leads.base.BaseLeadsPoolContainerFragment] 承载；
 * 子页通过 [LeadsPoolHelper.findPoolFragment] 找到它，读取搜索页状态、埋点公共参数和当前页。
 */
class LeadsPoolFragment : HeroBaseFragment() {

    /**
     * 线索池子 tab。ordinal 即 ViewPager2 的页码，路由（Local_GrandchildTabIndex）按 ordinal 传递；
     * pageType.state 为接口里的 cluePageState，用来把数量更新到对应的 tab 上
     */
    enum class TabIndex(val pageType: LeadsPageType, val title: String) {
        PENDING(LeadsPageType.PENDING, "待抢"),
        GRABBED(LeadsPageType.GRABBED, "已抢"),
        FINISHED(LeadsPageType.FINISHED, "已结束")
    }

    private var _binding: FragmentLeadsPoolBinding? = null
    private val mBinding get() = _binding!!

    private val mViewModel: LeadsPoolViewModel by lazy {
        ViewModelProvider(this)[LeadsPoolViewModel::class.java]
    }

    private var mPagerAdapter: LeadsPoolPagerAdapter? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /** ZPM page of the leads pool outside the search result page. */
        private const val PAGE_ID_POOL = "G5620"

        /** ZPM page of the leads pool shown as a search result. */
        private const val PAGE_ID_SEARCH_RESULT = "Z7993"

        /** ZPM section of the search entry. */
        private const val SECTION_SEARCH = "101"

        @JvmStatic
        fun newInstance(): LeadsPoolFragment {
            val fragment = LeadsPoolFragment()
            // An empty Bundle is set so arguments are never null for code that reads them.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLeadsPoolBinding.inflate(inflater, container, false)
        val adapter = LeadsPoolPagerAdapter(this)
        mPagerAdapter = adapter
        mBinding.vpContent.adapter = adapter
        TabLayoutMediator(mBinding.tabLayout, mBinding.vpContent) { tab, position ->
            tab.text = TabIndex.entries.getOrNull(position)?.title
        }.attach()
        // The search entry and the business tips belong to the pool itself, not to its search
        // result page.
        mBinding.layoutSearch.visibility = if (isSearchResultPage()) View.GONE else View.VISIBLE
        // 搜索：打开当前状态的线索搜索，搜索结果页为 leadsSearchResult
        mBinding.layoutSearch.setOnClickListener {
            trackSearchClick()
            RouteDispatcher.newBus()
                .also {
                    it.group = "core"
                    it.page = "commonSearch"
                    it.action = "jump"
                }
                .putSerializable("searchPageType", TabIndex.entries[mBinding.vpContent.currentItem].pageType)
                .jumpFromFragment(this)
        }
        mBinding.layoutTipsBusiness.visibility = View.GONE
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.infoData.observe(viewLifecycleOwner) { refreshTabs(it) }
        mViewModel.businessData.observe(viewLifecycleOwner) { refreshBusinessTips(it) }
        // A first page with a total count renames its tab, e.g. "待抢(12)".
        LeadsPoolHelper.tabEvent.observe(viewLifecycleOwner) { refreshTab(it) }
        getInfoData()
        if (!isSearchResultPage()) {
            mViewModel.getBusinessData(viewLifecycleOwner)
            // A leadsPool route names the status tab (Local_GrandchildTabIndex), handed on as the switch event.
            ViewModelProvider(requireActivity())[MainViewModel::class.java].switchContentEvent.observe(viewLifecycleOwner) { route ->
                if (route?.mainTab == MainTab.LEADS_GRAB && route.childIndex == LeadsGrabFragment.TabIndex.LEADS_POOL.ordinal
                    && route.grandchildIndex in TabIndex.entries.indices) mBinding.vpContent.currentItem = route.grandchildIndex
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPagerAdapter = null
        _binding = null
    }

    /** Reloads the count of every tab; the child pages call it when they refresh. */
    fun getInfoData() {
        if (_binding == null) {
            return
        }
        mViewModel.getInfoData(viewLifecycleOwner)
    }

    /** The child page shown now, or null before it is created. */
    fun getCurrentItem(): Fragment? {
        val binding = _binding ?: return null
        return mPagerAdapter?.getItem(binding.vpContent.currentItem)
    }

    /** Refreshes the child page shown now. */
    fun onRefreshClick() {
        (getCurrentItem() as? LeadsFragment)?.onRefreshClick()
    }

    /** True when the pool is shown as a search result (hosted by the search result container). */
    fun isSearchResultPage(): Boolean {
        return parentFragment is LeadsPoolSearchResultContainerFragment
    }

    fun getTrackClickPageId(): String {
        return if (isSearchResultPage()) PAGE_ID_SEARCH_RESULT else PAGE_ID_POOL
    }

    /** Common tracking parameters of the pool pages: the member type and the tab shown now. */
    fun appendCommonParams(params: MutableMap<String, String>) {
        ExposureTracker.addMemberType(params)
        val binding = _binding ?: return
        TabIndex.entries.getOrNull(binding.vpContent.currentItem)?.let {
            params["cluePageState"] = it.pageType.state
        }
    }

    fun trackSearchClick() {
        val params = mutableMapOf<String, String>()
        appendCommonParams(params)
        ExposureTracker.reportSectionClick(getTrackClickPageId(), SECTION_SEARCH, params)
    }

    private fun refreshTabs(info: LeadsPoolInfoVo?) {
        info?.stateInfos?.forEach { refreshTab(it) }
    }

    /**
     * Shows the tab's text from the server ("content") on the tab with the same state; a tab
     * without content keeps its title.
     */
    private fun refreshTab(tabVo: LeadsPoolTabVo?) {
        val binding = _binding ?: return
        val content = tabVo?.content
        if (content.isNullOrBlank()) {
            return
        }
        val index = TabIndex.entries.indexOfFirst { it.pageType.state == tabVo.state }
        if (index >= 0) {
            binding.tabLayout.getTabAt(index)?.text = content
        }
    }

    private fun refreshBusinessTips(business: LeadsPoolBusinessVo?) {
        val binding = _binding ?: return
        val tips = business?.businessStateTips
        if (tips.isNullOrBlank() || isSearchResultPage()) {
            binding.layoutTipsBusiness.visibility = View.GONE
        } else {
            binding.tvContentTipsBusiness.text = tips
            binding.layoutTipsBusiness.visibility = View.VISIBLE
        }
    }

    /** One [LeadsFragment] per [TabIndex], told its page type through Local_PageType. */
    private class LeadsPoolPagerAdapter(fragment: LeadsPoolFragment) : FragmentViewPagerAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            val tab = TabIndex.entries.getOrNull(position) ?: return Fragment()
            return LeadsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("Local_PageType", tab.pageType)
                }
            }
        }

        override fun getItemCount(): Int = TabIndex.entries.size
    }
}
