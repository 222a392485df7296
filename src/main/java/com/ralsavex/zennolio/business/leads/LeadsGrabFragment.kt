/*
 * Hosts the two lead-grabbing sub pages in a ViewPager2 under a shared AppBar and refresh button,
 * and fills the header with the deal volume, the deal record and two top images from
 * LeadsGrabViewModel. onCreateView wires the pager, the tab titles, the AppBar offset tracking and
 * the refresh dispatch. onViewCreated registers the observers and then requests the data, whose
 * results land in refreshDealData and refreshImages. The binding and pager adapter exist only
 * between onCreateView and onDestroyView, so the methods that can be reached later return early or
 * return null once _binding is null.
 */
package com.ralsavex.zennolio.business.leads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import app.permission.PermissionChecker
import app.router2.RouteDispatcher
import com.bumptech.glide.Glide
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
import com.ralsavex.zennolio.business.leads.viewmodel.LeadsGrabViewModel
import com.ralsavex.zennolio.business.leads.vo.LeadsGrabDealVo
import com.ralsavex.zennolio.business.leads.vo.LeadsGrabImageGroupVo
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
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
        /**
         * LEADS_POOL is page 0 and LEADS_CHAT_GROUP is page 1, so reordering the constants changes
         * which page a route index opens.
         */
        LEADS_POOL("线索池"),
        LEADS_CHAT_GROUP("线索群")
    }

    private var _binding: FragmentLeadsGrabBinding? = null
    /**
     * This non-null accessor throws after onDestroyView. Only code that runs while the view exists
     * uses it; the rest reads _binding.
     */
    private val mBinding get() = _binding!!

    private var mPagerAdapter: LeadsGrabPagerAdapter? = null

    /** Offset of the AppBar; 0 means fully expanded. */
    private var appBarVerticalOffset = 0

    private val mViewModel: LeadsGrabViewModel by lazy {
        ViewModelProvider(this)[LeadsGrabViewModel::class.java]
    }

    /** 成交量的数字滚动动画 */
    private val mDealVolumeAnimator by lazy(LeadsGrabDealVolumeAnimatorInitializer)

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLeadsGrabBinding.inflate(inflater, container, false)
        val adapter = LeadsGrabPagerAdapter(this)
        mPagerAdapter = adapter
        mBinding.vpContent.adapter = adapter
        // Titles are looked up by page position, so a position beyond the enum would get a null
        // title.
        TabLayoutMediator(mBinding.tabLayout, mBinding.vpContent) { tab, position ->
            tab.text = TabIndex.entries.getOrNull(position)?.title
        }.attach()
        // Every offset is recorded so isAppBarAppBarLayoutExpanded can answer later; the offset is
        // 0 when fully expanded and turns negative as the bar collapses.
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
        // 顶部成交量、真实成交记录和头图
        mViewModel.dealData.observe(viewLifecycleOwner, LeadsGrabObserverAdapter(::refreshDealData))
        mViewModel.imageGroup.observe(viewLifecycleOwner, LeadsGrabObserverAdapter(::refreshImages))
        // Both requests start only after the observers above are registered, so their results are
        // received by this view.
        mViewModel.getDealData(viewLifecycleOwner)
        mViewModel.getImageData(viewLifecycleOwner)
    }

    private fun refreshDealData(deal: LeadsGrabDealVo?) {
        val binding = _binding ?: return
        val count = deal?.count
        // The volume row needs both the server's show flag and a non-empty count; a null deal
        // hides it.
        binding.layoutDealVolume.isVisible = deal?.isShowCount == true && !count.isNullOrEmpty()
        // A count that parses as a whole number, e.g. "1234", is animated up to 1234. Any other
        // text, e.g. "12k", is set as it is, and a null count clears the text.
        count?.toLongOrNull()?.let { mDealVolumeAnimator.start(binding.tvDealVolume, it) } ?: run { binding.tvDealVolume.text = count }
        binding.layoutDealRecord.isVisible = !deal?.realDealTitle.isNullOrEmpty()
        binding.tvDealRecord.text = deal?.realDealTitle
        // The listener captures this deal, so each refresh replaces it with one carrying the
        // newest detail url, which is handed with the ORDER_GRAB_REAL_DEAL_RECORD scene to the
        // permission check's callback.
        binding.layoutDealRecord.setOnClickListener {
            val sceneCode = UserPermissionSceneCode.ORDER_GRAB_REAL_DEAL_RECORD
            PermissionChecker.with(this).withSceneCode(sceneCode)
                .check(LeadsGrabPermissionCallback(deal?.realDealDetailJumpUrl, sceneCode, this))
        }
    }

    private fun refreshImages(images: LeadsGrabImageGroupVo?) {
        val binding = _binding ?: return
        // imgBg and imgFg each take their own banner and link; a null image group passes null
        // urls, which also removes both click handlers.
        loadTopImage(binding.imgBg, images?.topBanner, images?.topBannerJumpUrl)
        loadTopImage(binding.imgFg, images?.topFrontBanner, images?.topFrontBannerJumpUrl)
    }

    /** 头图按图片比例显示，配置了跳转链接的可点击 */
    private fun loadTopImage(view: ImageView, url: String?, jumpUrl: String?) {
        Glide.with(this).load(url).listener(LeadsGrabImageLoadListener(true, view)).into(view)
        // Passing null when there is no link drops any handler left over from an earlier refresh.
        view.setOnClickListener(if (jumpUrl.isNullOrEmpty()) null else View.OnClickListener {
            RouteDispatcher.buildBusFromString(jumpUrl).navigate(this)
        })
        // A picture without a link lets the finger through to the one below it.
        view.isClickable = !jumpUrl.isNullOrEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both are cleared with the view, so getAppBarLayout, getRefreshView and getCurrentItem
        // return null until the next onCreateView.
        mPagerAdapter = null
        _binding = null
    }

    fun getAppBarLayout(): AppBarLayout? = _binding?.appBar

    fun getRefreshView(): LeadsRefreshView? = _binding?.layoutRefresh

    /**
     * This reports the last recorded offset, so the initial 0 counts as expanded before any
     * callback arrives.
     */
    fun isAppBarAppBarLayoutExpanded(): Boolean = appBarVerticalOffset == 0

    private fun getCurrentItem(): Fragment? {
        val binding = _binding ?: return null
        // The pager's current page index is mapped to its fragment through the adapter, so the
        // refresh click reaches the page on screen.
        return mPagerAdapter?.getItem(binding.vpContent.currentItem)
    }
}
