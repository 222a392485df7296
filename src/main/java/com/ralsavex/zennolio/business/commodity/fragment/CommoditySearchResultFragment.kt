/*
 * Shows a paged, filterable goods list for one search keyword and page type, with ad views above
 * it and a filter bar, and reports click and exposure events for it. onCreateView builds the
 * views, wires observers on the view model's LiveData, and sends the first list, filter and ad
 * requests. List responses reach initData, which replaces or appends adapter data depending on
 * mPageNum and the adapter's loading state. Filter changes pass through a debounced subject that
 * restarts the list at page one. Pull-to-refresh, the back-to-top button and banner autoplay
 * follow the scroll state of the outer scroll view and the RecyclerView.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ad.AdResViewHelper
import com.ralsavex.zennolio.ad.vo.AdvertisementGroupVo
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.base.config.CommodityPageType
import com.ralsavex.zennolio.business.base.config.IPageType
import com.ralsavex.zennolio.business.commodity.adapter.CommodityAdapter
import com.ralsavex.zennolio.business.commodity.viewmodel.CommodityViewModel
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.zennolio.business.mine.vo.MineGoodsVo
import com.ralsavex.zennolio.business.search.vo.CommonSearchKeywordType
import com.ralsavex.zennolio.common.uilib.filter.util.FilterHelper
import com.ralsavex.zennolio.common.uilib.filter.view.FilterBarViewModel
import com.ralsavex.zennolio.common.view.FastSmoothScroller
import com.ralsavex.zennolio.common.view.RVItemExposureListener
import com.ralsavex.zennolio.databinding.FragmentCommoditySearchResultBinding
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.userpermission.interfaces.UserPermissionListCallback
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout
import com.ralsavex.zpm.ZPMManager
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zpm.buz.AreaExposureCommonParams
import com.ralsavex.zzrouter.annotation.RouteParam
import app.permission.PermissionChecker
import app.findpeer.span.NullableDispatcher
import app.dialog.promotion.ZpmSort
import app.dialog.promotion.SeriesEvents
import app.util2.ExposureTracker
import app.util2.ListStateHelper
import app.util2.measureTopOffset
import app.countdown.PaddingLoadMoreView
import app.base.util.ServiceRegistry
import app.filter.anim.SkuFilterEvents
import ad.exposure.AdExposureTracker
import app.exposure.ZpmEventTracker
import app.zpm.track.ZpmEventReporter
import app.ptr.PullRefreshHeader
import app.ptr.PtrListenerAdapter
import app.ptr.ScrollUtils
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * 商品-商品搜索页面tab下的列表展示
 */
@ZPMPage(id = "H9642", level = 0)
@RouteParam
class CommoditySearchResultFragment : HeroBaseFragment() {

    /**
     * Holds the view binding while the view exists: set in onCreateView and cleared in
     * onDestroyView.
     */
    private var _binding: FragmentCommoditySearchResultBinding? = null

    /**
     * Start of the current visible period in epoch milliseconds, set by startPageHolderTime.
     * Example: set at 10000 ms and left at 13600 ms gives 3.6 s, which emitLegoPageLeave sends as
     * "4".
     */
    private var pageHolderTimestamp: Long = 0

    /**
     * Filled by the route parameter; the same keyword is sent as searchWord in list requests, as
     * keyWord in tracking maps and to ad binding.
     */
    @RouteParam(name = "searchKeyword")
    internal val mKeyword: String = ""

    /**
     * Search id from the route, copied into every tracking map built by legoParams.
     */
    @RouteParam(name = "searchId")
    internal val mSearchID: String = ""

    /**
     * Not sent as it stands: legoParams passes it through ExposureTracker.getCommodityTabName
     * together with pageType.
     */
    @RouteParam(name = "higerfromrubikid")
    internal val higerfromrubikid: String = ""

    /**
     * Seconds since startPageHolderTime, rounded to the nearest whole second where it is sent.
     */
    private val pageHolderTime: Double
        get() = (System.currentTimeMillis() - pageHolderTimestamp) / 1000.0

    /**
     * Also filled from the "Local_PageType" argument that create writes, and RECOMMEND otherwise.
     * It selects filter items and ad data, supplies tabType for list requests, and is the key
     * looked up in series filter events.
     */
    @RouteParam(name = "Local_PageType")
    @JvmField
    val pageType: CommodityPageType = CommodityPageType.RECOMMEND

    /**
     * Scoped to this fragment and created on first use; its LiveData is observed in initEvent.
     */
    internal val mViewModel by lazy {
        ViewModelProvider(this)[CommodityViewModel::class.java]
    }

    /**
     * Scoped to this fragment; only its notifyBusySub is used, to show loading while a filter
     * panel is open.
     */
    private val mFilterViewModel by lazy {
        ViewModelProvider(this)[FilterBarViewModel::class.java]
    }

    /**
     * Reading this before onCreateView or after onDestroyView throws a NullPointerException,
     * because _binding is null then.
     */
    internal val mBinding: FragmentCommoditySearchResultBinding
        get() = _binding!!

    /**
     * Subscription to notifyBusySub, which is not tied to the view lifecycle, so onDestroyView
     * releases it by hand.
     */
    private var sub: Subscription? = null
    /**
     * Subscription for the debounced filter pipeline from observerAction, released in
     * onDestroyView.
     */
    private var subSearch: Subscription? = null

    /**
     * Adapter
     */
    internal val mAdapter: CommodityAdapter by lazy {
        // A lazy field of the fragment, so one adapter instance is kept for the fragment's whole
        // life, including across view recreation.
        CommodityAdapter()
    }

    /**
     * 是否展示过top返回顶部动画
     */
    private var hasShownAnimation: Boolean = false

    /**
     * 轮播图Banner是否滑动到可视区域外
     */
    private var isBannerScrollOffScreen: Boolean = false

    /**
     * 列表的浏览商品状态相关
     */
    private var rVItemExposureListener: RVItemExposureListener? = null

    /**
     * 搜索词类型
     */
    @RouteParam(name = "searchKeywordType")
    private var mKeywordType: CommonSearchKeywordType? = null

    /**
     * 监听的事件
     */
    private val listAction: rx.subjects.PublishSubject<Unit> = rx.subjects.PublishSubject.create()

    /**
     * 分页标记，刷新时取当前时间戳
     */
    private var rstMark: String = ""

    /**
     * 分页页码
     */
    private var mPageNum = 1

    /**
     * Builds a new map on each read, so callers can add keys without affecting other events. It
     * holds search id, keyword, keyword type (empty when null) and the current filter selections
     * as JSON under screenparam. It reads the filter bar through mBinding, so it may only be read
     * while the view exists.
     */
    val legoParams: MutableMap<String, String>
        get() {
            val params = mutableMapOf<String, String>()
            params["searchId"] = mSearchID
            params["keyWord"] = mKeyword
            params["keyWordType"] = mKeywordType?.value ?: ""

            // Filter values are collected into an Any-valued map for Gson; with no selection the
            // JSON is "{}".
            val filterMap = mutableMapOf<String, Any>()
            transParamFilter(filterMap)
            params["screenparam"] = Gson().toJson(filterMap)
            params["higerfromrubikid"] = ExposureTracker.getCommodityTabName(pageType, higerfromrubikid)
            ExposureTracker.addMemberType(params)
            ExposureTracker.addPageSecondType(params, pageType)
            return params
        }

    companion object {
        /**
         * Items per page, sent as pageSize.
         */
        private const val PAGE_SIZE = 10

        /**
         * Stores the type under "Local_PageType", the name used by the route parameter on
         * pageType.
         */
        fun create(type: CommodityPageType): CommoditySearchResultFragment {
            val fragment = CommoditySearchResultFragment()
            Bundle().let {
                it.putSerializable("Local_PageType", type)
                fragment.arguments = it
            }
            return fragment
        }
    }

    /**
     * Refresh is allowed only when no filter panel is open and both the outer scroll view and the
     * list are at their top. Otherwise a downward drag scrolls content instead.
     */
    private fun checkCanDoRefresh(): Boolean {
        return !mBinding.includeContent.filterBarView.isAnyItemShown() &&
                ScrollUtils.isAtTop(
                    mBinding.includeContent.nsvRoot
                ) && ScrollUtils.isAtTop(mBinding.includeContent.rvContent)
    }

    /**
     * A null hasNext counts as true. Load-more stays on and the counter moves on; only an explicit
     * false ends paging. Example: page 1 arrives with hasNext null, and mPageNum becomes 2 for the
     * next load-more.
     */
    private fun checkCanLoadMore(hasNext: Boolean?) {
        if (hasNext != false) {
            mAdapter.loadMoreComplete()
            mPageNum += 1
        } else {
            mAdapter.loadMoreEnd()
        }
    }

    /**
     * Reports a filter click (section 200) using the value stored under the filter bar's
     * lastQueryKey. If a value exists but FilterHelper turns it into no params, nothing is sent.
     * If there is no value, the event is sent without thisscreen.
     */
    private fun emitLegoFilterClick() {
        val params = legoParams
        val filterValue = mBinding.includeContent.filterBarView.getQueryMap()[mBinding.includeContent.filterBarView.lastQueryKey]
        filterValue?.let {
            val tempMap = mutableMapOf<String, Any>()
            FilterHelper.addQueryParam(mBinding.includeContent.filterBarView.lastQueryKey, it, tempMap)
            if (tempMap.isNotEmpty()) {
                params["thisscreen"] = Gson().toJson(tempMap)
            } else {
                return
            }
        }
        // linkedMapOf keeps insertion order, so sectionId and sortId come first; putAll runs last,
        // so a same-named key in params would replace them.
        val clickParams = linkedMapOf("sectionId" to "200")
        clickParams["sortId"] = 0.toString()
        clickParams.putAll(params)
        ZpmEventReporter.trackWithParams("zpmclick", "H9642", clickParams)
    }

    /**
     * Reports leaving the page (section 100) with eventduration in whole seconds since
     * startPageHolderTime.
     */
    private fun emitLegoPageLeave() {
        val params = legoParams
        params["eventduration"] = pageHolderTime.toDouble().roundToInt().toString()
        val clickParams = linkedMapOf("sectionId" to "100")
        clickParams["sortId"] = 0.toString()
        clickParams.putAll(params)
        ZpmEventReporter.trackWithParams("zpmclick", "H9642", clickParams)
    }

    /**
     * Reports the page exposure (section 100); initData calls it only for first pages and after
     * the new data is applied, so isEmpty describes the fresh list.
     */
    private fun emitLegoPageShow() {
        val isEmpty = mAdapter.data.isEmpty()
        val params = legoParams
        params["isEmpty"] = if (isEmpty) "1" else "0"
        ZpmEventTracker.reportAreaExposure(this, AreaExposureCommonParams().setSectionId("100")
                .setExtraCustomParams(params))
    }

    /**
     * The result arrives in adDataCommodity, which initEvent observes and passes to refreshAdView.
     */
    private fun getAdData() {
        mViewModel.getAdDataCommodity(viewLifecycleOwner, pageType)
    }

    /**
     * The result arrives through getCommodityFilterItem(), which initEvent observes to bind the
     * filter bar.
     */
    private fun getFilterData() {
        mViewModel.getCommodityFilterItem(this, pageType)
    }

    /**
     * Matches the id against each SeriesEvents entry's sortId as text. A null, blank or unknown id
     * gives null.
     */
    private fun getFilterSeriesSort(position: String?): ZpmSort? {
        if (position.isNullOrBlank()) {
            return null
        }
        val sort = when (position) {
            SeriesEvents.slideSeriesClick.sortId.toString() -> {
                SeriesEvents.slideSeriesClick
            }

            SeriesEvents.lowerSeriesClick.sortId.toString() -> {
                SeriesEvents.lowerSeriesClick
            }

            SeriesEvents.seriesFoldClick.sortId.toString() -> {
                SeriesEvents.seriesFoldClick
            }

            else -> {
                null
            }
        }

        return sort
    }

    /**
     * 获取商品列表数据
     * @param isRefresh 是否是刷新
     */
    private fun getListData(isRefresh: Boolean) {
        // Built before the branch: a refresh renews rstMark and asks for pageIndex 1, and a
        // load-more asks for the current mPageNum.
        val params = transParamInfo(isRefresh)
        if (isRefresh) {
            // While the pull header is refreshing, its own animation shows progress, so the extra
            // loading state is not set.
            if (!mBinding.ptrFrameLayout.isRefreshing()) {
                setLoadingDelay(true)
            }
            // Reset before the response arrives, so initData handles it as a first page.
            mPageNum = 1
            mViewModel.getPeersGoodsList(this, params)
        } else {
            // Load-more runs behind a browse permission check. The callback's onRefresh sends the
            // request; onFinish ends load-more without one.
            PermissionChecker.fromFragment(this).withSceneCode(UserPermissionSceneCode.BROWSE_COMMODITIES)
                .check(object : UserPermissionListCallback(mAdapter) {
                    override fun onFinish() {
                        mAdapter.loadMoreEnd()
                    }

                    override fun onRefresh() {
                        mViewModel.getPeersGoodsList(this@CommoditySearchResultFragment, params)
                    }
                })
        }
    }

    /**
     * 列表请求成功回调
     */
    private fun initData(data: MineGoodsVo?) {
        // Clears the loading state set by getListData or by notifyBusySub.
        setLoadingDelay(false)

        // mPageNum goes back to 1 only on refresh, and checkCanLoadMore advances it after each
        // page that may have a next one, so 1 marks a refresh response.
        val isFirstPage = mPageNum == 1
        if (isFirstPage) {
            mBinding.ptrFrameLayout.refreshComplete()
            mAdapter.loadMoreComplete()
            scrollToTop(false)
        }

        // A null or empty result clears the list on a first page, which lets the empty view
        // appear. On a later page it ends paging.
        if (data == null || ServiceRegistry.collectionUtil.isCollectionEmpty(data.data)) {
            if (isFirstPage) {
                mAdapter.setNewData(null)
            } else {
                mAdapter.loadMoreEnd()
            }
        } else {
            // Appends only while the adapter is loading more and this is not the first page.
            // Otherwise the list is replaced, and the exposure listener is reset before and
            // re-armed after, so exposure counting starts over for the new data.
            if (mAdapter.isLoading && !isFirstPage) {
                data.data?.let {
                    mAdapter.addData(it)
                }
            } else {
                rVItemExposureListener?.reset()
                mAdapter.setNewData(data.data)
                rVItemExposureListener?.ready = true
            }
            checkCanLoadMore(data.hasNext)
        }

        // Runs after the data is applied, so the empty view and isEmpty in the exposure match the
        // new list.
        if (isFirstPage) {
            setEmptyView()
            emitLegoPageShow()
        }
        // Runs for every response, because the data may have gone from empty to filled or back.
        refreshFilterBarVisible()
    }

    /**
     * 事件处理
     */
    private fun initEvent() {
        // Subscribes the debounced pipeline before pendingAction is set below; a PublishSubject
        // drops values sent before anyone subscribes.
        observerAction()

        // Series filter events shared between pages; one is handled only while this fragment is
        // visible, has an entry for its pageType and carries a non-blank sortId.
        val tabParamsOb: LiveData<Map<IPageType, Map<String, String>>> = SkuFilterEvents.pageParamsLiveDataCopy

        tabParamsOb.observe(viewLifecycleOwner) {
            if (isVisibleToUser() && it.containsKey(pageType)) {
                val map = it[pageType]
                var sortId = map?.get("sortId")
                if (map != null && !sortId.isNullOrBlank()) {
                    trackSeriesFilterClick(map, sortId)
                }
            }
        }

        // The filter bar runs this on each filter change; the signal goes to listAction, which
        // observerAction debounces.
        mBinding.includeContent.filterBarView.pendingAction = Runnable {
            listAction.onNext(Unit)
        }

        // Binds the filter bar when filter data arrives; null results are ignored.
        mViewModel.getCommodityFilterItem().observe(viewLifecycleOwner) {
            NullableDispatcher.ifNotNull(it, { filterData ->
                mBinding.includeContent.filterBarView.bind(UserPermissionSceneCode.BROWSE_COMMODITIES_SEARCH, filterData.filterList, pageType, this)
            }, {
            })
        }

        // Every list response, first page or later, goes through initData.
        mViewModel.getSearchCommodity().observe(viewLifecycleOwner) {
            initData(it)
        }

        // On a content-risk result the adapter shows the risk state and an exposure for section
        // 500 is sent with fixed search source fields.
        mViewModel.contentRisk.observe(viewLifecycleOwner) {
            ListStateHelper.showContentRisk(mAdapter, it)

            val params = legoParams
            params["keyWord"] = mKeyword
            params["searchId"] = mSearchID
            params["search_source"] = "2"
            params["search_from"] = "xkh_tuijian"
            ZpmEventTracker.reportAreaExposure(this, AreaExposureCommonParams().setSectionId("500")
                    .setExtraCustomParams(params))
        }

        // A non-null result after an item is marked uninterested refreshes the list and the filter
        // items from page one.
        mViewModel.getUnLookCommodity().observe(viewLifecycleOwner) {
            NullableDispatcher.ifNotNull(it, { _ ->
                getListData(true)
                getFilterData()
            }, {
            })
        }

        // Binds banner and tiles from each ad result of getAdData.
        mViewModel.adDataCommodity.observe(viewLifecycleOwner) {
            refreshAdView(it)
        }

        // The busy signal changes loading only while a filter panel is open; refreshes and paging
        // set loading elsewhere.
        sub = mFilterViewModel.notifyBusySub.subscribe {
            if (mBinding.includeContent.filterBarView.isAnyItemShown()) {
                setLoadingDelay(it!!)
            }
        }
    }

    /**
     * 设置item曝光
     */
    private fun initTrackAreaExposure() {
        // Called from onViewCreated, after initView has attached the adapter to rvContent.
        val rvContent = mBinding.includeContent.rvContent
        val exposureCallback = object : RVItemExposureListener.ExposureCallback {
            override fun onExposure(index: Int) {
                // An index can point past the data after a refresh or a shorter page. A valid
                // index sends a section 300 exposure with the item's fields from getLegoParams;
                // any other index is removed from the listener.
                if (mAdapter.data.isNotEmpty() && index < mAdapter.data.size && mAdapter.getItem(index) != null) {
                    val params = legoParams
                    mAdapter.getLegoParams(params, mAdapter.getItem(index) as MineGoodsItemVo?, index)
                    ZpmEventTracker.reportAreaExposure(this@CommoditySearchResultFragment, AreaExposureCommonParams().setSectionId("300")
                            .setExtraCustomParams(params))
                } else {
                    rVItemExposureListener!!.removeExposure(index)
                }
            }

            override fun onUpload(indexList: MutableList<Int>?): Boolean {
                return false
            }
        }
        // Created only in onViewCreated, after onCreateView has sent the first requests; until
        // then the null-safe calls on this field do nothing.
        rVItemExposureListener =
            RVItemExposureListener(rvContent, exposureCallback)
    }

    /**
     * 初始化View
     */
    private fun initView() {
        // Makes the content area as tall as the outer scroll view, so the filter bar and list fill
        // the view once the ads above are scrolled away.
        recalculateContentHeight()
        // Hides the filter bar until there is a filter query or list data.
        refreshFilterBarVisible()

        val headerView = PullRefreshHeader.create(mBinding.ptrFrameLayout)
        // Whether a drag may start a refresh is decided by the fragment's own checkCanDoRefresh.
        mBinding.ptrFrameLayout.withHeader(headerView).ptrHandler =
            object : PtrListenerAdapter() {
                override fun checkCanDoRefresh(
                    list: ArrayList<View>,
                    x1: Float,
                    y1: Float,
                    x2: Float,
                    y2: Float
                ): Boolean {
                    return checkCanDoRefresh()
                }

                // A refresh resets exposure tracking, closes open filter panels, and reloads the
                // list, filter items and ads together.
                override fun onRefreshBegin(frame: PtrFrameLayout) {
                    rVItemExposureListener?.reset()
                    mBinding.includeContent.filterBarView.dismissAllWidgets()
                    getListData(true)
                    getFilterData()
                    getAdData()
                }
            }

        // Compares scrollY with the banner's top offset in the scroll view. Example: with the
        // banner top at 300 px, scrolling to 320 stops autoplay once, and scrolling back to 100
        // starts it again.
        mBinding.includeContent.nsvRoot.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            mBinding.includeContent.nsvRoot.let { scrollView ->
                val scrollY = scrollView.scrollY
                //判断Banner是否滑出可视区域外，滑出就停止Banner自动播放
                val bannerScrollOffScreen =
                    scrollY >= mBinding.includeContent.bannerAd.measureTopOffset(scrollView)

                // Acts only when the on/off-screen state flips, not on every scroll event.
                if (isBannerScrollOffScreen != bannerScrollOffScreen) {
                    isBannerScrollOffScreen = bannerScrollOffScreen
                    if (bannerScrollOffScreen) {
                        stopBannerPlay()
                    } else {
                        startBannerPlay()
                    }
                }
            }
            // The list sits inside the outer scroll view, so outer scrolling also changes which
            // items are visible.
            rVItemExposureListener?.checkExposure()
        })

        // When a filter panel opens, the outer view scrolls so the content area with the filter
        // bar is at the top.
        mBinding.includeContent.filterBarView.setOnFilterActionListener { action ->
            if (action == "show") {
                mBinding.includeContent.nsvRoot.smoothScrollTo(0, mBinding.includeContent.layoutContent.top)
            }
        }

        // Reports the back-to-top click (section 400) and then scrolls the list and the outer view
        // smoothly to the top.
        mBinding.includeContent.ivBackTop.setOnClickListener {
            val params = legoParams
            val clickParams = linkedMapOf("sectionId" to "400")
            clickParams["sortId"] = 0.toString()
            clickParams["sortName"] = "一键置顶"
            clickParams.putAll(params)
            ZpmEventReporter.trackWithParams("zpmclick", "H9642", clickParams)

            scrollToTop(true)
        }

        // The back-to-top button slides in once the first visible item is past position 0 and
        // slides out at position 0.
        mBinding.includeContent.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (recyclerView.layoutManager as LinearLayoutManager?)?.let {
                    val firstVisibleItemPosition = it.findFirstVisibleItemPosition()
                    showTopSearchLayoutAnimation(firstVisibleItemPosition > 0)
                }
            }
        })
        mBinding.includeContent.rvContent.layoutManager = LinearLayoutManager(context)
        mBinding.includeContent.rvContent.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                R.color.RGB_F7F6F6,
                ServiceRegistry.platformHelper.toInt(8.0f),
                ServiceRegistry.platformHelper.toInt(0.0f)
            )
        )
        // Load-more calls getListData(false), which asks for the page held in mPageNum.
        mBinding.includeContent.rvContent.adapter = mAdapter
        mAdapter.setLoadMoreView(PaddingLoadMoreView())
        mAdapter.setOnLoadMoreListener(
            { getListData(false) },
            mBinding.includeContent.rvContent
        )
        //点击条目的各项布局
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position) as? MineGoodsItemVo ?: return@setOnItemChildClickListener
            // Avatar and nickname open the profile behind a permission check and report sortId 1.
            // The not-interested area runs UnLookCommodityCallback behind its own check and
            // reports sortId 3. Items that are not MineGoodsItemVo are ignored.
            when (view.id) {
                R.id.img_avatar_user -> {
                    jumpMine(item)
                    trackItemClick(position, 1, "用户头像点击")
                }

                R.id.tv_name_user -> {
                    jumpMine(item)
                    trackItemClick(position, 1, "用户昵称点击")
                }

                R.id.layout_uninterested_root -> {
                    PermissionChecker.fromView(view).withSceneCode(UserPermissionSceneCode.BROWSE_COMMODITIES_CLICK_FEED_BACK)
                        .check(UnLookCommodityCallback(item, this, position))
                    trackItemClick(position, 3, "太贵了再见点击")
                }
            }
        }

        //点击商品卡片
        mAdapter.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }
    }

    /**
     * 判断是否是搜索列表
     */
    private fun isSearchMode(): Boolean {
        // A "tabType" key alone does not count as a search. Example: {tabType} gives false, while
        // {tabType, price} and {price} give true.
        mBinding.includeContent.filterBarView.getQueryMap().let {
            if (it.containsKey("tabType")) {
                return it.size > 1
            }
            return it.isNotEmpty()
        }
    }


    //点击用户头像或昵称
    private fun jumpMine(goodsVo: MineGoodsItemVo) {
        // Opening the profile is left to ViewUserProfileCallback once the permission check runs.
        PermissionChecker.fromFragment(this).withSceneCode(UserPermissionSceneCode.BROWSE_COMMODITIES_CLICK_USER_CARD)
            .check(ViewUserProfileCallback(goodsVo, this))
    }

    /**
     * 筛选变化防抖后刷新列表
     */
    private fun observerAction() {
        // Changes less than 500 ms apart merge into one: only after 500 ms without a change does
        // the list refresh and the filter click get reported. observeOn moves this to the main
        // thread because debounce emits on a background scheduler.
        subSearch = listAction.debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                getListData(true)
                emitLegoFilterClick()
            }
            .subscribe()
    }

    /**
     * 点击整个item 跳转商品详情
     */
    private fun onItemClick(position: Int) {
        // Non-goods items are ignored; OpenDetailCallback opens the detail once the permission
        // check runs.
        val item = mAdapter.getItem(position) as? MineGoodsItemVo ?: return
        PermissionChecker.fromFragment(this).withSceneCode(UserPermissionSceneCode.BROWSE_COMMODITIES_CLICK_COMMODITY_CARD)
            .check(OpenDetailCallback(item, this, position))
    }


    /**
     * 重新计算列表的高度
     */
    private fun recalculateContentHeight() {
        // Posted so it runs after layout, when nsvRoot.height is measured rather than 0.
        mBinding.includeContent.layoutContent.post {
            val screenHeight = mBinding.includeContent.nsvRoot.height
            val layoutParams = mBinding.includeContent.layoutContent.layoutParams
            layoutParams.height = screenHeight
            mBinding.includeContent.layoutContent.layoutParams = layoutParams
        }
    }

    /**
     * 刷新Ad到View
     */
    private fun refreshAdView(advertisementGroupVo: AdvertisementGroupVo?) {
        // Banner uses section 600, tiles use 700, and shortcuts get no id; trackAdAreaExposure
        // uses the same ids.
        AdResViewHelper.bindAdViews(
            fragment = this,
            pageType = pageType, vo = advertisementGroupVo,
            binding = mBinding.includeContent, sceneCode = UserPermissionSceneCode.BROWSE_COMMODITIES_ADVERTISEMENT_BANNER,
            shortcutsSectionId = "", bannerSectionId = "600", tileSectionId = "700", keyWord = mKeyword
        )
    }

    /**
     * 刷新筛选栏展示
     * 搜索模式或列表有数据时显示筛选栏
     */
    private fun refreshFilterBarVisible() {
        val filterBarView = mBinding.includeContent.filterBarView
        // Example: no filter query and an empty list hide the bar; the route keyword alone does
        // not make it visible.
        val isVisible = isSearchMode() || mAdapter.data.isNotEmpty()
        filterBarView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * 列表滚动到顶部
     */
    private fun scrollToTop(isSmooth: Boolean) {
        // The smooth path uses FastSmoothScroller for the list; the instant path, used by initData
        // for first pages, jumps both views at once.
        if (isSmooth) {
            ScrollUtils.smoothScrollTo(
                mBinding.includeContent.rvContent,
                0,
                FastSmoothScroller(mBinding.includeContent.rvContent)
            )
        } else {
            mBinding.includeContent.rvContent.scrollToPosition(0)
        }

        if (isSmooth) {
            mBinding.includeContent.nsvRoot.smoothScrollTo(0, 0)
        } else {
            mBinding.includeContent.nsvRoot.scrollTo(0, 0)
        }
    }

    /**
     * 缺省页
     */
    private fun setEmptyView() {
        //显示缺省页
        mAdapter.setEmptyView(
            R.layout.layout_empty_list,
            mBinding.includeContent.rvContent
        )
    }

    /**
     * 设置是否展示点击返回顶部动画
     */
    private fun showTopSearchLayoutAnimation(visible: Boolean) {
        // hasShownAnimation lets each slide run once per state change, so repeated scroll events
        // in the same state start no new animation; the button moves left by the converted 57
        // units and back.
        if (visible) {
            if (!hasShownAnimation) {
                hasShownAnimation = true

                //点击返回顶部图标出现
                ObjectAnimator.ofFloat(
                    mBinding.includeContent.ivBackTop,
                    "translationX",
                    0f,
                    -ServiceRegistry.platformHelper.toInt(57f).toFloat()
                ).also { objectAnimator: ObjectAnimator ->
                    objectAnimator.duration = 500
                    objectAnimator.start()
                }
            }
        } else {
            if (hasShownAnimation) {
                hasShownAnimation = false

                //点击返回顶部图标消失
                ObjectAnimator.ofFloat(
                    mBinding.includeContent.ivBackTop,
                    "translationX",
                    -ServiceRegistry.platformHelper.toInt(57f).toFloat(),
                    0f
                ).also { objectAnimator: ObjectAnimator ->
                    objectAnimator.duration = 500
                    objectAnimator.start()
                }
            }
        }
    }

    /**
     * Restarts the clock read by emitLegoPageLeave and attaches this page to ZPM show tracking.
     */
    private fun startPageHolderTime() {
        pageHolderTimestamp = System.currentTimeMillis()
        ZPMManager.getZpmShow().attachPage(activity, this)
    }

    /**
     * 停止Banner自动滚动
     */
    private fun stopBannerPlay() {
        // Stops banner autoplay when the banner scrolls off screen or the page is hidden.
        AdResViewHelper.stopBannerAutoPlay(mBinding.includeContent.bannerAd)
    }

    /**
     * 开启Banner自动滚动
     */
    private fun startBannerPlay() {
        AdResViewHelper.startBannerAutoPlay(mBinding.includeContent.bannerAd)
    }

    /**
     * 曝光广告
     */
    private fun trackAdAreaExposure() {
        // Uses the latest ad value held by the view model, which may still be null if no ads have
        // arrived yet.
        AdResViewHelper.reportAdExposure(
            this,
            pageType, mViewModel.adDataCommodity.value, mBinding.includeContent,
            shortcutsSectionId = "", bannerSectionId = "600", tileSectionId = "700"
        )
    }

    /**
     * Sends a section 300 click with the item's fields; the item lookup uses the adapter's current
     * data at the given position.
     */
    internal fun trackItemClick(position: Int, sortId: Int, sortName: String) {
        val params = legoParams
        val item = mAdapter.getItem(position)
        mAdapter.getLegoParams(params, item as MineGoodsItemVo?, position)
        val clickParams = linkedMapOf("sectionId" to "300")
        clickParams["sortId"] = sortId.toString()
        clickParams["sortName"] = sortName
        clickParams.putAll(params)
        ZpmEventReporter.trackWithParams("zpmclick", "H9642", clickParams)
    }


    /**
     * Sends section 201 with the event's params and the matched ZpmSort, which is null for unknown
     * ids.
     */
    private fun trackSeriesFilterClick(params: Map<String, String> = mutableMapOf(), sortId: String) {
        //埋点
        ExposureTracker.reportZpmClick("H9642", "201", getFilterSeriesSort(sortId), params)
    }

    /**
     * 将筛选参数传入map中
     */
    internal fun transParamFilter(map: MutableMap<String, Any>) {
        // Used by both legoParams and transParamInfo, so requests and tracking read the same
        // filter values.
        val queryMap = mBinding.includeContent.filterBarView.getQueryMap()
        FilterHelper.addAllQueryParams(queryMap, map)
    }

    /**
     * 转化请求参数
     */
    private fun transParamInfo(isRefresh: Boolean): MutableMap<String, Any> {
        // Filter params go in first, so the fixed keys written after them win on any name clash.
        val map = mutableMapOf<String, Any>()
        if (isRefresh) {
            // A new mark for each refresh, reused for later pages. Example: a refresh at time T
            // sends pageIndex 1 and rstMark "T", and the next load-more sends pageIndex 2 with the
            // same "T".
            rstMark = System.currentTimeMillis().toString()
        }
        //筛选参数
        transParamFilter(map)
        map["pageSize"] = PAGE_SIZE
        map["tabType"] = pageType.tabType.value
        map["pageIndex"] = if (!isRefresh) {
            mPageNum
        } else {
            1
        }

        map["rstMark"] = rstMark

        //搜索关键词
        map["searchWord"] = mKeyword
        return map
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters: binding first, since every later step reads mBinding. Then clear this
        // pageType's recorded ad exposures, build views, register observers, and finally send the
        // first requests.
        _binding = FragmentCommoditySearchResultBinding.inflate(inflater, container, false)
        ///埋点暴露数据清空
        AdExposureTracker.clearPageExposures(pageType)
        initView()
        initEvent()
        getListData(true)
        getFilterData()
        getAdData()
        return mBinding.root
    }

    /**
     * Releases the Rx subscriptions, which are not lifecycle-bound, and removes series-event
     * observers for this view before the binding is cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        sub?.unsubscribe()
        subSearch?.unsubscribe()
        SkuFilterEvents.pageParamsLiveDataCopy.removeObservers(viewLifecycleOwner)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The exposure listener needs rvContent with its adapter, both set up in onCreateView.
        initTrackAreaExposure()
    }


    /**
     * Becoming visible restarts the duration clock, reports ad exposure and resumes banner
     * autoplay. Becoming hidden reports the page leave with its duration and stops autoplay.
     */
    override fun onVisibleToUser(isVisibleToUser: Boolean) {
        super.onVisibleToUser(isVisibleToUser)
        if (isVisibleToUser) {
            // 页面开始
            startPageHolderTime()
            trackAdAreaExposure()
            startBannerPlay()
        } else {
            // 页面离开
            emitLegoPageLeave()
            stopBannerPlay()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }


}
