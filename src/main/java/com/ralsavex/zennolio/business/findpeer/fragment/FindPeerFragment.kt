/*
 * Shows one page type's list of people cards in a fragment, with a filter bar, an ad banner area,
 * an optional AI search result header, pull-to-refresh, load-more and tracking events. A load
 * starts in initData, refreshData or onResume, goes through refreshList and fetchSearchPerson,
 * which turn the filter bar's query map into request params, and searchPerson, which picks the
 * recommend or search endpoint. handleSearchPerson then fills the adapter and afterSearchPerson
 * moves pageNum on and settles the refresh and load-more states. pageNum, isSearchMode,
 * isGuessMode and firstSearchTime carry state between pages. When a search page comes back empty,
 * the fragment switches to guess mode, so later pages come from the recommend endpoint after a
 * divider item. A filter selection that arrives before the filter rows are loaded is kept and
 * holds back the first list load until the rows are bound.
 */
package com.ralsavex.zennolio.business.findpeer.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ralsavex.zennolio.ad.AdResViewHelper
import com.ralsavex.zennolio.ad.vo.AdvertisementGroupVo
import com.ralsavex.zennolio.ai.vo.AISearchResultVo
import com.ralsavex.zennolio.apollo.vo.AutoRefreshIntervalPage
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.base.config.FindPeerPageType
import com.ralsavex.zennolio.business.findpeer.adapter.FindPeerAdapter
import com.ralsavex.zennolio.business.main.viewmodel.FindPeerViewModel
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoV2Vo
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zennolio.business.main.viewmodel.MainViewModel
import com.ralsavex.zennolio.business.search.activity.CommonSearchActivity
import com.ralsavex.zennolio.business.search.vo.CommonSearchKeywordType
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.common.utils.DebounceThrottleUtils
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.common.view.FastSmoothScroller
import com.ralsavex.zennolio.common.view.RVItemExposureListener
import com.ralsavex.zennolio.common.vo.ContentRiskVo
import com.ralsavex.zennolio.common.vo.RouteControl
import com.ralsavex.zennolio.common.vo.SearchDataVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.common.widget.banner.Banner
import com.ralsavex.zennolio.databinding.FragmentFindPeerBinding
import com.ralsavex.zennolio.databinding.LayoutHeaderAiSearchResultBinding
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.userpermission.interfaces.UserPermissionListCallback
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout
import com.ralsavex.zpm.ZPMManager
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zpm.buz.AreaExposureCommonParams
import com.ralsavex.zzrouter.annotation.RouteParam
import app.net.request.EventBusHelper
import app.login.request.LoginTypeRequest
import app.findpeer.api.FindPeerApi
import app.peers.event.MainTabChangeEvent
import app.peers.event.UserRelationshipEvent
import app.search.result.CommonSearchResultFinder
import i.d0.e.l.callback.NestedRefreshChild
import i.d0.e.l.callback.NestedRefreshParent
import app.util2.BooleanUtils
import app.util2.ListStateHelper
import app.util2.PageTrackHelper
import app.util2.fragmentColor
import app.util2.fragmentString
import app.util2.measureTopOffset
import app.countdown.PaddingLoadMoreView
import apollo.config.GlobalConfigHolder
import app.relation.callback.ValueParser
import app.permission.PermissionChecker
import ad.exposure.PageTypeTracker
import app.ptr.PtrListenerAdapter
import app.ptr.PullRefreshHeader.create as createPtrHeader
import app.ptr.ScrollUtils.isAtTop
import app.ptr.ScrollUtils.smoothScrollTo as smoothScrollWith
import app.callback2.ZZCallHolder
import app.base.util.ServiceRegistry
import app.zpm.track.ZpmEventReporter
import app.exposure.ZpmEventTracker
import java.util.ArrayList
import kotlin.math.roundToInt
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment for one FindPeerPageType. It runs its own pull-to-refresh unless its parent fragment is
 * a NestedRefreshParent, in which case refresh and completion are routed through that parent. It
 * registers with the event bus for tab-change, login and relationship events, and reports page,
 * item, ad and AI-result tracking under page id X6019.
 */
@ZPMPage(id = "X6019", level = 0)
@RouteParam
class FindPeerFragment : HeroBaseFragment(), NestedRefreshChild {

    /**
     * Set in onCreateView; it backs mBinding, which throws if read while this is null.
     */
    private var _binding: FragmentFindPeerBinding? = null
    private val mBinding get() = _binding!!

    /**
     * Inflated once with attachToRoot false, so it can be added to and removed from the adapter as
     * a header view. Whether its root has a parent is how showAISearchResult and
     * dismissAISearchResult tell if it is currently shown.
     */
    private val mLayoutHeaderAiSearchResultBinding by lazy { LayoutHeaderAiSearchResultBinding.inflate(layoutInflater, mBinding.includeContent.rvContent, false) }
    /**
     * Non-null only when the parent fragment implements NestedRefreshParent; when null,
     * mIsHandlePtrByMyself is true and this fragment's own PtrFrameLayout does the refreshing.
     */
    private val mNestedPtrParent get() = parentFragment as? NestedRefreshParent

    /**
     * Filled from the "Local_PageType" argument, which is the key newInstance writes. RECOMMEND
     * selects the 1xx tracking section ids and any other type selects the 2xx ones.
     */
    @RouteParam(name = "Local_PageType")
    private val pageType: FindPeerPageType = FindPeerPageType.RECOMMEND
    /**
     * Start of the current visible period, set by startPageHolderTime.
     */
    private var pageHolderTimestamp: Long = 0
    /**
     * True only between becoming visible and the next emitLegoPageLeave, so each visible period
     * sends at most one leave event with a duration.
     */
    private var canStartHolderTime: Boolean = false
    /**
     * Seconds since the page was last shown, rounded to the nearest whole second where it is sent.
     */
    private val pageHolderTime: Double
        get() {
            // Example: shown at 10000 ms and hidden at 12600 ms gives 2.6, which emitLegoPageLeave
            // sends as 3.
            return (System.currentTimeMillis() - pageHolderTimestamp) / 1000.0
        }

    /**
     * The divider skips the positions given by refreshDecoration, around the AI header and around
     * the empty-result divider item.
     */
    private val mDecoration: DividerItemDecoration by lazy {
        DividerItemDecoration.create(
            ServiceRegistry.DpConverter.dp2px(8F),
            fragmentColor(com.ralsavex.zennolio.R.color.RGB_F7F6F6)
        ) // 间距8dp
    }
    /**
     * Created on first use, which is in initQuickList, and it keeps the same pageType for its
     * whole life.
     */
    private val mAdapter by lazy { FindPeerAdapter(pageType, this) }

    /**
     * True while the AI search header is in the list, so refreshDecoration keeps the divider off
     * position 0.
     */
    private var mIsSkipHeader: Boolean = false
    /**
     * True while an empty-result divider item (contentType -1 or -2) is in the list, so
     * refreshDecoration keeps the divider off that item and the one above it.
     */
    private var mIsSkipItemAttachEmpty: Boolean = false
    /**
     * Next page to request. refreshList resets it to 1 and afterSearchPerson increments it only on
     * success, so a failed load-more asks for the same page again.
     */
    private var pageNum = 1
    /**
     * Lets onResume skip the first resume, because initData has already started the loads.
     */
    private var isFirstLoad = true
    private val mIsHandlePtrByMyself: Boolean
        get() = mNestedPtrParent == null

    /**
     * Scoped to this fragment and holds the ad and AI search results observed in initView.
     */
    private val mFindPeerViewModel by lazy {
        ViewModelProvider(this)[FindPeerViewModel::class.java]
    }

    /**
     * Scoped to the activity and shared with other screens; onVisibleToUser publishes this page's
     * type to it.
     */
    private val mMainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }
    /**
     * Filter selection kept by setFilterSelected while the filter rows are not loaded yet. A
     * non-empty key also stops initData from loading the list until initFilterBarView or a failed
     * filter request does it.
     */
    private var selectedQueryKey: String? = null
    private var selectedQueryVal: String? = null

    private var hasShownAnimation = false // 标记动画是否已经执行

    @RouteParam(name = "searchKeywordType")
    private var mKeywordType: CommonSearchKeywordType? = null

    @RouteParam(name = "searchKeyword")
    private var mKeyword: String = ""
    /**
     * First page response's firstSearchTime (0 when absent). It is sent only with later pages, and
     * only when it is above 0.
     */
    private var firstSearchTime: Long = 0
    /**
     * Cleared on every first-page fetch. It is set when a search page comes back empty, and from
     * then on it forces the recommend endpoint and the refresh and sceneCode params.
     */
    private var isGuessMode: Boolean = false
    /**
     * Recomputed from the filter query map on each fetch; see fetchSearchPerson.
     */
    private var isSearchMode: Boolean = false
    /**
     * Set when onResume reloads after a keyword change in search. The next first-page
     * afterSearchPerson reads and clears it, and then leaves the outer scroll position where
     * onResume put it.
     */
    private var isBackFromSearch: Boolean = false
    /**
     * Runs runnableAutoRefresh on the thread that created it; onDestroyView removes the runnable
     * and onDestroy clears the handler's queue.
     */
    private val handler by lazy { Handler() }
    /**
     * Auto-refresh body. It jumps both scroll containers to the top without animation, shows a
     * toast only if the page is visible, then does a full refreshData. sendAutoRefresh reposts it
     * after every list request, so the timer restarts with each load.
     */
    private val runnableAutoRefresh by lazy {
        Runnable {
            scrollToTop(false)
            if (isVisibleToUser) {
                CommonUtils.showToastAlt(fragmentString(com.ralsavex.zennolio.R.string.auto_refresh_toast))
            }
            refreshData()
        }
    }

    /**
     * Created in initTrackAreaExposure after initView has set up the scroll listener, so reads
     * before that go through ?. and do nothing.
     */
    private var rVItemExposureListener: RVItemExposureListener? = null

    private val mGson by lazy { Gson() }

    /**
     * Last banner state seen by the scroll listener, so auto-play is started or stopped only when
     * the state changes.
     */
    private var isBannerScrollOffScreen = false

    companion object {
        /**
         * Puts the page type under "Local_PageType", the key the pageType route param reads.
         */
        fun newInstance(pageType: FindPeerPageType) =
            FindPeerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("Local_PageType", pageType)
                }
            }

        /**
         * Cards asked for per page.
         */
        private const val PAGE_SIZE = 10
    }

    /**
     * A pull is allowed only when no filter dropdown item is shown and both the outer
     * NestedScrollView and the inner RecyclerView are scrolled fully to the top. The handler in
     * initRefreshView uses this too.
     */
    override fun checkCanDoRefresh(): Boolean {
        return !mBinding.includeContent.filterBarView.isAnyItemShown()
                && isAtTop(mBinding.includeContent.nsvRoot)
                && isAtTop(mBinding.includeContent.rvContent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Binding must exist before registering for events, because the handlers read mBinding.
        _binding = FragmentFindPeerBinding.inflate(inflater, container, false)
        // Registered here and unregistered in onDestroy.
        EventBusHelper.register(this)
        // Records this page type with PageTypeTracker each time the view is created.
        PageTypeTracker.record(pageType)
        return mBinding.root
    }

    override fun onDestroyView() {
        // The pending auto-refresh touches binding views, so it is removed when the view goes
        // away.
        handler.removeCallbacks(runnableAutoRefresh)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        // Drops anything still queued on the handler once the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventMainThread(event: MainTabChangeEvent?) {
        if (event == null) return
        // Reacts only when the home tab is the one chosen and this page is the visible one.
        if (event.mainTab == MainTab.HOME_PAGE && isVisibleToUser) {
            scrollToTop(true)
            if (event.isRefresh) {
                // With isRefresh set, also starts the pull-to-refresh layout's own refresh after
                // the animated scroll.
                mBinding.ptrFrameLayout.autoRefresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Only the visible page reloads on resume, and only from the second resume on.
        if (!isVisibleToUser) {
            return
        }

        if (isFirstLoad) {
            isFirstLoad = false
            return
        }

        val routeInfo = RouteControl.getInstance().routeInfo
        val fromPage = routeInfo.fromPage
        // Reloads only when coming back from the common search screen.
        if (!ServiceRegistry.stringUtil.isEqual(fromPage, "commonSearch")) {
            return
        }
        // The route extra says whether the keyword changed there; if it did not, the current list
        // stays.
        val isKeywordReset = routeInfo.getExtraData(RouteControl.ExtraDataKey.KEYWORD_CHANGE) as Boolean
        if (!isKeywordReset) {
            return
        }
        isBackFromSearch = true

        // Aligns the list section's top with the top of the outer scroll view before reloading.
        mBinding.includeContent.nsvRoot.scrollTo(0, mBinding.includeContent.layoutContent.top)

        // Takes the new keyword stored for this page type and puts it into the filter bar as
        // "searchText", so the next query map carries it.
        mKeyword = SearchDataVo.getInstance().getKeyword(pageType)
        mBinding.includeContent.filterBarView.putFilterValue(
            "searchText",
            "6",
            mKeyword,
            false
        )
        // Passing true makes handleSearchPerson fetch the filter rows again after the list answer
        // arrives.
        refreshList(true)
        getAISearchData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView sets up the adapter and observers before initData starts the requests that feed
        // them; initTrackAreaExposure then wraps the list for exposure checks.
        initView()
        initData()
        initTrackAreaExposure()
    }

    override fun onVisibleToUser(isVisibleToUser: Boolean) {
        super.onVisibleToUser(isVisibleToUser)
        if (isVisibleToUser) {
            // Tells the layout whether it runs refreshes itself, which depends on whether a nested
            // parent exists.
            mBinding.ptrFrameLayout.handleRefreshByMyself = mIsHandlePtrByMyself
            mMainViewModel.setPageType(pageType)
            // Starts the stay timer that emitLegoPageLeave later turns into eventduration.
            startPageHolderTime()
            trackAdAreaExposure()
            startBannerPlay()
        } else {
            // Sends the leave event with the time spent visible, then stops banner auto-play while
            // hidden.
            emitLegoPageLeave()
            stopBannerPlay()
        }
    }

    /**
     * Entry point for a refresh started by the nested parent; does the same full reload as a local
     * pull.
     */
    override fun refreshDataByNestedParent() {
        refreshData()
    }

    private fun isPtrRefreshing(): Boolean {
        // True if either the nested parent or this fragment's own layout is refreshing.
        // fetchSearchPerson uses it to skip the loading indicator while a pull refresh header is
        // already showing.
        return (mNestedPtrParent?.isPtrRefreshing ?: false) || mBinding.ptrFrameLayout.isRefreshing()
    }

    override fun onStart() {
        super.onStart()
    }

    private fun initView() {
        // Deferred so the outer scroll view has been measured.
        recalculateContentHeight()
        mBinding.svKeyword.setOnClickListener {
            onSearchClick()
        }
        mBinding.includeContent.nsvRoot.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // 通过滚动距离与banner的偏移对比，判断是否还存在轮播展示中
            val scrollOffsetView = mBinding.includeContent.bannerAd.measureTopOffset(mBinding.includeContent.nsvRoot)
            val isOffScreen = mBinding.includeContent.nsvRoot.scrollY >= scrollOffsetView
            if (isBannerScrollOffScreen != isOffScreen) {
                isBannerScrollOffScreen = isOffScreen
                if (isOffScreen) {
                    stopBannerPlay()
                } else {
                    startBannerPlay()
                }
            }
            // Outer scrolling moves list items in and out of view without the RecyclerView
            // scrolling, so exposure is checked here as well.
            rVItemExposureListener?.checkExposure()
        })
        mBinding.includeContent.filterBarView.setOnFilterActionListener {
            // When a filter dropdown opens, the parent app bar is collapsed and the list section
            // is scrolled to the top.
            if (it == "show") {
                mNestedPtrParent?.setAppBarLayoutExpandedByNestedChild(false, true)
                mBinding.includeContent.nsvRoot.smoothScrollTo(0, mBinding.includeContent.layoutContent.top)
            }
        }
        mBinding.includeContent.ivBackTop.setOnClickListener {
            val params = mutableMapOf<String, String>().apply {
                putAll(legoParams)
            }
            // The click is tracked under section 108 or 208, along with the current filter and
            // keyword params, before scrolling.
            val sectionId = if (pageType == FindPeerPageType.RECOMMEND) "108" else "208"
            val trackParams = mutableMapOf("sectionId" to sectionId, "sortId" to 0.toString(), "sortName" to "一键置顶")
            ZpmEventReporter.trackWithParams("zpmclick", "X6019", (trackParams + params).toMutableMap())

            scrollToTop(true)
        }
        initRefreshView()
        initQuickList()
        // Both observers are tied to the view lifecycle, so results that arrive after
        // onDestroyView are not delivered.
        mFindPeerViewModel.adData.observe(viewLifecycleOwner) {
            refreshAdView(it)
        }
        // The LiveData holds a pair of keyword and result; the keyword is passed on for tracking.
        mFindPeerViewModel.aiSearchResult.observe(viewLifecycleOwner) { refreshAISearchResult(data = it.second, keyword = it.first) }
    }

    private fun refreshAISearchResult(data: AISearchResultVo?, keyword: String?) {
        // A null result or an isShow that is not true removes the header.
        if (data != null && data.isShow == true) {

            trackAISearchResultAreaExposure(data, keyword)
            mLayoutHeaderAiSearchResultBinding.aiSearchResult.setData(data)
            mLayoutHeaderAiSearchResultBinding.aiSearchResult.setTrackSingleClickRunnable {
                trackAISearchResultClick(data, keyword)
            }
            showAISearchResult()
            // Scrolls only the RecyclerView (isIgnoreAppBar true), so the new header is in view
            // and the outer scroll position stays.
            scrollToTop(false, true)
        } else {
            dismissAISearchResult()
        }
    }

    private fun initRefreshView() {
        // Uses the shared header view; pulls are gated by checkCanDoRefresh and a pull runs
        // refreshData.
        mBinding.ptrFrameLayout.withHeaderView(createPtrHeader(mBinding.ptrFrameLayout)).ptrHandler = object : PtrListenerAdapter() {
            override fun checkCanDoRefresh(
                content: ArrayList<View>?,
                x: Float,
                y: Float,
                offsetX: Float,
                offsetY: Float
            ): Boolean {
                return this@FindPeerFragment.checkCanDoRefresh()

            }

            override fun onRefreshBegin(frame: PtrFrameLayout?) {
                refreshData()
            }
        }

    }

    private fun refreshFilter() {
        // Asks for the filter rows of this page's tab type. Only the success path binds them.
        ZZCallHolder.create(FindPeerApi::class.java).getPersonFilterItems(pageType.tabType.value).enqueue(object : ZZCallback<FilterDataVo?>(this){
            override fun onError(t: Throwable) {
                // A pending selection deferred the first list load to the filter setup, so the
                // list is loaded here when the filter config can't be had.
                if (!TextUtils.isEmpty(selectedQueryKey)) {
                    refreshList(false)
                }
            }

            override fun onFail(code: Int, message: String?) {
                // A failure shows its message only when a pending selection is holding back the
                // list, and then loads the list without that selection.
                if (!TextUtils.isEmpty(selectedQueryKey)) {
                    CommonUtils.showToastMessage(message)
                    refreshList(false)
                }
            }

            override fun onSuccess(t: FilterDataVo?) {
                // A null body leaves the filter bar as it was.
                t?.apply {
                    initFilterBarView(this.filterList)
                }
            }
        })
    }

    private fun initFilterBarView(filterRows: List<FilterDataVo.FilterRow>) {
        // Binds the rows with the search permission scene code and this page type.
        mBinding.includeContent.filterBarView.bind(UserPermissionSceneCode.BROWSE_PROFILES_SEARCH, filterRows.toMutableList(), pageType, this)
        // pendingAction tracks a click whose section depends on the bar's lastQueryKey, then
        // reloads page 1 without fetching the filter again. Example for RECOMMEND: "sortId" gives
        // 103, "searchText" gives 104, and any other key gives 102 (203, 204 and 202 for other
        // types).
        mBinding.includeContent.filterBarView.pendingAction = Runnable {
            val lastQueryKey = mBinding.includeContent.filterBarView.lastQueryKey
            val zpmSectionId = if (ServiceRegistry.stringUtil.isEqual(lastQueryKey, "sortId")) {
                if (pageType == FindPeerPageType.RECOMMEND) "103" else "203"
            } else if (ServiceRegistry.stringUtil.isEqual(lastQueryKey, "searchText")) {
                if (pageType == FindPeerPageType.RECOMMEND) "104" else "204"
            } else {
                if (pageType == FindPeerPageType.RECOMMEND) "102" else "202"
            }
            emitLegoPageClick(zpmSectionId)
            refreshList(false)
        }
        if (!TextUtils.isEmpty(selectedQueryKey)) {
            // The pending values are copied and the fields cleared before applying them, so the
            // selection is applied once and a later initFilterBarView finds nothing pending.
            val selectedQueryKey = this.selectedQueryKey
            val selectedQueryVal = this.selectedQueryVal
            this.selectedQueryKey = null
            this.selectedQueryVal = null
            // When showMatchingItem returns false, the list is loaded here, because initData
            // skipped its load while the selection was pending.
            val resetResult = mBinding.includeContent.filterBarView.showMatchingItem(selectedQueryKey, selectedQueryVal)
            if (!resetResult) {
                refreshList(false)
            }
        }
    }

    private fun recalculateContentHeight() {
        mBinding.includeContent.layoutContent.post {
            val pageViewHeight = mBinding.includeContent.nsvRoot.height
            val parms = mBinding.includeContent.layoutContent.layoutParams
            // Sets the list section's height to the visible height of the outer scroll view, so
            // once scrolled to its top the section fills the viewport.
            parms.height = pageViewHeight
            mBinding.includeContent.layoutContent.layoutParams = parms
        }
    }

    private fun initQuickList() {
        mBinding.includeContent.rvContent.layoutManager = LinearLayoutManager(context)
        mBinding.includeContent.rvContent.addItemDecoration(mDecoration)
        mBinding.includeContent.rvContent.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager =
                    recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // Positions count header views too; the back-to-top button slides in once anything
                // past the first position is the first one visible.
                showTopSearchLayoutAnimation(firstVisibleItemPosition > 0)
            }
        })
        mAdapter.setLoadMoreView(PaddingLoadMoreView())
        // Load-more calls loadMoreList, which asks for the current pageNum.
        mAdapter.setOnLoadMoreListener({ loadMoreList() }, mBinding.includeContent.rvContent)
        mBinding.includeContent.rvContent.adapter = mAdapter
        mBinding.includeContent.rvContent.itemAnimator = null
    }

    private fun showTopSearchLayoutAnimation(isShow: Boolean) {
        if (isShow) {
            // hasShownAnimation keeps repeated scroll callbacks from restarting the slide. The
            // button moves 57 dp left over 500 ms when shown and back to 0 when hidden.
            if (!hasShownAnimation) {
                hasShownAnimation = true
                ObjectAnimator.ofFloat(
                    mBinding.includeContent.ivBackTop,
                    "translationX",
                    0f,
                    -ServiceRegistry.DpConverter.dp2px(57f).toFloat()
                )
                    .setDuration(500)
                    .start()
            }
        } else {
            if (hasShownAnimation) {
                hasShownAnimation = false
                ObjectAnimator.ofFloat(
                    mBinding.includeContent.ivBackTop,
                    "translationX",
                    -ServiceRegistry.DpConverter.dp2px(57f).toFloat(),
                    0f
                )
                    .setDuration(500)
                    .start()
            }
        }
    }

    private fun stopBannerPlay() {
        val bannerView: Banner = mBinding.includeContent.bannerAd
        AdResViewHelper.stopBannerAutoPlay(bannerView)
    }

    private fun startBannerPlay() {
        val bannerView: Banner = mBinding.includeContent.bannerAd
        AdResViewHelper.startBannerAutoPlay(bannerView)
    }

    private fun scrollToTop(useAnimation: Boolean, isIgnoreAppBar: Boolean = false) {
        // Animated scrolls use FastSmoothScroller on the list; otherwise it jumps to position 0.
        if (useAnimation) {
            smoothScrollWith(mBinding.includeContent.rvContent, 0, FastSmoothScroller(mBinding.includeContent.rvContent))
        } else {
            mBinding.includeContent.rvContent.scrollToPosition(0)
        }
        // isIgnoreAppBar leaves the outer NestedScrollView where it is and moves only the list.
        if (!isIgnoreAppBar) {
            if (useAnimation) {
                mBinding.includeContent.nsvRoot.smoothScrollTo(0, 0)
            } else {
                mBinding.includeContent.nsvRoot.scrollTo(0, 0)
            }
        }
    }

    /**
     * Builds a new map on every call, so callers such as onExposure can add keys without affecting
     * other reads. screenparam is the JSON of the filter bar's query map, and isEmpty reflects the
     * adapter's data at call time.
     */
    val legoParams: MutableMap<String, String>
        get() {
            val params = mBinding.includeContent.filterBarView.getQueryMap()
            return mutableMapOf<String, String>().apply {
                put("keyWord", mKeyword)
                put("keyWordType", mKeywordType?.value ?: "")
                put("isEmpty", BooleanUtils.booleanToString(mAdapter.data.isEmpty()))
                put("screenparam", mGson.toJson(params))
            }
        }

    private fun emitLegoPageShow() {
        // List-shown exposure, sent after each first-page result under section 100 or 200.
        val sectionId = if (pageType == FindPeerPageType.RECOMMEND) "100" else "200"
        ZpmEventTracker.reportAreaExposure(
            this, AreaExposureCommonParams().setSectionId(sectionId).setExtraCustomParams(legoParams)
        )
    }

    private fun trackAdAreaExposure() {
        // Uses the last ad data already held by the view model; it may be null before the first ad
        // response.
        val data = mFindPeerViewModel.adData.value
        AdResViewHelper.reportAdExposure(this, pageType, data, mBinding.includeContent, "120", "110", "111", mKeyword)
    }

    private fun emitLegoPageLeave() {
        // Nothing is sent unless startPageHolderTime ran since the last leave event.
        if (!canStartHolderTime) return

        val params = mutableMapOf<String, String>()
        params.putAll(legoParams)
        val duration = pageHolderTime
        // The duration is rounded to whole seconds, for example 2.6 becomes "3".
        params["eventduration"] = duration.toDouble().roundToInt().toString()
        val sectionId = if (pageType == FindPeerPageType.RECOMMEND) "100" else "200"
        val trackParams = mutableMapOf("sectionId" to sectionId, "sortId" to 0.toString())
        ZpmEventReporter.trackWithParams("zpmclick", "X6019", (trackParams + params).toMutableMap())
        canStartHolderTime = false
    }

    private fun emitLegoPageClick(sectionId: String) {
        // Clicks carry the shared page params plus the given section id and sortId 0.
        val params = mutableMapOf<String, String>().apply {
            putAll(legoParams)
        }
        val trackParams = mutableMapOf("sectionId" to sectionId, "sortId" to 0.toString())
        ZpmEventReporter.trackWithParams("zpmclick", "X6019", (trackParams + params).toMutableMap())
    }

    private fun initTrackAreaExposure() {
        val exposureCallback = object : RVItemExposureListener.ExposureCallback {
            // Returning false here hands the batch upload step back to the listener.
            override fun onUpload(exposureList: MutableList<Int>?): Boolean {
                return false
            }

            override fun onExposure(position: Int) {
                // The header count comes from headerCountProvider below. A position with no item
                // is taken off the exposure record and reports nothing.
                val advItem = mAdapter.getItem(position)
                if (advItem == null) {
                    rVItemExposureListener?.removeExposure(position)
                    return
                }
                val params: MutableMap<String, String> =
                    legoParams.apply {
                        put("listid", position.toString())
                        put("is_recommend", BooleanUtils.booleanToString(advItem.isGuessMode))
                    }
                // contentType 1 is sent as card attribute 2, along with its owner uid and whether
                // it has recycle sheets or commodity items. Type 2 is sent as attribute 1 without
                // those fields, and type 6 is sent under section 107/207 with its banner id. Any
                // other type, such as the -1/-2 divider, sends nothing.
                if (advItem.contentType == 1) {
                    params["cardtype"] = "1"
                    params["cardattribute"] = "2"
                    val uid = advItem.uid
                    params["belonguid"] = uid
                    params["isPrice"] = BooleanUtils.booleanToString(!advItem.recycleSheetSummary?.recycleSheets.isNullOrEmpty())
                    params["elementInfo"] = BooleanUtils.booleanToString(!advItem.commoditySummary?.commoditySummaryItems.isNullOrEmpty())
                    val sectionId = if (pageType == FindPeerPageType.RECOMMEND) "105" else "205"
                    ZpmEventTracker.reportAreaExposure(
                        this@FindPeerFragment,
                        AreaExposureCommonParams().setSectionId(sectionId).setExtraCustomParams(params)
                    )
                } else if (advItem.contentType == 2) {
                    params["cardtype"] = "1"
                    params["cardattribute"] = "1"
                    val sectionId = if (pageType == FindPeerPageType.RECOMMEND) "105" else "205"
                    ZpmEventTracker.reportAreaExposure(
                        this@FindPeerFragment,
                        AreaExposureCommonParams().setSectionId(sectionId).setExtraCustomParams(params)
                    )
                } else if (advItem.contentType == 6) {
                    params["bannerId"] = advItem.banner.bannerId
                    val sectionId = if (pageType == FindPeerPageType.RECOMMEND) "107" else "207"
                    ZpmEventTracker.reportAreaExposure(
                        this@FindPeerFragment,
                        AreaExposureCommonParams().setSectionId(sectionId).setExtraCustomParams(params)
                    )
                }
            }
        }
        val headerCountProvider = object : RVItemExposureListener.HeaderCountProvider {
            override fun getOffset(): Int {
                // Header views such as the AI search result shift list positions, so the listener
                // is given the adapter's header count.
                return mAdapter.headerLayoutCount
            }
        }
        rVItemExposureListener =
            RVItemExposureListener(mBinding.includeContent.rvContent, exposureCallback, headerCountProvider)
    }

    private fun isSearchResultPage(): Boolean {
        return CommonSearchResultFinder.hasResultFragment(this)
    }

    private fun initData() {

        // The keyword from the route or search is put into the filter bar as "searchText" before
        // anything reads the query map.
        mBinding.includeContent.filterBarView.putFilterValue(
            "searchText",
            "6",
            mKeyword,
            false
        )
        // Filter rows are fetched first. The list is loaded right away only when no selection is
        // pending, because a pending selection is applied, and the list loaded, once the rows are
        // bound.
        refreshFilter()
        if (TextUtils.isEmpty(selectedQueryKey)) {
            refreshList(false)
        }
        getAISearchData()
        getAdData()
    }

    fun refreshData() {
        // Clears all filter choices but keeps the current keyword, then reloads page 1. The filter
        // rows are fetched again after the list answer, and the AI result and ads are reloaded
        // too.
        mBinding.includeContent.filterBarView.reset()
        mBinding.includeContent.filterBarView.putFilterValue(
            "searchText",
            "6",
            mKeyword,
            false
        )
        refreshList(true)
        getAISearchData()
        getAdData()
    }

    private fun getAdData() {
        // Requests ads for this page type; the result comes back through the adData observer set
        // in initView.
        mFindPeerViewModel.getAdData(viewLifecycleOwner, pageType)
    }

    private fun refreshAdView(adData: AdvertisementGroupVo?) {
        // Binds the ad views with the banner permission scene code and this fragment's tracking
        // section ids and keyword.
        AdResViewHelper.bindAdViews(
            this,
            pageType,
            adData,
            mBinding.includeContent,
            UserPermissionSceneCode.BROWSE_PROFILES_ADVERTISEMENT_BANNER,
            "120",
            "110",
            "111",
            mKeyword
        )
    }

    private fun refreshList(delayRefreshFilter: Boolean) {
        // Always restarts from page 1. delayRefreshFilter is passed on so handleSearchPerson can
        // fetch the filter rows after the list answer.
        pageNum = 1
        fetchSearchPerson(pageNum, delayRefreshFilter)
    }

    private fun fetchSearchPerson(pageNum: Int, refreshFilter: Boolean) {
        // Page 1 means a full reload: guess mode is cleared and the list will be replaced rather
        // than appended.
        val isRefresh = pageNum == 1
        if (isRefresh) {
            isGuessMode = false
        }
        // After a reload, a lastQueryKey of "searchText" is cleared, so the next pendingAction
        // falls to the 102/202 section unless another key is set.
        if (isRefresh && mBinding.includeContent.filterBarView.lastQueryKey == "searchText") {
            mBinding.includeContent.filterBarView.lastQueryKey = ""
        }
        val params = mutableMapOf<String, Any>()
        val queryMap = mBinding.includeContent.filterBarView.getQueryMap()
        // A "tabType" key on its own does not count as a search. For example, {tabType} gives
        // false, {tabType, sortId} gives true, {} gives false and {searchText} gives true.
        isSearchMode = if (queryMap.containsKey("tabType")) {
            queryMap.size > 1
        } else {
            !queryMap.isEmpty()
        }
        // The tab type chosen in the filter wins over the page's own type. A missing or unparsable
        // value becomes -1, which matches no entry and falls back to pageType.
        val tabTypeValue = ValueParser.toInt(queryMap["tabType"], -1)
        val tabType = FindPeerPageType.entries.find { it.tabType.value == tabTypeValue } ?: pageType
        // Only non-null filter values are sent.
        queryMap.forEach { (key, value) -> if (value != null) params[key] = value }
        // Recommend-style requests also carry the refresh flag and the tab's scene code.
        if (!isSearchMode || isGuessMode) {
            params["refresh"] = BooleanUtils.booleanToString(isRefresh)
            params["sceneCode"] = tabType.sceneCode
        }
        params["tabType"] = tabType.tabType.value
        params["isSearchMode"] = isSearchMode
        params["isGuessMode"] = isGuessMode
        params["pageNum"] = pageNum
        params["pageSize"] = PAGE_SIZE
        // Only later pages carry firstSearchTime, and only after a first page returned a value
        // above 0.
        if (firstSearchTime > 0 && !isRefresh) {
            params["firstSearchTime"] = firstSearchTime
        }
        mBinding.svKeyword.setText(mKeyword)
        // The recommend endpoint is used for an unfiltered RECOMMEND tab or in guess mode; every
        // other case goes to the search endpoint.
        val isChangeRequestInterfaceToRecommend = (tabType == FindPeerPageType.RECOMMEND && !isSearchMode) || isGuessMode
        if (isRefresh) {
            // The loading indicator is skipped when a pull-to-refresh header is already showing.
            if (!isPtrRefreshing()) {
                setLoadingDelay(true)
            }
            // An empty keyword means no AI result applies, so the header is removed at once.
            if (mKeyword.isEmpty()) {
                dismissAISearchResult()
            }
            searchPerson(params, refreshFilter, isRefresh, isChangeRequestInterfaceToRecommend)
        } else {
            // Load-more pages go through a permission check for browsing profiles. onFinish ends
            // loading as a success with no more data, which still moves pageNum on.
            PermissionChecker.from(this).withSceneCode(UserPermissionSceneCode.BROWSE_PROFILES).check(object : UserPermissionListCallback(mAdapter) {
                override fun onRefresh() {
                    searchPerson(params, refreshFilter, isRefresh, isChangeRequestInterfaceToRecommend)
                }

                override fun onFinish() {
                    afterSearchPerson(isRefresh, true, false)
                }
            })
        }
    }

    private fun searchPerson(
        params: Map<String, Any>,
        refreshFilter: Boolean,
        isRefresh: Boolean,
        isChangeRequestInterfaceToRecommend: Boolean
    ) {
        // Params are sent as one JSON string wrapped in ZZRequestVo, so the Any values (Boolean,
        // Int, String) are serialized by Gson.
        val zzRequestVo = ZZRequestVo<String>(Gson().toJson(params))
        val api = ZZCallHolder.create(FindPeerApi::class.java)
        (if (isChangeRequestInterfaceToRecommend) {
            api.recommendPersons(zzRequestVo)
        } else {
            api.searchPersons(zzRequestVo)
        }).enqueue(object : ZZCallback<MainCardInfoV2Vo?>(this) {

            override fun onError(t: Throwable) {
                CommonUtils.showNetworkError()
                // Failures go through the same path as success, with isRequestSuccess false and no
                // list, so loading ends and load-more is marked failed.
                handleSearchPerson(isRefresh, false, null, refreshFilter)
                ListStateHelper.bindListState(mAdapter, null)
            }

            override fun onFail(code: Int, message: String?) {
                try {
                    Thread.sleep(200)
                } catch (e: InterruptedException) {
                    throw RuntimeException(e)
                }
                CommonUtils.showToastMessage(message)
                handleSearchPerson(isRefresh, false, null, refreshFilter)
                // A failure code and message are passed on as a ContentRiskVo, while network
                // errors pass null.
                ListStateHelper.bindListState(mAdapter, ContentRiskVo(code, message))
            }

            override fun onSuccess(t: MainCardInfoV2Vo?) {
                if (isRefresh) {
                    // Kept only from the first page; a response without it resets it to 0, so
                    // later pages do not send it.
                    firstSearchTime = t?.firstSearchTime ?: 0
                }
                if ((isGuessMode || !isSearchMode) && t != null) {
                    // 猜你喜欢（推荐模式）下返回的卡片标记为 isGuessMode
                    t.list?.forEach { it.isGuessMode = true }
                }
                // refreshFilter is passed on here, so with true the filter rows are fetched only
                // after the list answer.
                handleSearchPerson(isRefresh, true, t?.list, refreshFilter)
                ListStateHelper.bindListState(mAdapter, null)
            }
        })
        // Restarts the auto-refresh countdown as soon as any list request is sent, including
        // load-more.
        sendAutoRefresh()
    }

    private fun handleSearchPerson(
        isRefresh: Boolean,
        isRequestSuccess: Boolean,
        mainCardInfoVoList: List<MainCardInfoVo>?,
        delayRefreshFilter: Boolean
    ) {
        // Deferred filter fetch for reloads started with true, such as refreshData and onResume.
        if (delayRefreshFilter) {
            refreshFilter()
        }
        // 请求失败或返回了数据时，仍按还有更多数据处理
        val hasMore = !(isRequestSuccess && mainCardInfoVoList.isNullOrEmpty())
        if (isRefresh) {
            // A reload resets exposure tracking and replaces the data; a null list is passed
            // straight to setNewData. Then the list-shown event is sent and the empty view is set.
            rVItemExposureListener?.reset()
            mAdapter.setNewData(mainCardInfoVoList)
            setMIsSkipItemAttachEmpty(false)
            rVItemExposureListener?.ready = true
            emitLegoPageShow()
            setEmptyView()
        }
        if (hasMore) {
            if (!isRefresh) {
                // Load-more pages are appended here; on a reload the data was already set above.
                mAdapter.addData(mainCardInfoVoList ?: emptyList())
            }
            afterSearchPerson(isRefresh, isRequestSuccess, true)
            return
        }
        // 搜索无结果时切换到猜你喜欢模式，并追加分隔项
        if (isSearchMode && !isGuessMode) {
            isGuessMode = true
            appendEmptyDivider()
            afterSearchPerson(isRefresh, isRequestSuccess, true)
            return
        }
        // Empty page in guess or recommend mode: the list ends here.
        afterSearchPerson(isRefresh, isRequestSuccess, false)
    }

    private fun loadMoreList() {
        // Uses pageNum as already advanced by the last successful page.
        fetchSearchPerson(pageNum, false)
    }

    private fun sendAutoRefresh() {
        handler.removeCallbacks(runnableAutoRefresh)
        // The interval comes from global config for the find-peer page; any earlier pending run is
        // removed first.
        val refreshInterval = GlobalConfigHolder.getRefreshIntervalMillis(AutoRefreshIntervalPage.FIND_PEER)
        handler.postDelayed(runnableAutoRefresh, refreshInterval)
    }

    private fun afterSearchPerson(isRefresh: Boolean, isRequestSuccess: Boolean, hasMore: Boolean) {

        setLoadingDelay(false)

        if (isRequestSuccess) {
            // Example: a successful reload leaves pageNum at 2 for the first load-more, and a
            // failed load-more leaves it unchanged for a retry.
            pageNum++
        }
        if (isRefresh) {
            // Read and cleared before scrolling: when coming back from search, only the list is
            // scrolled and the outer position set in onResume is kept.
            val isBackFromSearch = isBackFromSearch
            this.isBackFromSearch = false
            // Both the nested parent and the local layout are told the refresh finished; which one
            // was refreshing does not matter.
            mNestedPtrParent?.refreshCompleteByNestedChild()
            mBinding.ptrFrameLayout.refreshComplete()
            scrollToTop(false, isBackFromSearch)
        }

        if (!isRequestSuccess) {
            // On failure, load-more is marked failed only if there is data; an empty list shows
            // the empty view instead.
            if (mAdapter.data.isNotEmpty()) {
                mAdapter.loadMoreFail()
            }
        } else {
            if (!hasMore) {
                mAdapter.loadMoreEnd()
                val data = mAdapter.data
                // If the divider item is the very last entry when the list ends, no recommended
                // cards followed it, so it is removed and its divider skipping is turned off.
                val removeIndex = data.indexOfLast { it?.contentType == -1 || it?.contentType == -2 }
                if (removeIndex >= 0 && removeIndex == data.lastIndex) {
                    mAdapter.remove(removeIndex)
                    setMIsSkipItemAttachEmpty(false)
                }
            } else {
                mAdapter.loadMoreComplete()
            }
        }

    }

    private fun setEmptyView() {
        // Shown by the adapter when the data list is empty.
        mAdapter.setEmptyView(com.ralsavex.zennolio.R.layout.layout_empty_list, mBinding.includeContent.rvContent)
    }

    private fun appendEmptyDivider() {
        val hasData = mAdapter.data.isNotEmpty()
        val data = MainCardInfoVo().apply {
            // -1 marks a divider placed after existing results; -2 marks one in an otherwise empty
            // list.
            contentType = if (hasData) -1 else -2
        }
        mAdapter.addData(data)
        setMIsSkipItemAttachEmpty(true)
    }

    private fun onSearchClick() {
        // Tracks the click for this page type and opens search with the current keyword. onResume
        // picks up a changed keyword on return.
        PageTrackHelper.trackPageClick(pageType)
        CommonSearchActivity.launchSearch(
            this,
            UserPermissionSceneCode.BROWSE_PROFILES_SEARCH,
            pageType,
            mKeyword,
        )
    }

    private fun setMIsSkipItemAttachEmpty(isSkipItemAttachEmpty: Boolean) {
        mIsSkipItemAttachEmpty = isSkipItemAttachEmpty
        // Each flag change recomputes the ignored divider positions.
        refreshDecoration()
    }

    private fun setMIsSkipHeader(isSkipHeader: Boolean) {
        mIsSkipHeader = isSkipHeader
        refreshDecoration()
    }

    private fun refreshDecoration() {
        // The ignored list is rebuilt from both flags each time, never patched.
        mDecoration.clearIgnoredPositionList()

        val ignoredPositionList = mutableListOf<Int>()
        if (mIsSkipHeader) {
            ignoredPositionList.add(0)
        }
        if (mIsSkipItemAttachEmpty) {
            val data = mAdapter.data
            val removeIndex = data.indexOfLast { it?.contentType == -1 || it?.contentType == -2 }
            if (removeIndex >= 0) {
                // Data indexes are shifted by the header count into adapter positions. Example:
                // with one header and the divider at data index 4, positions 0, 5 and 4 are
                // ignored.
                ignoredPositionList.add(removeIndex + mAdapter.headerLayoutCount)
            }
            if (removeIndex > 0) {
                ignoredPositionList.add(removeIndex + mAdapter.headerLayoutCount - 1)
            }
        }
        mDecoration.setIgnoredPositionList(ignoredPositionList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventMainThread(event: LoginTypeRequest?) {
        val msg = "onEventMainThread: $event"
        // Only a successful login refreshes the page. Calls sharing a key within 1000 ms are
        // throttled, and the key holds TAG and the page type.
        val loginTypeVo = event?.loginTypeInfo ?: return

        if (loginTypeVo.isLoginSuccess) {
            DebounceThrottleUtils.throttleByKey("${TAG}_${pageType}_refreshPage", 1000) {
                refreshData()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventMainThread(event: UserRelationshipEvent?) {
        event ?: return
        val uid = event.uid
        val relationship = event.relationshipCode
        var needRefresh = false
        // Updates the relationship on matching cards and on their advertisement entries, then
        // redraws the list once if anything changed.
        mAdapter.data.forEach { cardInfo ->
            cardInfo ?: return@forEach
            if (uid == cardInfo.uid) {
                cardInfo.relationship = relationship
                needRefresh = true
            }
            cardInfo.advertisementList?.forEach {
                if (uid == it.uid) {
                    it.relationship = relationship
                    needRefresh = true
                }
            }

        }
        if (needRefresh) {
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun startPageHolderTime() {
        // Starts the stay timer and attaches this page to the ZPM show tracker.
        pageHolderTimestamp = System.currentTimeMillis()
        canStartHolderTime = true
        ZPMManager.getZpmShow().attachPage(activity, this)
    }

    private fun trackAISearchResultAreaExposure(data: AISearchResultVo, keyword: String?) {
        // AI result exposure goes under section 130 with the owner uid, content type and keyword
        // when they are present.
        ZpmEventTracker.reportAreaExposure(this,
            AreaExposureCommonParams().setSectionId("130").setExtraCustomParams(
                getAISearchResultTrackParams(data, keyword))
        )
    }

    private fun trackAISearchResultClick(data: AISearchResultVo, keyword: String?) {
        val params = getAISearchResultTrackParams(data, keyword).toMutableMap()
        // AI card clicks are tracked as section 130, sortId 1.
        val clickParams = mutableMapOf("sectionId" to "130", "sortId" to 1.toString(), "sortName" to "卡片点击")
        ZpmEventReporter.trackWithParams("zpmclick", "X6019", (clickParams + params).toMutableMap())
    }

    private fun getAISearchResultTrackParams(data: AISearchResultVo?, keyword: String?): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            // Empty or null values are left out instead of being sent as empty strings.
            if (data != null) {
                if (!data.uid.isNullOrEmpty()) {
                    put("belonguid", data.uid.toString())
                }
                if (!data.contentType.isNullOrEmpty()) {
                    put("searchType", data.contentType.toString())
                }
            }
            if (!keyword.isNullOrEmpty()) {
                put("keyWord", keyword)
            }
        }
    }

    private fun showAISearchResult() {
        // Adding is skipped when the header already has a parent, so repeated results do not add
        // it twice.
        if (mLayoutHeaderAiSearchResultBinding.root.parent != null) {
            return
        }
        mAdapter.addHeaderView(mLayoutHeaderAiSearchResultBinding.root)
        setMIsSkipHeader(true)
    }

    private fun dismissAISearchResult() {
        // Removing is skipped when the header is not attached, so repeated dismissals do nothing.
        if (mLayoutHeaderAiSearchResultBinding.root.parent == null) {
            return
        }
        mAdapter.removeHeaderView(mLayoutHeaderAiSearchResultBinding.root)
        setMIsSkipHeader(false)
    }

    private fun getAISearchData() {
        // Keyed by the current mKeyword; the result comes back through the aiSearchResult observer
        // with that keyword.
        mFindPeerViewModel.getAISearchData(viewLifecycleOwner, mKeyword)
    }


    fun setFilterSelected(queryKey: String?, queryVal: String?) {
        // An empty key does nothing.
        if (TextUtils.isEmpty(queryKey)) {
            return
        }
        // Before the filter rows exist the selection is stored for initFilterBarView. Once they
        // exist, the bar is reset and the match is shown at once, which leaves any reload to the
        // filter bar.
        if (mBinding.includeContent.filterBarView.isRowsEmpty()) {
            selectedQueryKey = queryKey
            selectedQueryVal = queryVal
        } else {
            mBinding.includeContent.filterBarView.reset()
            mBinding.includeContent.filterBarView.showMatchingItem(queryKey, queryVal)
        }
    }
}
