/*
 * Route parameters supply the keyword, its type and the page type. onViewCreated shows the keyword
 * read-only and attaches a ViewPager2 adapter and a TabLayoutMediator. Both read the shared mTabs
 * list. It then observes the view model's config and requests it. Each answer replaces mTabs and
 * notifies the adapter, which builds each page through createPage. setCurrentItem searches mTabs,
 * so it has effect only after the tabs have arrived. onDestroyView drops the binding and the
 * adapter, so later calls return early.
 */
package com.ralsavex.zennolio.business.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.base.config.CommodityPageType
import com.ralsavex.zennolio.business.base.config.FindPeerPageType
import com.ralsavex.zennolio.business.base.config.IPageType
import com.ralsavex.zennolio.business.base.config.LeadsPageType
import com.ralsavex.zennolio.business.base.config.MainPageType
import com.ralsavex.zennolio.business.base.config.PeersPageType
import com.ralsavex.zennolio.business.base.config.QuotationPageType
import com.ralsavex.zennolio.business.base.config.TabType
import com.ralsavex.zennolio.business.commodity.fragment.CommoditySearchResultFragment
import com.ralsavex.zennolio.business.findpeer.fragment.FindPeerFragment
import com.ralsavex.zennolio.business.leads.fragment.LeadsFragment
import com.ralsavex.zennolio.business.peers.fragment.PeersFragment
import com.ralsavex.zennolio.business.search.viewmodel.CommonSearchResultViewModel
import com.ralsavex.zennolio.business.search.vo.CommonSearchKeywordType
import com.ralsavex.zennolio.business.search.vo.CommonSearchResultTabVo
import com.ralsavex.zennolio.common.adapter.FragmentViewPagerAdapter
import com.ralsavex.zennolio.databinding.FragmentCommonSearchResultBinding
import com.ralsavex.zzrouter.annotation.RouteParam
import java.io.Serializable

/**
 * 通用搜索结果页：标题栏里的搜索框显示本次搜索词，下面是结果分类的 tab 与翻页容器。
 * CommonSearchResultActivity 把它放进内容根；CommonSearchResultFinder 沿父 Fragment 链找它。
 * 分类由 CommonSearchResultViewModel 向服务端取（generalTabConfig）；每个分类一页，页面按分类的
 * TabType 选：综合（MAIN）、找同行、同行圈、商品、线索、报价，各自带上本次搜索词。
 */
@RouteParam
class CommonSearchResultFragment : HeroBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): CommonSearchResultFragment = CommonSearchResultFragment()
    }

    private var _binding: FragmentCommonSearchResultBinding? = null

    @RouteParam(name = "searchKeyword")
    private val mKeyword: String = ""

    @RouteParam(name = "searchKeywordType")
    private var mKeywordType: CommonSearchKeywordType? = null

    /**
     * Used only as the page-type argument of the tab-config request; it stays HOME_PAGE unless a
     * route parameter supplies one.
     */
    @RouteParam(name = "searchPageType")
    private val mPageType: IPageType = MainPageType.HOME_PAGE

    /**
     * The ViewModel is scoped to the fragment, not its view, so it outlives a view rebuild; a new
     * view registers a new observer and asks for the config again.
     */
    private val mViewModel: CommonSearchResultViewModel by lazy {
        ViewModelProvider(this).get(CommonSearchResultViewModel::class.java)
    }

    /** The tabs the pager shows, in the order the server sent them. */
    private val mTabs = mutableListOf<CommonSearchResultTabVo>()

    private var mPagerAdapter: ResultPagerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCommonSearchResultBinding.inflate(inflater, container, false)
        // Kept in a field so later calls can tell whether a view still exists.
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        binding.svKeyword.setText(mKeyword)
        // The search box only displays the keyword here and cannot be edited.
        binding.svKeyword.setEditable(false)

        val adapter = ResultPagerAdapter(this)
        mPagerAdapter = adapter
        binding.vpContent.adapter = adapter
        // The mediator fills tab titles from mTabs when the pager changes; getOrNull leaves the
        // title empty for a position the list no longer has.
        TabLayoutMediator(binding.tabLayout, binding.vpContent) { tab, position ->
            tab.text = mTabs.getOrNull(position)?.tabName
        }.attach()

        // Tied to the view lifecycle, so updates stop after onDestroyView and cannot touch a
        // cleared binding.
        mViewModel.config.observe(viewLifecycleOwner, CommonSearchResultFragmentObserver { tabs ->
            refreshTabs(tabs)
        })
        // Requested after the observer is in place, so the result is delivered to it.
        mViewModel.getConfig(viewLifecycleOwner, mPageType, mKeyword)
    }

    private fun refreshTabs(tabs: List<CommonSearchResultTabVo>?) {
        mTabs.clear()
        // A null result leaves the list empty, and the pager shows no pages.
        tabs?.let { mTabs.addAll(it) }
        // Together with getItemId and containsItem, this drops pages whose tab is gone and builds
        // pages for new tabs.
        mPagerAdapter?.notifyDataSetChanged()
    }

    /**
     * Shows the tab of the given type, e.g. from a composite group's "view all" row; a type that
     * no tab has (or null) leaves the current tab as it is.
     */
    fun setCurrentItem(tabType: TabType?) {
        val binding = _binding ?: return
        if (tabType == null) {
            return
        }
        // If several tabs share the type, the first one wins.
        val index = mTabs.indexOfFirst { it.tabType == tabType }
        if (index >= 0) {
            binding.vpContent.currentItem = index
        }
    }

    /**
     * One page for a result tab, with the keyword under the names the pages' route params read.
     */
    private fun createPage(tab: CommonSearchResultTabVo?): Fragment {
        // A null or unknown tab type returns a bare Fragment with no arguments; MAIN has no page
        // type, so its bundle lacks "Local_PageType".
        val (fragment, pageType) = when (tab?.tabType) {
            TabType.MAIN -> CompositeFragment() to null
            TabType.FIND_PEER_RECOMMEND -> FindPeerFragment() to FindPeerPageType.RECOMMEND
            TabType.PEERS_RECOMMEND -> PeersFragment() to PeersPageType.RECOMMEND
            TabType.COMMODITY_RECOMMEND -> CommoditySearchResultFragment() to CommodityPageType.RECOMMEND
            TabType.LEADS -> LeadsFragment() to LeadsPageType.PENDING
            TabType.QUOTATION -> QuotationFragment() to QuotationPageType.RECOMMEND
            else -> return Fragment()
        }
        fragment.arguments = Bundle().apply {
            pageType?.let { putSerializable("Local_PageType", it as Serializable) }
            putString("searchKeyword", mKeyword)
            // The keyword type is put in only when the route supplied one; pages otherwise find no
            // such key.
            mKeywordType?.let { putSerializable("searchKeywordType", it) }
        }
        return fragment
    }

    private class ResultPagerAdapter(private val owner: CommonSearchResultFragment) :
        FragmentViewPagerAdapter(owner) {

        override fun createFragment(position: Int): Fragment =
            owner.createPage(owner.mTabs.getOrNull(position))

        /**
         * The count follows mTabs directly, so it must be refreshed through refreshTabs after each
         * change.
         */
        override fun getItemCount(): Int = owner.mTabs.size

        // Ids follow the tab list, so a new tab list replaces the pages instead of reusing them.
        override fun getItemId(position: Int): Long =
            owner.mTabs.getOrNull(position)?.hashCode()?.toLong() ?: position.toLong()

        /**
         * This must agree with getItemId. A page is kept while some current tab has the same
         * hashCode as its id; otherwise the pager removes that page.
         */
        override fun containsItem(itemId: Long): Boolean =
            owner.mTabs.any { it.hashCode().toLong() == itemId }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to the destroyed view's objects; setCurrentItem then returns early
        // until a new view is created.
        mPagerAdapter = null
        _binding = null
    }
}
