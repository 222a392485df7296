/*
 * Hosts the home screen. It has a tab bar tied to a ViewPager2 with three sub-pages, and a
 * quotation filter whose levels are driven by observers on a fragment-scoped
 * QuotationFilterViewModel. The binding exists only from onCreateView to onDestroyView. Outside
 * that span mBinding throws, while hasPeersNewData and getNewData read the nullable field and
 * quietly do nothing. Tab switches requested elsewhere arrive through the activity-scoped
 * MainViewModel and move the pager to the named sub-tab.
 */
package com.ralsavex.zennolio.business.findpeer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zennolio.business.main.viewmodel.MainViewModel
import com.ralsavex.zennolio.business.quotation.FunctionObserverAdapter
import com.ralsavex.zennolio.business.quotation.Level1ListObserver
import com.ralsavex.zennolio.business.quotation.Level2ListObserver
import com.ralsavex.zennolio.business.quotation.Level3ListObserver
import com.ralsavex.zennolio.business.quotation.QuotationFilterCardsObserver
import com.ralsavex.zennolio.business.quotation.QuotationFilterPairObserver
import com.ralsavex.zennolio.business.quotation.viewmodel.QuotationFilterViewModel
import com.ralsavex.zennolio.databinding.FragmentHomePageBinding

/**
 * 首页：找同行、自由市场、同行圈三个子页，ViewPager2 的页序与 [TabIndex] 的声明顺序一致
 */
class HomePageFragment : HeroBaseFragment() {

    private var _binding: FragmentHomePageBinding? = null
    /**
     * Throws when the view does not exist, so only use it between onCreateView and onDestroyView.
     */
    internal val mBinding get() = _binding!!

    /**
     * 首页子 tab。ordinal 即 ViewPager2 的页码，路由（Local_ChildTabIndex）也按 ordinal 传递，
     * 调整顺序会改变所有跳转的落点
     */
    enum class TabIndex(val title: String) {
        FIND_PEER("找同行"),
        COMMODITY("自由市场"),
        PEERS("同行圈")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomePageBinding.inflate(inflater, container, false)
        // A new adapter is built with each view, so the child pages are recreated with the view.
        mBinding.vpContent.adapter = HomePageViewPagerAdapter(this)
        // Tab titles are looked up by position in TabIndex; a position beyond the enum gets a null
        // title.
        TabLayoutMediator(mBinding.tabLayout, mBinding.vpContent) { tab, position ->
            tab.text = TabIndex.entries.getOrNull(position)?.title
        }.attach()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tab route names the sub-tab (Local_ChildTabIndex), which the tab bar hands on as the switch event.
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java).switchContentEvent.observe(viewLifecycleOwner) { route ->
            if (route?.mainTab == MainTab.HOME_PAGE && route.childIndex in TabIndex.entries.indices) mBinding.vpContent.currentItem = route.childIndex
        }
        initQuotationFilter()
    }

    /**
     * 报价筛选：一级品类 → 二级品类 → 品牌 → 报价卡片，逐级由各自的 Observer 加载下一级
     */
    private fun initQuotationFilter() {
        val filterView = mBinding.layoutQuotationFilter
        val viewModel = ViewModelProvider(this).get(QuotationFilterViewModel::class.java)
        // The filter view gets its owner and view model before any observer is added or the first
        // load starts.
        filterView.lifecycleOwner = viewLifecycleOwner
        filterView.viewModel = viewModel
        // The observers are bound to viewLifecycleOwner, so they detach with the view. A recreated
        // view registers new ones on the same fragment-scoped view model, which still holds its
        // last data.
        viewModel.categoryFirstData.observe(viewLifecycleOwner, FunctionObserverAdapter(Level1ListObserver(filterView)))
        viewModel.categorySecondData.observe(viewLifecycleOwner, FunctionObserverAdapter(Level2ListObserver(filterView)))
        viewModel.categoryThirdData.observe(viewLifecycleOwner, FunctionObserverAdapter(Level3ListObserver(filterView)))
        viewModel.categoryCheck.observe(viewLifecycleOwner, FunctionObserverAdapter(QuotationFilterPairObserver(filterView)))
        viewModel.priceCardData.observe(viewLifecycleOwner, FunctionObserverAdapter(QuotationFilterCardsObserver(filterView)))
        filterView.loadTopCategories()
    }

    /**
     * 同行圈 tab 上是否挂着新内容标记
     */
    fun hasPeersNewData(): Boolean =
        _binding?.tabLayout?.getTabAt(TabIndex.PEERS.ordinal)?.badge?.isVisible == true

    /**
     * 同行圈已加载到最新数据：去掉同行圈 tab 上的新内容标记
     */
    fun getNewData() {
        // removeBadge removes the badge entirely, so hasPeersNewData returns false until a new
        // badge is created.
        _binding?.tabLayout?.getTabAt(TabIndex.PEERS.ordinal)?.removeBadge()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field releases the view tree; after this only the null-safe methods may
        // touch the binding.
        _binding = null
    }
}
