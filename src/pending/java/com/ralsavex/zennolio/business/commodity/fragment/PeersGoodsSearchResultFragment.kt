/*
 * Shows a paged, pull-to-refresh list of goods for one search keyword, with a filter bar, an ad
 * banner and analytics events. onCreateView inflates the binding, wires views and LiveData
 * observers, then asks PeersViewModel for the first page, the filter items and the ads; initData
 * applies each returned page by replacing or appending adapter data and advancing mPageNum.
 * Filter-bar queries go into a PublishSubject that is debounced for 500 ms and then trigger a
 * refresh, while load-more requests first pass a permission check. onResume starts the dwell timer
 * and the banner, and onPause reports the time on page since that resume and stops the banner.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ad.AdResViewHelper
import com.ralsavex.zennolio.ad.vo.AdvertisementGroupVo
import com.ralsavex.zennolio.business.base.config.CommodityPageType
import com.ralsavex.zennolio.business.base.config.IPageType
import com.ralsavex.zennolio.business.commodity.activity.PeersGoodsSearchResultActivity
import com.ralsavex.zennolio.business.commodity.adapter.PeersGoodsAdapter
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.zennolio.business.mine.vo.MineGoodsVo
import com.ralsavex.zennolio.business.peers.viewmodel.PeersViewModel
import com.ralsavex.zennolio.common.uilib.filter.util.FilterHelper
import com.ralsavex.zennolio.common.view.RVItemExposureListener
import com.ralsavex.zennolio.databinding.FragmentPeersGoodsSearchResultBinding
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.userpermission.interfaces.UserPermissionListCallback
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout
import com.ralsavex.zpm.buz.AreaExposureCommonParams
import com.ralsavex.zzrouter.annotation.RouteParam
import app.core.feature.net.result.handle.ResultDispatcher
import app.core.feature.business.sort.SeriesSortConfig
import app.core.feature.business.sort.SeriesSortItem
import app.core.feature.business.filter.event.bus.FilterEventHolder
import app.core.feature.business.track.EventRegistrar
import app.core.feature.business.track.TrackHelper
import app.core.feature.business.widget.PeersLoadMoreView
import app.core.feature.refresh.PtrViewUtils
import app.core.feature.refresh.PtrDefaultHandler
import app.core.feature.refresh.PtrHeaderFactory
import app.core.feature.page.PageTypeRecorder
import app.core.util.common.helper.AppUtilsHolder
import app.core.track.lego.LegoTracker
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject

@RouteParam
class PeersGoodsSearchResultFragment : HeroBaseFragment() {
    companion object {
        /**
         * Sent as pageSize on every list request, whether it is a refresh or a load-more.
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * Next page index to request. Each instance of this fragment keeps its own counter. It is
     * reset to 1 on each refresh and advanced only after a page arrives.
     */
    private var mPageNum = 1

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it outlives view recreation but
     * not the fragment, and it is created on first access.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this)[PeersViewModel::class.java]
    }

    /**
     * Decides which list, filter and ad data the view model fetches, and is the key this fragment
     * looks up in the shared series-filter map.
     */
    @RouteParam(name = "searchResultPageType")
    private val pageType: CommodityPageType = CommodityPageType.RECOMMEND
    /**
     * Sent as searchWord on every request, shown in the search box and added to tracking params.
     */
    @RouteParam(name = "searchWord")
    private val mKeyWord: String = ""

    /**
     * Used only in tracking params, never in list requests.
     */
    @RouteParam(name = "searchId")
    private val mSearchID: String = ""
    /**
     * Passed through TrackHelper.resolveRubikId together with pageType before it is added to
     * tracking params.
     */
    @RouteParam(name = "higerfromrubikid")
    private val higerfromrubikid: String = ""
    /**
     * True while the back-to-top button is slid out, so that repeated scroll callbacks do not
     * restart the same animation.
     */
    private var hasShownAnimation = false
    /**
     * Last app bar offset; 0 means fully expanded, and pull-to-refresh is only allowed at 0.
     */
    private var appBarVerticalOffset: Int = 0
    /**
     * Banner playback is toggled only when this flag flips, not on every offset change.
     */
    private var isBannerScrollOffScreen = false

    /**
     * Set in onCreateView; reading mBinding before that throws because of the non-null assertion.
     */
    private var _binding: FragmentPeersGoodsSearchResultBinding? = null

    private val mPeersGoodsAdapter: PeersGoodsAdapter by lazy(PeersGoodsSearchResultFragmentMPeersGoodsAdapterClosure2)

    /**
     * Holds the debounced filter stream so that onDestroyView can unsubscribe it.
     */
    private var subSearch: Subscription? = null
    /**
     * Regenerated only when a refresh builds its params, so every load-more after that refresh
     * resends the same value.
     */
    private var rstMark: String = ""
    /**
     * Set on resume; page-leave tracking measures from here.
     */
    private var pageHolderTimestamp = 0L
    /**
     * Created in onViewCreated, which runs after onCreateView has already requested the first
     * page, so every use goes through a null-safe call.
     */
    private var rVItemExposureListener: RVItemExposureListener? = null
    /**
     * Each filter query pushes Unit here; observerAction debounces these into refreshes.
     */
    private val listAction = PublishSubject.create<Unit>()

    /**
     * 滚动到顶部
     */
    private fun attachToTop(useAnimation: Boolean) {
        // Smooth scrolling is used for the back-to-top button, and the instant jump after a fresh
        // first page.
        if (useAnimation) {
            mBinding.includeContent.rvContent.smoothScrollToPosition(0)
        } else {
            mBinding.includeContent.rvContent.scrollToPosition(0)
        }
        // The app bar is expanded as well, because scrolling the list alone leaves it collapsed,
        // and pull-to-refresh needs the offset to be 0.
        mBinding.includeContent.appBar.setExpanded(true, useAnimation)
    }

    /**
     * 检查是否可以加载更多
     */
    private fun checkCanLoadMore(hasNext: Boolean?) {
        // A null hasNext counts as more pages available. This is the only place mPageNum advances:
        // page 1 arrives with hasNext true, mPageNum becomes 2, and the next load-more asks for
        // pageIndex 2.
        if (hasNext != false) {
            mPeersGoodsAdapter.loadMoreComplete()
            mPageNum++
        } else {
            mPeersGoodsAdapter.loadMoreEnd()
        }
    }

    /**
     * 筛选按钮点击
     */
    private fun emitLegoFilterClick() {
        val legoParams = getLegoParams()
        // Only the most recently changed query key is reported. If it fills nothing, the return
        // exits the whole method and no click event is sent.
        mBinding.includeContent.filterBarView.queryMap[mBinding.includeContent.filterBarView.lastQueryKey]?.let {
            val map = mutableMapOf<String, Any>()
            FilterHelper.fillQueryParam(mBinding.includeContent.filterBarView.lastQueryKey, it, map)
            if (map.isEmpty()) return
            legoParams["thisscreen"] = Gson().toJson(map)
        }
        LegoTracker.trackEvent("H9642", "200", 0, legoParams.toMutableMap())
    }

    /**
     * 页面离场
     */
    private fun emitLegoPageLeave() {
        val legoParams = getLegoParams()
        // Dwell seconds are rounded to a whole number, so 1.4 s is sent as "1".
        legoParams["eventduration"] = getPageHolderTime().toDouble().roundToInt().toString()
        LegoTracker.trackEvent("H9642", "100", 0, legoParams.toMutableMap())
    }

    /**
     * 页面显示
     */
    private fun emitLegoPageShow() {
        val isEmpty = mPeersGoodsAdapter.data.size == 0
        val legoParams = getLegoParams()
        legoParams["isEmpty"] = if (isEmpty) "1" else "0"
        LegoTracker.trackExposure(this, AreaExposureCommonParams().setSectionId("100").setExtraCustomParams(legoParams))
    }

    /**
     * 获取广告内容
     */
    private fun getAdData() {
        mViewModel?.getAdDataCommodity(viewLifecycleOwner, pageType)
    }

    /**
     * 获取系列筛选
     */
    private fun getFilterData() {
        mViewModel?.getCommodityFilterItem(this, pageType)
    }

    /**
     * Compares the id against each of the three configured sorts as strings. Null, blank or
     * unmatched ids give null, and the tracker receives that null.
     */
    private fun getFilterSeriesSort(strSortID: String?): SeriesSortItem? {
        if (strSortID == null || strSortID.isBlank()) return null
        return when (strSortID) {
            SeriesSortConfig.primarySort.id.toString() -> SeriesSortConfig.primarySort
            SeriesSortConfig.secondarySort.id.toString() -> SeriesSortConfig.secondarySort
            SeriesSortConfig.tertiarySort.id.toString() -> SeriesSortConfig.tertiarySort
            else -> null
        }
    }

    /**
     * 获取列表内容
     */
    private fun getListData(fromPtr: Boolean) {
        // Params are built before mPageNum is reset, which is why transParamInfo hard-codes
        // pageIndex 1 for refreshes.
        val param = transParamInfo(fromPtr)
        // Refreshes skip the permission check; only load-more is gated.
        if (fromPtr) {
            //显示为刷新不显示忙碌状态
            if (!mBinding.ptrFrameLayout.isRefreshing()) setOnBusyDelay(true)
            // The reset makes initData treat the response as a first page: it stops the refresh
            // header, scrolls to top and replaces the data.
            mPageNum = 1
            mViewModel?.getPeersGoodsList(this, param)
        } else {
            // On denial, load-more is marked ended, so no request is sent and the list stays as it
            // is.
            UserPermissionHelper.checkPermission(
                this,
                UserPermissionSceneCode.BROWSE_COMMODITIES,
                object: UserPermissionListCallback(mPeersGoodsAdapter) {
                    override fun onGranted() {
                        mViewModel?.getPeersGoodsList(this@PeersGoodsSearchResultFragment, param)
                    }

                    override fun onDenied() {
                        mPeersGoodsAdapter.loadMoreEnd()
                    }
                },
            )
        }
    }

    /**
     * ViewBinding
     */
    private val mBinding: FragmentPeersGoodsSearchResultBinding
        get() = _binding!!

    private fun getPageHolderTime(): Double {
        // Time on page in seconds, fraction kept so the caller rounds it: 2999 ms gives 2.999.
        return (System.currentTimeMillis() - pageHolderTimestamp) / 1000.0
    }

    /**
     * 获取列表内容成功
     */
    private fun initData(goodsItemVo: MineGoodsVo?) {
        // mPageNum is 1 only for a refresh response, because load-more responses arrive after
        // checkCanLoadMore has advanced it.
        if (mPageNum == 1) {
            mBinding.ptrFrameLayout.refreshComplete()
            mPeersGoodsAdapter.loadMoreComplete()
            attachToTop(false)
        }

        // An empty or null page clears the list and shows the empty layout when it is the first
        // page; on later pages it only ends load-more.
        if (goodsItemVo == null || AppUtilsHolder.listUtil.isEmpty(goodsItemVo.data)) {
            if (mPageNum == 1) {
                mPeersGoodsAdapter.setNewData(null)
                setEmptyView()
            } else {
                mPeersGoodsAdapter.loadMoreEnd()
            }
        } else {
            // Data is appended only while the adapter is in its loading state past page 1. In
            // every other case it is replaced, and exposure tracking is reset so the new items can
            // be reported again.
            if (mPeersGoodsAdapter.isLoading && mPageNum != 1) {
                goodsItemVo.data?.let { it1 ->
                    mPeersGoodsAdapter.addData(it1)
                }
            } else {
                emitLegoPageShow()
                rVItemExposureListener?.reset()
                mPeersGoodsAdapter.setNewData(goodsItemVo.data)
                // The exposure listener is marked ready only after the new data is in the adapter.
                rVItemExposureListener?.ready = true
            }
            // Reached only for non-empty pages, so an empty page never advances the page counter.
            checkCanLoadMore(goodsItemVo.hasNext)
        }

        // Visibility is recomputed after every result, because it depends on whether the adapter
        // holds data.
        refreshFilterBarVisible()
    }

    /**
     * 初始化事件监听
     */
    private fun initEvent() {
        // The debounced subscription is set up before the filter bar's query listener starts
        // feeding listAction.
        observerAction()
        // The series-filter map is shared across page types. Events are tracked only while this
        // fragment is visible, only for its own pageType, and only when a sortId is present.
        FilterEventHolder.seriesFilterParams.observe(
            viewLifecycleOwner,
            PeersGoodsSearchResultFragmentSamAndroidxLifecycleObserverClosure0 { it: Map<IPageType, Map<String, String>> ->
                if (isVisibleToUser && it.containsKey(pageType)) {
                    it[pageType]?.let { map ->
                        val strSortID = map["sortId"]
                        if (!strSortID.isNullOrBlank()) {
                            trackSeriesFilterClick(map, strSortID)
                        }
                    }
                }
            },
        )
        mBinding.includeContent.filterBarView.onQueryListener = {
            listAction.onNext(Unit)
        }
        mViewModel?.commodityFilterItem?.observe(viewLifecycleOwner) {
            ResultDispatcher.dispatch(
                it,
                PeersGoodsSearchResultFragmentInitEventClosure3x1(this),
                PeersGoodsSearchResultFragmentInitEventClosure3x2(this),
            )
        }
        // The busy indicator is cleared before dispatching, whatever the result is.
        mViewModel?.searchCommodity?.observe(viewLifecycleOwner) {
            setOnBusyDelay(false)
            ResultDispatcher.dispatch(
                it,
                PeersGoodsSearchResultFragmentInitEventClosure4x1(this),
                PeersGoodsSearchResultFragmentInitEventClosure4x2(this),
            )
        }
        // A risk result replaces the list with the empty layout, puts the message and an error
        // icon into it, and tracks an exposure with fixed search source values.
        mViewModel?.commoditySearchRisk?.observe(viewLifecycleOwner) { message ->
            setOnBusyDelay(false)
            setEmptyView()
            mPeersGoodsAdapter.emptyView.findViewById<AppCompatTextView>(R.id.tv_desc).text = message
            mPeersGoodsAdapter.emptyView.findViewById<AppCompatImageView>(R.id.iv_desc).setImageResource(R.drawable.icon_error_net)
            val legoParams = getLegoParams()
            legoParams["keyWord"] = mKeyWord
            legoParams["searchId"] = mSearchID
            legoParams["search_source"] = "2"
            legoParams["search_from"] = "xkh_tuijian"
            LegoTracker.trackExposure(this, AreaExposureCommonParams().setSectionId("500").setExtraCustomParams(legoParams))
        }
        mViewModel?.unLookCommodity?.observe(viewLifecycleOwner) { goodsInfo ->
            ResultDispatcher.dispatch(
                goodsInfo,
                PeersGoodsSearchResultFragmentInitEventClosure6x1(this),
                PeersGoodsSearchResultFragmentInitEventClosure6x2,
            )
        }
        // Each ad update rebinds the banner area with the new group, which may be null.
        mViewModel?.adDataCommodity?.observe(
            viewLifecycleOwner,
            PeersGoodsSearchResultFragmentSamAndroidxLifecycleObserverClosure0 { it: AdvertisementGroupVo? ->
                refreshAdView(it)
            },
        )
    }

    /**
     * Items whose position is beyond the data, or that are null, are removed from the listener and
     * not reported. For example, with 5 items, position 5 is removed.
     */
    private fun initTrackAreaExposure() {
        rVItemExposureListener = RVItemExposureListener(
            mBinding.includeContent.rvContent,
            object : RVItemExposureListener.ExposureCallback {
                override fun onExposure(position: Int) {
                    if (mPeersGoodsAdapter.data.isEmpty() || position >= mPeersGoodsAdapter.data.size || mPeersGoodsAdapter.getItem(position) == null) {
                        rVItemExposureListener!!.removeExposure(position)
                        return
                    }

                    val legoParams = getLegoParams()
                    (mPeersGoodsAdapter.getItem(position) as MineGoodsItemVo?).let {
                        mPeersGoodsAdapter.getLegoParams(legoParams, it, position)
                        LegoTracker.trackExposure(
                            this@PeersGoodsSearchResultFragment,
                            AreaExposureCommonParams().setSectionId("300").setExtraCustomParams(legoParams),
                        )
                    }
                }

                override fun onUpload(exposureList: MutableList<Int>?): Boolean {
                    return false
                }
            },
        )
    }

    /**
     * Runs once per view creation, before initEvent, and sets up every listener that later drives
     * loading.
     */
    private fun initView() {
        refreshFilterBarVisible()
        mBinding.includeContent.ivBackTop.setOnClickListener {
            LegoTracker.trackClick("H9642", "400", 0, "一键置顶", getLegoParams().toMutableMap())
            attachToTop(true)
        }

        mBinding.includeContent.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The back-to-top button slides in once the first visible item is past position 0,
                // and slides back out at position 0.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                layoutManager?.let {
                    val firstVisibleItemPosition = it.findFirstVisibleItemPosition()
                    showTopSearchLayoutAnimation(firstVisibleItemPosition > 0)
                }
            }
        })

        // The search box does not edit in place; tapping it hands the current text to the host
        // activity.
        mBinding.svKeyword.setOnClickListener {
            (activity as PeersGoodsSearchResultActivity?)?.setFragmentResult(mBinding.svKeyword.text.toString())
        }

        //设置下拉刷新
        mBinding.ptrFrameLayout.withHeader(PtrHeaderFactory.createHeader(mBinding.ptrFrameLayout)).ptrHandler = PullRefreshHandler()
        mBinding.includeContent.appBar.setTargetElevation(0f)
        mBinding.includeContent.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            appBarVerticalOffset = verticalOffset
            // The banner counts as off-screen once the collapse passes its bottom. With a bottom
            // of 300 px, an offset of -301 is off-screen and -300 is not.
            val isScrollOffScreen = verticalOffset < -mBinding.includeContent.bannerAd.bottom
            if (isBannerScrollOffScreen != isScrollOffScreen) {
                isBannerScrollOffScreen = isScrollOffScreen
                if (isBannerScrollOffScreen) {
                    stopBannerPlay()
                } else {
                    startBannerPlay()
                }
            }
            // Exposure is rechecked on every offset change, because the list moves together with
            // the app bar.
            rVItemExposureListener?.checkExposure()
        })

        // Opening the filter panel collapses the app bar with animation.
        mBinding.includeContent.filterBarView.setOnFilterActionListener {
            if (it == "show") {
                mBinding.includeContent.appBar.setExpanded(false, true)
            }
        }
        //列表初始化
        mBinding.includeContent.rvContent.run {
            layoutManager = LinearLayoutManager(this@PeersGoodsSearchResultFragment.context)
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    R.color.RGB_F7F6F6,
                    AppUtilsHolder.dimen.dp2px(8f),
                    AppUtilsHolder.dimen.dp2px(0f),
                ),
            )
        }
        mBinding.svKeyword.setText(mKeyWord)
        mBinding.includeContent.rvContent.adapter = mPeersGoodsAdapter
        mPeersGoodsAdapter.setLoadMoreView(PeersLoadMoreView())
        // Reaching the list end calls getListData(false), which asks for permission before
        // requesting mPageNum.
        mPeersGoodsAdapter.setOnLoadMoreListener({ getListData(false) }, mBinding.includeContent.rvContent)
        // Clicks on the avatar and the name open the user page with sort id 1. Feedback from the
        // uninterested view is permission-gated and tracked with sort id 3. Clicks on positions
        // without an item are ignored.
        mPeersGoodsAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mPeersGoodsAdapter.getItem(position) as MineGoodsItemVo? ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.zd_header -> {
                    jumpMine(item)
                    trackItemClick(position, 1, "用户头像点击")
                }

                R.id.tv_name -> {
                    jumpMine(item)
                    trackItemClick(position, 1, "用户昵称点击")
                }

                R.id.layout_uninterested_root -> {
                    UserPermissionHelper.checkPermission(
                        this,
                        UserPermissionSceneCode.BROWSE_COMMODITIES_CLICK_FEED_BACK,
                        UnlookCommodityAction(item, this, position),
                    )
                    trackItemClick(position, 3, "太贵了再见点击")
                }
            }
        }
        mPeersGoodsAdapter.setOnItemClickListener { _, _, position ->
            itemClick(position)
        }
    }

    /**
     * 判断是否属于搜索模式
     */
    private fun isSearchMode(): Boolean {
        // tabType alone does not count as a filter: {tabType} gives false, {tabType, x} gives
        // true, and {} gives false.
        val queryMap = mBinding.includeContent.filterBarView.queryMap
        return if (queryMap.containsKey("tabType")) {
            queryMap.size > 1
        } else {
            queryMap.isNotEmpty()
        }
    }

    /**
     * 点击跳转详情页
     */
    private fun itemClick(position: Int) {
        val item = mPeersGoodsAdapter.getItem(position) as MineGoodsItemVo? ?: return
        // Opening the detail page is gated by the card-click permission scene.
        UserPermissionHelper.checkPermission(this, UserPermissionSceneCode.BROWSE_COMMODITIES_CLICK_COMMODITY_CARD, ViewDetailAction(item, this, position))
    }

    /**
     * 跳转个人主页
     */
    private fun jumpMine(goodsVo: MineGoodsItemVo) {
        // Opening the user page is gated by the user-card permission scene.
        UserPermissionHelper.checkPermission(
            this,
            UserPermissionSceneCode.BROWSE_COMMODITIES_CLICK_USER_CARD,
            TrackUserClickAction(goodsVo, this),
        )
    }

    private fun observerAction() {
        // Changes made less than 500 ms apart collapse into one refresh built from the latest
        // filter state. observeOn moves the work to the main thread, because RxJava's time-based
        // debounce emits on its computation scheduler.
        subSearch = listAction.debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).doOnNext {
                setOnBusyDelay(true)
                getListData(true)
                emitLegoFilterClick()
            }.subscribe()
    }

    private fun refreshAdView(adGroup: AdvertisementGroupVo?) {
        // The empty string and the two section strings are passed through unchanged to the ad
        // helper.
        AdResViewHelper.bindAdView(
            this,
            pageType,
            adGroup,
            mBinding.includeContent,
            UserPermissionSceneCode.BROWSE_COMMODITIES_ADVERTISEMENT_BANNER,
            "",
            "600",
            "700",
            mKeyWord,
        )
    }

    /**
     * 未筛选且列表为空时，不展示筛选栏
     */
    private fun refreshFilterBarVisible() {
        // The bar is hidden only when no filter is active and the list is empty, so a user who
        // filtered to an empty result can still change the filter.
        mBinding.includeContent.filterBarView.visibility = if (isSearchMode() || mPeersGoodsAdapter.data.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setEmptyView() {
        mPeersGoodsAdapter.setEmptyView(R.layout.empty_trade_frag, mBinding.includeContent.rvContent)
    }

    /**
     * Slides the button 57 dp to the left or back. The flag ensures that only one animation runs
     * per change of state.
     */
    private fun showTopSearchLayoutAnimation(isShow: Boolean) {
        if (isShow) {
            if (!hasShownAnimation) {
                hasShownAnimation = true
                ObjectAnimator.ofFloat(
                    mBinding.includeContent.ivBackTop,
                    "translationX",
                    0f,
                    -AppUtilsHolder.dimen.dp2px(57f).toFloat(),
                ).setDuration(500).start()
            }
        } else {
            if (hasShownAnimation) {
                hasShownAnimation = false
                ObjectAnimator.ofFloat(
                    mBinding.includeContent.ivBackTop,
                    "translationX",
                    -AppUtilsHolder.dimen.dp2px(57f).toFloat(),
                    0f,
                ).setDuration(500).start()
            }
        }
    }

    private fun startBannerPlay() {
        AdResViewHelper.startBanner(mBinding.includeContent.bannerAd)
    }

    private fun startPageHolderTime() {
        pageHolderTimestamp = System.currentTimeMillis()
    }

    private fun stopBannerPlay() {
        AdResViewHelper.stopBanner(mBinding.includeContent.bannerAd)
    }

    private fun trackAdAreaExposure() {
        // Uses whatever ad group is cached at resume time, which can be null before the first ad
        // load.
        AdResViewHelper.trackAdExposure(
            this,
            pageType,
            mViewModel?.adDataCommodity?.value,
            mBinding.includeContent,
            "",
            "600",
            "700",
        )
    }

    private fun trackItemClick(position: Int, sortId: Int, sortName: String) {
        val legoParams = getLegoParams()
        (mPeersGoodsAdapter.getItem(position) as MineGoodsItemVo?).let {
            mPeersGoodsAdapter.getLegoParams(legoParams, it, position)
            LegoTracker.trackClick("H9642", "300", sortId, sortName, legoParams.toMutableMap())
        }
    }

    /**
     * 埋点筛选系列标签点击-系列筛选-LEGO:H9642.201
     */
    private fun trackSeriesFilterClick(params: Map<String, String> = mutableMapOf(), sortId: String?) {
        // The sort item comes from getFilterSeriesSort and can be null for an unmatched id.
        TrackHelper.trackSeriesSortClick(
            "H9642",
            "201",
            getFilterSeriesSort(sortId),
            params,
        )
    }

    /**
     * 基于筛选框内容生成筛选参数
     */
    private fun transParamFilter(param: MutableMap<String, Any>) {
        val queryMap = mBinding.includeContent.filterBarView.queryMap
        // The same fill is used for list requests and for tracking screenparam, so both describe
        // the same filter state.
        FilterHelper.fillQueryMap(queryMap, param)
    }

    private fun transParamInfo(fromPtr: Boolean): MutableMap<String, Any> {
        // The filter is written first, so any same-named keys it adds are overwritten by the fixed
        // keys below.
        return mutableMapOf<String, Any>().also {
            //如果是下拉刷新需要处理列表的混刷校验字段
            if (fromPtr) rstMark = System.currentTimeMillis().toString()
            transParamFilter(it)
            it["pageSize"] = PAGE_SIZE
            it["tabType"] = pageType.tabType.value
            // Refreshes always ask for page 1, and load-more asks for the current mPageNum.
            it["pageIndex"] = if (fromPtr) 1 else mPageNum
            it["rstMark"] = rstMark
            it["searchWord"] = mKeyWord
        }
    }

    /**
     * Builds a new map on each call, so callers can add keys without affecting other events.
     */
    fun getLegoParams(): MutableMap<String, String> {
        return mutableMapOf<String, String>().also {
            it["searchId"] = mSearchID
            it["keyWord"] = mKeyWord
            val map = mutableMapOf<String, Any>()
            transParamFilter(map)
            it["screenparam"] = Gson().toJson(map)
            it["higerfromrubikid"] = TrackHelper.resolveRubikId(pageType, higerfromrubikid)
            TrackHelper.addCommonParams(it)
            TrackHelper.addPageTypeParams(it, pageType)
        }
    }

    inner class PullRefreshHandler : PtrDefaultHandler() {
        /**
         * Exposure and the filter bar are reset before the list request is built, so the refresh
         * carries no previous filters. Filters and ads are reloaded as well.
         */
        override fun onRefreshBegin(frame: PtrFrameLayout) {
            rVItemExposureListener?.reset()
            mBinding.includeContent.filterBarView.reset()
            getListData(true)
            getFilterData()
            getAdData()
        }

        /**
         * A refresh starts only when the filter panel is closed, the list is at its top and the
         * app bar is fully expanded.
         */
        override fun checkCanDoRefresh(content: ArrayList<View>, x1: Float, y1: Float, x2: Float, y2: Float): Boolean {
            return !mBinding.includeContent.filterBarView.isPanelShowing()
                    && PtrViewUtils.isAtTop(mBinding.includeContent.rvContent)
                    && appBarVerticalOffset == 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventRegistrar.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must exist before initView and initEvent, which both read mBinding.
        _binding = FragmentPeersGoodsSearchResultBinding.inflate(inflater, container, false)
        PageTypeRecorder.record(pageType)
        initView()
        initEvent()
        // This is the initial load. It passes fromPtr true, so it uses the refresh path without
        // the permission check.
        getListData(true)
        getFilterData()
        getAdData()
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unsubscribing the debounced stream stops any pending refresh from running against the
        // destroyed view.
        FilterEventHolder.seriesFilterParams.removeObservers(viewLifecycleOwner)
        subSearch?.unsubscribe()
        subSearch = null
    }

    override fun onPause() {
        super.onPause()
        // Page-leave reports the time elapsed since the last onResume.
        emitLegoPageLeave()
        stopBannerPlay()
    }

    override fun onResume() {
        super.onResume()
        startPageHolderTime()
        trackAdAreaExposure()
        startBannerPlay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The exposure listener is created after onCreateView, so it attaches to the list that
        // already exists.
        initTrackAreaExposure()
    }
}
