/*
 * Hosts the clue page: a view-pager shell whose only page is a selling-goods fragment, with a
 * banner background driven by shared live data. The view binding is created in onCreateView and
 * cleared in onDestroyView, so mBinding can only be read between those two calls. initView applies
 * the status-bar top margin and subscribes to the banner info. The banner's business state picks
 * which drawable resource goes with the banner image. Page tracking params are put before the
 * superclass attach runs.
 */
package com.ralsavex.zennolio.business.clue.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import zennolio.clue.livedata.HeroClueLiveDataHub
import app.util2.ExposureTracker
import app.util2.ImageLoader
import app.zpm.track.PageCommonParams
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.clue.HeroViewPagerFragment
import com.ralsavex.zennolio.business.clue.bean.HeroClueBannerInfo
import com.ralsavex.zennolio.business.leads.vo.LeadsPoolBusinessState
import com.ralsavex.zennolio.common.adapter.ZennoLioBaseViewPagerAdapter
import com.ralsavex.zennolio.common.adapter.ZennoLioViewPagerAdapter
import com.ralsavex.zennolio.common.utils.StatusBarHelper
import com.ralsavex.zennolio.databinding.FragmentClueSingleBinding
import com.ralsavex.zpm.ZPMManager
import com.ralsavex.zpm.ZPMPage

/**
 * 英雄会线索
 */
@ZPMPage(
    id = "X2358",
    level = 0
)
class HeroClueFragment : HeroViewPagerFragment() {

    /**
     * Latest banner info delivered by the observer; it may be null.
     */
    private var mBannerInfo: HeroClueBannerInfo? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because it unwraps _binding with
     * !!.
     */
    private val mBinding: FragmentClueSingleBinding
        get() = _binding!!
    private var _binding: FragmentClueSingleBinding? = null

    /**
     * Built fresh on every read from two entries: the member type added by ExposureTracker and a
     * fixed channelname entry.
     */
    private val pageCommonParams: PageCommonParams
        get() {
            val ext = LinkedHashMap<String, String>()
            ExposureTracker.addMemberType(ext)
            ext["channelname"] = "1"
            val builder = PageCommonParams.PageCommonParamsBuilder()
            builder.extraParams = ext
            return builder.build()
        }

    /**
     * 初始化订阅
     */
    private fun initLiveData() {
        HeroClueLiveDataHub.bannerInfo.observe(viewLifecycleOwner) { info: HeroClueBannerInfo? ->
            mBannerInfo = info
            // A null info or a null state is passed straight to fromValue. The state only changes
            // the drawable passed as the third argument, because both branches load the same
            // bannerImg.
            val currentState = LeadsPoolBusinessState.fromValue(info?.businessState)
            if (currentState.isOpen()) {
                ImageLoader.loadImage(
                    mBinding.bgClue,
                    info?.bannerImg,
                    R.drawable.icon_clue_bg
                )
            } else {
                ImageLoader.loadImage(
                    mBinding.bgClue,
                    info?.bannerImg,
                    R.drawable.icon_clue_bg_close
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        // Puts this page's tracking params before super.onAttach runs.
        ZPMManager.putPageParams(this, pageCommonParams)
        super.onAttach(context)
    }

    /**
     * Created once per fragment instance, so the pager has exactly one page.
     */
    private val clueFragmentList: List<HeroBaseFragment> = listOf(
        HeroSellingGoodsFragment() // 出货
    )

    override fun getFragmentList(): List<HeroBaseFragment> = clueFragmentList

    /**
     * Reads the binding, so it is valid only while the view exists.
     */
    override fun getViewPager(): ViewPager2 = mBinding.clueViewpager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentClueSingleBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView() {
        super.initView()
        StatusBarHelper.applyTopMargin(mBinding.nestedScroll)
        initLiveData()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the observers before the binding is nulled stops a late banner update from
        // reaching a cleared binding through mBinding.
        HeroClueLiveDataHub.bannerInfo.removeObservers(viewLifecycleOwner)
        _binding = null
    }

    override fun getViewPagerAdapter(): ZennoLioBaseViewPagerAdapter {
        // The child fragment manager and the view's lifecycle tie the pages to this view's
        // lifetime rather than to the fragment's.
        return ZennoLioViewPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        )
    }

    companion object {
        private const val WANT_TO_BUY = 1
        /**
         * Evaluates to 1 - 1 = 0, the first page index.
         */
        private const val DEFAULT_INDEX = WANT_TO_BUY - 1
    }
}
