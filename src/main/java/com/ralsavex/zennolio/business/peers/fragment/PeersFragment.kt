/*
 * Shows a paged list of peer posts with an ad banner, a filter bar, a back-to-top button and
 * pull-to-refresh, and reports page, exposure and click tracking for it. A refresh resets the
 * filter bar, reloads the filter config and ads, and calls fetchSearchContent with pageNum 1; the
 * query is built from the filter bar and sent through PeersViewModel. The view model's peersList
 * result reaches handleSearchContent, which replaces or appends adapter data, and then
 * afterSearchContent, which ends the refresh or load-more state and advances pageNum. Every list
 * request re-arms a main-thread auto-refresh timer. Item clicks come in through two adapter
 * callbacks, are tracked, and then pass a user-permission check before any navigation.
 */
package com.ralsavex.zennolio.business.peers.fragment

import android.animation.ObjectAnimator
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.request.EventBusHelper
import app.login.request.LoginTypeRequest
import app.callback2.ZZCallHolder
import app.base.util.ServiceRegistry
import app.findpeer.util.HomePageFinder
import app.peers.api.PeersApi
import app.peers.event.MainTabChangeEvent
import app.peers.event.PostIdEvent
import app.peers.event.UserRelationshipEvent
import app.peers.misc.EditCheckManager
import app.peers.misc.PeersItemMapper
import app.peers.item.PeersMultiItem
import app.search.result.CommonSearchResultFinder
import app.dialog.promotion.ZpmSort
import app.lib.hero.common.lego.LegoActionTypes
import app.lib.hero.common.listener.OnItemClickTypeListener
import i.d0.e.l.callback.NestedRefreshChild
import i.d0.e.l.callback.NestedRefreshParent
import app.util2.ListStateHelper
import app.util2.BooleanUtils
import app.util2.ExposureTracker
import app.util2.PageTrackHelper
import app.webview.download.UrlUtils
import app.util2.measureTopOffset
import app.util2.fragmentColor
import app.util2.fragmentString
import app.countdown.PaddingLoadMoreView
import apollo.config.GlobalConfigHolder
import app.relation.callback.ValueParser
import ad.exposure.PageTypeTracker
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.ptr.PtrListenerAdapter
import app.ptr.PullRefreshHeader
import app.ptr.ScrollUtils
import app.router2.RouteDispatcher
import app.zpm.track.ZpmEventReporter
import app.exposure.ZpmEventTracker
import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ad.AdResViewHelper
import com.ralsavex.zennolio.ad.vo.AdvertisementGroupVo
import com.ralsavex.zennolio.apollo.vo.AutoRefreshIntervalPage
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.base.config.PeersPageType
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zennolio.business.main.viewmodel.MainViewModel
import com.ralsavex.zennolio.business.peers.adapter.BusinessChanceAdapter
import com.ralsavex.zennolio.business.peers.adapter.PeersItemClickType
import com.ralsavex.zennolio.business.peers.view.BusinessClickType
import com.ralsavex.zennolio.business.peers.viewmodel.PeersViewModel
import com.ralsavex.zennolio.business.peers.vo.Advertisement
import com.ralsavex.zennolio.business.peers.vo.Attachment
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.business.search.activity.CommonSearchActivity
import com.ralsavex.zennolio.business.search.vo.CommonSearchKeywordType
import com.ralsavex.zennolio.common.databinding.LayoutEmptyListActionBinding
import com.ralsavex.zennolio.common.databinding.LayoutEmptyListBinding
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.common.view.FastSmoothScroller
import com.ralsavex.zennolio.common.view.RVItemExposureListener
import com.ralsavex.zennolio.common.vo.RouteControl
import com.ralsavex.zennolio.common.vo.SearchDataVo
import com.ralsavex.zennolio.databinding.FragmentPeersBinding
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.userpermission.interfaces.UserPermissionListCallback
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.zennolio.util.FollowUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout
import com.ralsavex.zpm.ZPMManager
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zpm.buz.AreaExposureCommonParams
import com.ralsavex.zzrouter.annotation.RouteParam
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.roundToInt

/**
 * Implements NestedRefreshChild so that a parent fragment implementing NestedRefreshParent can
 * drive pull-to-refresh. It is also the listener for both adapter click interfaces and for page
 * item clicks.
 */
@ZPMPage(id = "A2322", level = 0)
@RouteParam
class PeersFragment :
    HeroBaseFragment(), NestedRefreshChild,
    BusinessChanceAdapter.OnPeersItemClickListener<PeersMultiItem, BusinessClickType>,
    OnItemClickTypeListener {

    companion object {
        /**
         * Sent as pageSize on every list request, first page and later pages alike.
         */
        private const val PAGE_SIZE = 10
        fun newInstance(type: PeersPageType): PeersFragment {
            val fragment = PeersFragment()
            val args = Bundle()
            args.putSerializable("Local_PageType", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; mBinding reads it with !!, so any binding access before the view
     * exists throws.
     */
    private var _binding: FragmentPeersBinding? = null

    internal val mBinding: FragmentPeersBinding
        get() = _binding!!

    @RouteParam(name = "searchKeywordType")
    private var mKeywordType: CommonSearchKeywordType? = null

    /**
     * Defaults to RECOMMEND. It picks the filter config, the ad request, the fallback tab and
     * scene code of list queries, and which empty view is used.
     */
    @RouteParam(name = "Local_PageType")
    private val pageType: PeersPageType = PeersPageType.RECOMMEND

    /**
     * The current search keyword. It is shown in the search box, written into the filter bar as
     * "searchText", replaced after returning from the search page with a changed keyword, and sent
     * with every tracking event.
     */
    @RouteParam(name = "searchKeyword")
    private var mKeyword: String = ""

    /**
     * Recomputed on each fetch: true when the filter bar's query map is not empty.
     */
    private var isSearchMode = false
    private var isGuessMode = false
    /**
     * The next page to request. 1 means a reload from the top, and it only grows after a
     * successful response.
     */
    private var pageNum = 1


    /**
     * 是否跳过列表 ITEM ATTACH_EMPTY 类型
     */
    private var mIsSkipItemAttachEmpty = false
        set(value) {
            // Every assignment, even of the same value, rebuilds the divider's ignored positions.
            field = value
            refreshDecoration()
        }


    /**
     * An 8dp divider drawn between list rows. refreshDecoration sets the positions it skips.
     */
    private val mDecoration: DividerItemDecoration by lazy {
        DividerItemDecoration
            .create(ServiceRegistry.dimenUtil.dp2px(8f), this.fragmentColor(R.color.RGB_F6F6F6))
    }

    /**
     * Built on first use with the page type and this fragment as all three click listeners, so
     * every adapter click lands in onItemClick or onPageItemClick.
     */
    internal val mAdapter: BusinessChanceAdapter by lazy {
        BusinessChanceAdapter().apply {
            setOnPageItemClick(this@PeersFragment)
            setPageType(pageType)
            setOnPeersItemClickListener(this@PeersFragment)
            setOnItemClickTypeListener(this@PeersFragment)
        }
    }

    /**
     * Public and only read here: the approve and cancel-approve observers pass it to
     * setPostApprove as the row to update.
     */
    var mAppProvePosition = 0
    /**
     * Holds a filter selection that arrived before the filter bar had rows. While the key is set,
     * the first visibility refresh skips the list load, and the list is loaded by
     * initFilterBarView or by a failed filter-config request. The selection is used once and then
     * cleared.
     */
    private var selectedQueryKey: String? = null
    private var selectedQueryVal: String? = null

    /**
     * Created in initTrackAreaExposure. It is reset before each first-page replacement and marked
     * ready afterwards, so the new rows are counted afresh.
     */
    private var rVItemExposureListener: RVItemExposureListener? = null
    /**
     * A public flag. When set, the next visibility that is not the first one runs refreshData and
     * clears it.
     */
    var isRefreshDataOnVisibleToUser = false

    /**
     * The last known banner visibility, kept so that autoplay is started or stopped only when the
     * state flips.
     */
    private var isBannerScrollOffScreen = false

    /**
     * Set from a sticky PostIdEvent. It is passed to getPeersItem after the next list delivery and
     * then cleared, so each id is used once.
     */
    private var mPostId: String? = null
    /**
     * Taken from a non-zero timestamp in the list response. It is only sent with later pages, so a
     * reload from the top starts without it.
     */
    private var firstSearchTime: Long = 0

    /**
     * Scoped to this fragment; it owns the list, ad, single-item and approve LiveData observed in
     * initData.
     */
    internal val mPeersViewModel: PeersViewModel by lazy {
        ViewModelProvider(this)[PeersViewModel::class.java]
    }

    /**
     * Scoped to the activity, so the page type set on it when this page becomes visible is shared
     * with other fragments of that activity.
     */
    private val mMainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    /**
     * Lets the first visible onResume return early before the return-from-search handling.
     */
    private var isFirstLoad = true

    /**
     * Read first in onCreate, so the fragment must be attached to an activity by then.
     */
    private val dispatcher by lazy {
        requireActivity().onBackPressedDispatcher
    }

    /**
     * Inflated on first use against rvContent without attaching it, because the adapter places it.
     * It needs the binding, so it must not be touched before onCreateView.
     */
    private val mEmptyView: ConstraintLayout by lazy {
        val itemBinding = LayoutEmptyListBinding.inflate(
            layoutInflater,
            mBinding.includeContent.rvContent, false
        )
        itemBinding.includeContent.tvDesc.setText(R.string.peers_error_tips_null_data)
        itemBinding.rootLayout
    }

    /**
     * The empty view used on the follow page outside search mode. Its button first records the
     * click and then routes to the find-peer page.
     */
    private val mEmptyViewAction: ConstraintLayout by lazy {
        val itemBinding = LayoutEmptyListActionBinding.inflate(
            layoutInflater,
            mBinding.includeContent.rvContent, false
        )
        itemBinding.includeContent.tvDesc.setText(R.string.attention_empty_list_content)

        itemBinding.layoutAction.setOnClickListener {
            trackEmptyActionClick()
            RouteDispatcher.buildBusFromString("zzheroclub://jump/core/findPeer/jump").navigate(this)
        }
        itemBinding.rootLayout
    }

    /**
     * Runs the auto-refresh runnable on the main thread.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }


    /**
     * Each run scrolls to the top, shows a toast only when the page is visible, and calls
     * refreshData. That path reaches fetchSearchContent, which re-arms this runnable, so the
     * refresh repeats at the configured interval until callbacks are removed.
     */
    private val runnableAutoRefresh: Runnable by lazy {
        Runnable {
            scrollToTop(false)
            if (isVisibleToUser()) {
                CommonUtils.showToast(this@PeersFragment.fragmentString(R.string.auto_refresh_toast))
            }
            refreshData()
        }
    }

    /**
     * Registered in onCreate and removed in onDestroy. onBackPressed turns it off briefly so the
     * dispatcher can pass the press on.
     */
    private val callBack by lazy { PeersBackPressedCallback(this) }

    /**
     * Pull-to-refresh is handled here only when the parent fragment does not implement
     * NestedRefreshParent.
     */
    private val mIsHandlePtrByMyself: Boolean
        get() = mNestedPtrParent == null


    /**
     * The parent fragment when it implements NestedRefreshParent, otherwise null. Both refresh
     * completion and the refreshing check go through it when present.
     */
    private val mNestedPtrParent: NestedRefreshParent?
        get() {
            val parentFragment = parentFragment ?: return null
            return if (parentFragment is NestedRefreshParent) parentFragment else null
        }


    /**
     * Set together by startPageHolderTime. The flag makes sure each show produces at most one
     * leave event with a duration.
     */
    private var pageHolderTimestamp = 0L
    private var canStartHolderTime = false

    /**
     * Runs each time the page becomes visible. It restarts the duration clock and attaches this
     * page to the show-tracking manager.
     */
    private fun startPageHolderTime() {
        pageHolderTimestamp = System.currentTimeMillis()
        canStartHolderTime = true
        ZPMManager.getZpmShow().attachPage(activity, this)
    }

    private fun getPageHolderTime(): Double {
        // Seconds, rounded to the nearest whole second where it is sent.
        return (System.currentTimeMillis() - pageHolderTimestamp) / 1000.0
    }

    /**
     * Does nothing unless a show started the clock. It clears the flag afterwards, so repeated
     * hide callbacks report the stay only once.
     */
    private fun emitLegoPageLeave() {
        if (!canStartHolderTime) return
        ZpmEventReporter.trackWithParams(
            "zpmclick",
            "A2322",
            mapOf(
                "sectionId" to "400",
                "sortId" to 0.toString()
            ).toMutableMap().apply {
                putAll(getLegoParams())
                // For example, 2,500 ms gives 2.5 seconds, which roundToInt turns into "3"; 2,400
                // ms gives "2".
                put("eventduration", getPageHolderTime().toDouble().roundToInt().toString())
            }
        )
        canStartHolderTime = false
    }

    /**
     * Reports the page area exposure with the page-level parameters. It runs after each first-page
     * list is applied.
     */
    private fun emitLegoPageShow() {
        ZpmEventTracker.reportAreaExposure(this, AreaExposureCommonParams()
            .setSectionId("400")
            .setExtraCustomParams(getLegoParams()))
    }


    /**
     * isFetchFromTop is read before pageNum is incremented, so a successful first page is still
     * finished as a top reload. A failed later page keeps pageNum, and the retry asks for the same
     * page again.
     */
    private fun afterSearchContent(isRequestSuccess: Boolean, hasMore: Boolean) {
        val isFetchFromTop = (pageNum == 1)
        if (isRequestSuccess) pageNum++
        setLoadingDelay(false)
        when {
            isFetchFromTop -> {
                // Both completion calls run because either the nested parent or this fragment's
                // own layout may be driving the pull-to-refresh.
                mNestedPtrParent?.refreshCompleteByNestedChild()
                mBinding.ptrFrameLayout.refreshComplete()
                mAdapter.loadMoreComplete()
                scrollToTop(false)
            }

            else -> {
                when {
                    !isRequestSuccess -> {
                        // loadMoreFail is only shown when there are rows to show it under.
                        if (mAdapter.data.isNotEmpty()) {
                            mAdapter.loadMoreFail()
                        }
                    }

                    // With no more pages, load-more ends and a trailing empty-state row is
                    // dropped.
                    hasMore.not() -> {
                        mAdapter.loadMoreEnd()
                        val list = mAdapter.data
                        // 没有更多数据时，移除位于末尾的空状态条目
                        val index = list.indexOfLast { it?.peersDataVo?.contentType == -1 || it?.peersDataVo?.contentType == -2 }
                        // indexOfLast gives -1 when no such row exists, which the range check
                        // rejects. Only a row that is the very last one is removed: with 5 rows
                        // and the empty-state row at index 4 it goes, but at index 2 it stays.
                        if (index in (0..list.lastIndex) && index == list.lastIndex) {
                            mAdapter.remove(index)
                            // Clearing the flag also clears the divider's ignored positions
                            // through the setter.
                            mIsSkipItemAttachEmpty = false
                        }
                    }

                    else -> {
                        mAdapter.loadMoreComplete()
                    }
                }
            }
        }
    }

    /**
     * 处理干货列表数据
     */
    private fun handleSearchContent(isRequestSuccess: Boolean, personalCenterPostVOS: List<PeersDataVo>?) {
        // A failed request never counts as empty. A later page that succeeds with no rows ends
        // load-more, and a later page with any rows keeps load-more open, even when it is shorter
        // than PAGE_SIZE.
        val isFetchFromTop = pageNum == 1
        val isListEmpty = isRequestSuccess && personalCenterPostVOS.isNullOrEmpty()
        when {
            isFetchFromTop -> {
                // Exposure tracking is reset before the data is replaced and marked ready
                // afterwards, so rows of the new first page are reported again.
                rVItemExposureListener?.reset()
                mAdapter.setNewData(PeersItemMapper.toMultiItems(personalCenterPostVOS))
                mIsSkipItemAttachEmpty = false
                rVItemExposureListener?.ready = true
                emitLegoPageShow()
                setEmptyView()
                // After every first-page load the home page fragment, if one is found, is asked to
                // load new data.
                HomePageFinder.findHomePageFragment(this)?.getNewData()
            }

            else -> {
                if (!isListEmpty) {
                    // Rows are appended only when the response had items; a null mapping result
                    // appends nothing.
                    mAdapter.addData(PeersItemMapper.toMultiItems(personalCenterPostVOS) ?: emptyList())
                }
            }
        }
        if (isListEmpty) {
            afterSearchContent(isRequestSuccess, false)
        } else {
            afterSearchContent(isRequestSuccess, true)
        }
    }

    /**
     * 获取搜索列表数据，(局部刷新不需要显示loading)
     * 注意：pageSize固定为10
     */
    private fun fetchSearchContent(
        pageNum: Int
    ) {
        // The pageNum parameter shadows the field; refreshList and loadMoreList both pass the
        // field's current value.
        val isFetchFromTop = pageNum == 1
        if (isFetchFromTop) {
            isGuessMode = false
        }
        // On a reload from the top, a last query key of "searchText" is cleared on the filter bar
        // before its query map is read.
        if (isFetchFromTop && mBinding.includeContent.filterBarView.getLastQueryKey() == "searchText") {
            mBinding.includeContent.filterBarView.lastQueryKey = ""
        }
        val query: MutableMap<String, Any> = mutableMapOf()
        // The filter bar must return a map here; the !! throws on null.
        val generalQueryMap = mBinding.includeContent.filterBarView.getQueryMap()!!
        isSearchMode = generalQueryMap.isNotEmpty()

        // If no PeersPageType entry has a tabType value equal to the parsed filter value, the
        // page's own type is used.
        val inputTabType = ValueParser.toInt(generalQueryMap["tabType"], -1)

        val tabType = PeersPageType.entries.firstOrNull {
            inputTabType != null && it.tabType.value == inputTabType
        } ?: pageType

        // In search mode the non-null filter values are copied as they are. Otherwise only the
        // refresh flag and the tab's sceneCode are sent.
        if (isSearchMode && !isGuessMode) {
            generalQueryMap.forEach { (key, value) -> if (value != null) query[key] = value }
        } else {
            query["refresh"] = BooleanUtils.booleanToString(isFetchFromTop)
            query["sceneCode"] = tabType.sceneCode
        }
        query["tabType"] = tabType.tabType.value
        query["isSearchMode"] = isSearchMode
        query["isGuessMode"] = isGuessMode


        query["pageNum"] = pageNum
        query["pageSize"] = PAGE_SIZE

        // A later page carries the first search time from an earlier response only when one was
        // received.
        if (firstSearchTime > 0 && !isFetchFromTop) {
            query["firstSearchTime"] = firstSearchTime
        }

        // The search box is rewritten with the current keyword on every fetch.
        mBinding.svKeyword.setText(mKeyword)

        // The guess flag is true for the recommend tab outside search mode, or in guess mode.
        val isGuess = when {
            //首页tab默认列表、猜你喜欢模式
            (tabType == PeersPageType.RECOMMEND && !isSearchMode) || isGuessMode -> true
            else -> false
        }

        when {
            isFetchFromTop -> {
                // The loading overlay is skipped while a pull-to-refresh animation is already
                // running, so the two indicators are not shown together.
                if (isPtrRefreshing().not()) {
                    setLoadingDelay(true)
                }
                mPeersViewModel.personalCenterSearchContent(this, query,
                    isSearchMode.not() || isGuessMode, isFetchFromTop, isGuess)
                // Each first-page request restarts the auto-refresh countdown.
                sendAutoRefresh()
            }

            else -> {
                // Later pages first pass the circle-browsing permission check. onFinish ends
                // paging as a successful, final page, so pageNum grows and load-more ends.
                // onRefresh sends the actual request.
                PermissionChecker.with(this)
                    .scene(UserPermissionSceneCode.BROWSE_CIRCLES)
                    .check(object : UserPermissionListCallback(mAdapter) {
                        override fun onFinish() {
                            afterSearchContent(true, false)
                        }

                        override fun onRefresh() {
                            mPeersViewModel.personalCenterSearchContent(this@PeersFragment, query,
                                isSearchMode.not() || isGuessMode, isFetchFromTop, isGuess)
                            // A load-more request also restarts the auto-refresh countdown, so the
                            // timer counts from the latest request.
                            sendAutoRefresh()
                        }
                    })
            }
        }
    }

    /**
     * The result comes back through the adDataPeer observer, which binds the ad views.
     */
    private fun getAdData() {
        mPeersViewModel.getAdDataPeer(viewLifecycleOwner, pageType)
    }

    /**
     * 点击事件埋点基础参数
     */
    private fun getLegoParams(
        item: PeersDataVo?, position: Int, paramsMap: MutableMap<String, String>? = null
    ): MutableMap<String, String> {
        // Starts from the map passed in, or from fresh page-level parameters. A null item returns
        // that base map unchanged.
        val map = paramsMap ?: getLegoParams()
        item ?: return map
        // cardattribute is "1" for contentType 2, "2" for any other non-null type, and empty when
        // contentType is null.
        val cardattribute = item.contentType?.let {
            if (it == 2) {
                "1"
            } else {
                "2"
            }
        }.orEmpty()
        // sourceType depends on whether a search result fragment is found for this fragment.
        map["sourceType"] = if (isSearchResultPage()) "2" else "1"
        map["grouptype"] = item.group.orEmpty()
        map["iswhitelist"] = item.isWhiteGroup.orEmpty()
        map["belonguid"] = item.uid.orEmpty()
        map["membertype"] = ExposureTracker.getMemberType()
        map["moduleid"] = item.contentId.orEmpty()
        map["listid"] = position.toString()
        map["cardattribute"] = cardattribute
        map["is_recommend"] = BooleanUtils.booleanToString(item.isGuessMode)
        val userBannerId = item.userBannerId
        // userBannerId is added only for contentType 3, and bannerId only for contentType 6, each
        // only when non-empty.
        if (item.contentType == 3 && userBannerId.isNullOrEmpty().not()) {
            map["userBannerId"] = userBannerId.toString()
        }
        val bannerId = item.banner?.bannerId
        if (item.contentType == 6 && bannerId.isNullOrEmpty().not()) {
            map["bannerId"] = bannerId.toString()
        }
        map["cardtype"] = "2"
        map["val1"] = (item.relationship).toString()
        return map
    }

    /**
     * Builds the page-level tracking parameters fresh on each call and reads the binding, so it
     * only works while the view exists. isEmpty reflects the adapter's current rows.
     */
    fun getLegoParams(): MutableMap<String, String> {
        val isEmptyList = mAdapter.data.isEmpty()
        val query = mBinding.includeContent.filterBarView.getQueryMap()

        return mutableMapOf<String, String>().apply {
            put("keyWord", mKeyword)
            put("keyWordType", mKeywordType?.value.orEmpty())
            put("isEmpty", BooleanUtils.booleanToString(isEmptyList))
            // The filter bar's query map is serialized to JSON with mGson.
            put("screenparam", mGson.toJson(query))
            // configtext is set when the list is empty and the action empty view is the one shown.
            put("configtext", BooleanUtils.booleanToString(isEmptyList && isEmptyViewAction()))
            // Inside apply, this is the map being built, so ExposureTracker adds its page-type
            // entries to the same map.
            ExposureTracker.addPageSecondType(this, pageType)
        }
    }

    private val mGson by lazy {
        Gson()
    }

    /**
     * 获取搜啊列表数据
     */
    private fun refreshList() {
        // Resets paging so that the next response replaces the list instead of appending to it.
        pageNum = 1
        fetchSearchContent(pageNum)
    }

    /**
     * Uses pageNum as left by the last successful response, e.g. 3 after pages 1 and 2 succeeded.
     */
    private fun loadMoreList() {
        fetchSearchContent(pageNum)
    }


    /**
     * 初始化筛选条
     */
    private fun initFilterBarView(
        filterRows: MutableList<FilterDataVo.FilterRow>?
    ) {
        // Posted so it runs after the filter bar is laid out. The isAdded check stops the work if
        // the fragment was detached in between.
        mBinding.includeContent.filterBarView.post {
            if (!isAdded) {
                return@post
            }
            // With no rows the filter bar is hidden. A pending selection stays stored, because
            // this returns before it is read.
            if (filterRows.isNullOrEmpty()) {
                mBinding.includeContent.filterBarView.visibility = View.GONE
                return@post
            }
            mBinding.includeContent.filterBarView.visibility = View.VISIBLE
            mBinding.includeContent.filterBarView.bind(UserPermissionSceneCode.BROWSE_CIRCLES_SEARCH, filterRows.toMutableList(), pageType, this)
            // Stored on the filter bar as its pending action; running it reloads the list from
            // page 1.
            mBinding.includeContent.filterBarView.pendingAction = Runnable {
                refreshList()
            }
            // A pending selection is cleared before it is applied, so it is used only once. If
            // showMatchingItem returns false, the list is loaded here, since the first visibility
            // refresh skipped the load while the selection was pending.
            if (!TextUtils.isEmpty(selectedQueryKey)) {
                val key = selectedQueryKey
                val `val` = selectedQueryVal
                selectedQueryKey = null
                selectedQueryVal = null
                if (!mBinding.includeContent.filterBarView.showMatchingItem(key, `val`)) {
                    refreshList()
                }
            }
        }
    }

    /**
     * A refresh may start only when no filter dropdown item is shown and both the outer scroll
     * view and the list are at their top.
     */
    override fun checkCanDoRefresh(): Boolean {
        return !mBinding.includeContent.filterBarView.isAnyItemShown() && ScrollUtils.isAtTop(
            mBinding.includeContent.nsvRoot
        ) && ScrollUtils.isAtTop(
            mBinding.includeContent.rvContent
        )
    }

    /**
     * True when either the nested parent or this fragment's own pull-to-refresh layout is
     * refreshing.
     */
    private fun isPtrRefreshing(): Boolean {
        return mNestedPtrParent?.isPtrRefreshing ?: false || mBinding.ptrFrameLayout.isRefreshing()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back callback and the event bus registration last from onCreate to onDestroy, not
        // just while the view exists.
        dispatcher.addCallback(callBack)
        EventBusHelper.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPeersBinding.inflate(inflater, container, false)
        // Records the page type each time a view is created.
        PageTypeTracker.record(pageType)
        return mBinding.root
    }

    /**
     * initView attaches the adapter to the list before initData starts observing, and the exposure
     * listener is built last on the ready list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initTrackAreaExposure()
    }

    override fun onDestroyView() {
        // Pending auto-refreshes are removed with the view, since the runnable reads the binding.
        handler.removeCallbacks(runnableAutoRefresh)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        callBack.remove()
        // Passing null removes every pending callback and message on the handler.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * With this callback off, the dispatcher hands the press to the next enabled callback or to
     * the activity's default handling. It is turned back on right after.
     */
    internal fun onBackPressed() {
        callBack.isEnabled = false
        dispatcher.onBackPressed()
        callBack.isEnabled = true
    }

    /**
     * Opens the search page with the current keyword; onResume reloads when the user comes back
     * with a changed keyword.
     */
    private fun onSearchClick() {
        PageTrackHelper.trackPageClick(pageType)
        CommonSearchActivity.launchSearch(this, UserPermissionSceneCode.BROWSE_CIRCLES_SEARCH, pageType, mKeyword)
    }

    private fun initView() {
        recalculateContentHeight()

        mBinding.svKeyword.setOnClickListener {
            onSearchClick()
        }
        // 监听 NestedScrollView 的滚动事件
        mBinding.includeContent.nsvRoot.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            // Banner 在 NestedScrollView 中的位置
            val bannerBottomPos = mBinding.includeContent.bannerAd.measureTopOffset(
                mBinding.includeContent.nsvRoot
            )

            // 判断是否滚动超出了 Banner
            val currentScrollY = mBinding.includeContent.nsvRoot.scrollY
            // The banner counts as scrolled away once scrollY reaches the offset measureTopOffset
            // returns. With an offset of 300, scrollY 320 stops autoplay, and scrolling back to
            // 280 starts it again.
            val isScrollOffScreen = currentScrollY >= bannerBottomPos

            // 如果状态发生变化才处理
            if (isBannerScrollOffScreen != isScrollOffScreen) {
                isBannerScrollOffScreen = isScrollOffScreen
                if (isBannerScrollOffScreen) stopBannerPlay()
                else startBannerPlay()
            }

            // The list sits inside the scroll view, so outer scrolling also triggers an exposure
            // check.
            rVItemExposureListener?.checkExposure()
        })
        mBinding.includeContent.filterBarView.setOnFilterActionListener {
            // When the filter opens, the parent's app bar is collapsed and the scroll view moves
            // to the content area's top.
            if ("show" == it) {
                val parent = mNestedPtrParent
                parent?.setAppBarLayoutExpandedByNestedChild(false, true)
                mBinding.includeContent.nsvRoot.smoothScrollTo(0, mBinding.includeContent.layoutContent.top)
            }
        }
        mBinding.includeContent.ivBackTop.setOnClickListener {
            // The back-to-top click is reported with the page parameters before the list is
            // scrolled.
            val param = getLegoParams().toMutableMap()
            ZpmEventReporter.trackWithParams(
                "zpmclick",
                "A2322",
                mapOf(
                    "sectionId" to "410",
                    "sortId" to 0.toString(),
                    "sortName" to "一键置顶"
                ).toMutableMap().apply {
                    putAll(param)
                }
            )

            scrollToTop(true)
        }
        initRefreshView()
        initQuickList()
    }

    private fun recalculateContentHeight() {
        // Posted so that nsvRoot has been measured. The content area is then given exactly the
        // scroll view's height.
        mBinding.includeContent.layoutContent.post {
            val parentHeight = mBinding.includeContent.nsvRoot.height
            val layoutParams = mBinding.includeContent.layoutContent.layoutParams
            layoutParams.height = parentHeight
            mBinding.includeContent.layoutContent.layoutParams = layoutParams
        }
    }

    private fun initData() {
        // The result holds the success flag, a first-search timestamp and the post list. A null
        // value is ignored.
        mPeersViewModel.peersList.observe(viewLifecycleOwner) {
            it ?: return@observe
            if (it.second > 0) {
                firstSearchTime = it.second
            }
            handleSearchContent(it.first, it.third)
            // After each list delivery, the post id from a sticky event is looked up and then
            // cleared. A returned item is inserted at the top by the peersItem observer.
            mPeersViewModel.getPeersItem(this@PeersFragment, mPostId)
            mPostId = null
        }
        // A content-risk result makes ListStateHelper show the adapter's empty state with the
        // no-data text.
        mPeersViewModel.contentRisk.observe(viewLifecycleOwner) { contentRiskVo ->
            ListStateHelper.showEmptyView(
                mAdapter,
                contentRiskVo,
                this.fragmentString(R.string.peers_error_tips_null_data)
            )
        }
        // The check result comes from EditCheckManager rather than this fragment's view model, so
        // only a visible instance acts on it. It routes to the publish page with the post id and
        // edit type.
        EditCheckManager.checkResultEvent.observe(viewLifecycleOwner) { result ->
            val (checkVo, postId) = result ?: return@observe
            if (!isVisibleToUser()) return@observe
            if (checkVo?.isEdit == true && postId?.isNotEmpty() == true) {
                val params = mutableMapOf("postId" to postId)
                params["key_publish_type"] = checkVo.editType.toString()
                RouteDispatcher.buildBusFromString(UrlUtils.appendParams("zzheroclub://jump/core/publishMoments/jump", params)).navigate(this)
            }
        }

        mPeersViewModel.peersItem.observe(viewLifecycleOwner) {
            if (it != null) {
                mPostId = null
                mAdapter.addData(0, PeersItemMapper.toMultiItem(it))
                mBinding.includeContent.rvContent.scrollToPosition(0)
            }
        }
        // Every row with the returned contentId is replaced, keeping its item type, and redrawn
        // individually.
        mPeersViewModel.getSingleContent.observe(viewLifecycleOwner) { peersDataVo ->
            val contentId = peersDataVo?.contentId ?: return@observe
            mAdapter.data.forEachIndexed { index, listItem ->
                if (listItem?.peersDataVo?.contentId == contentId) {
                    mAdapter.data[index] = PeersMultiItem(listItem.itemType, peersDataVo, peersDataVo.contentType == 2)
                    mAdapter.notifyItemChanged(index)
                }
            }
        }

        // A successful approve passes false and a cancel passes true to setPostApprove for the
        // stored position.
        mPeersViewModel.postApprove.observe(viewLifecycleOwner) { result ->
            mAdapter.setPostApprove(false, mAppProvePosition)
        }
        mPeersViewModel.cancelPostApprove.observe(viewLifecycleOwner) { result ->
            mAdapter.setPostApprove(true, mAppProvePosition)
        }

        mPeersViewModel.adDataPeer.observe(viewLifecycleOwner) { advertisementGroupVo ->
            refreshAdView(advertisementGroupVo)
        }
    }

    private fun initQuickList() {
        // The divider and load-more view are set up before the adapter is attached, and scrolling
        // to the end calls loadMoreList.
        mBinding.includeContent.rvContent.layoutManager = LinearLayoutManager(context)
        mBinding.includeContent.rvContent.addItemDecoration(mDecoration)
        mBinding.includeContent.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager: LinearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // 获取第一个可见项的位置
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // For example, a first visible position of 3 slides the back-to-top button in, and
                // 0 slides it out.
                if (firstVisibleItemPosition > 0) {
                    showTopSearchLayoutAnimation(true)
                } else {
                    showTopSearchLayoutAnimation(false)
                }

            }
        })
        mAdapter.setLoadMoreView(PaddingLoadMoreView())
        mAdapter.setOnLoadMoreListener({ loadMoreList() }, mBinding.includeContent.rvContent)
        mBinding.includeContent.rvContent.adapter = mAdapter
    }

    private var hasShownAnimation = false
    /**
     * hasShownAnimation makes each direction run only on a state change. The button moves 57dp
     * left over 500 ms and back by the same distance.
     */
    private fun showTopSearchLayoutAnimation(show: Boolean) {
        if (show) {
            if (!hasShownAnimation) {
                hasShownAnimation = true
                ObjectAnimator.ofFloat(mBinding.includeContent.ivBackTop, "translationX", 0f, -ServiceRegistry.dimenUtil.dp2px(57f).toFloat())
                    .setDuration(500).start()
            }
        } else {
            if (hasShownAnimation) {
                hasShownAnimation = false
                ObjectAnimator.ofFloat(mBinding.includeContent.ivBackTop, "translationX", -ServiceRegistry.dimenUtil.dp2px(57f).toFloat(), 0f)
                    .setDuration(500).start()
            }
        }
    }

    /**
     * The pull-to-refresh header uses the same gate as nested refresh, and starting a pull runs
     * refreshData.
     */
    private fun initRefreshView() {
        mBinding.ptrFrameLayout.setupHeader(PullRefreshHeader.create(mBinding.ptrFrameLayout))
            .apply {
                ptrHandler = object : PtrListenerAdapter() {
                    override fun checkCanDoRefresh(
                        content: ArrayList<View>?, x: Float, y: Float, dx: Float, dy: Float
                    ): Boolean {
                        return this@PeersFragment.checkCanDoRefresh()
                    }

                    override fun onRefreshBegin(frame: PtrFrameLayout?) {
                        refreshData()
                    }
                }
            }
    }


    /**
     * @param isRefreshList 是否更新数据列表
     */
    fun refreshData(isRefreshList: Boolean = true) {
        // The filter bar is reset and the keyword is re-applied as "searchText" before the filter
        // config reloads. Passing false skips the list, as on a first show with a pending
        // selection, but still reloads the filter and ads.
        mBinding.includeContent.filterBarView.reset()
        mBinding.includeContent.filterBarView.putFilterValue("searchText", "6", mKeyword, false)
        refreshFilter()
        if (isRefreshList) {
            refreshList()
        }
        getAdData()
    }

    /**
     * Called when the parent's pull-to-refresh starts.
     */
    override fun refreshDataByNestedParent() {
        refreshData()
    }

    private fun sendAutoRefresh() {
        // Removing the previous post first keeps at most one auto-refresh pending.
        handler.removeCallbacks(runnableAutoRefresh)
        handler.postDelayed(runnableAutoRefresh, GlobalConfigHolder.getRefreshIntervalMillis(AutoRefreshIntervalPage.PEERS))
    }

    /**
     * Both the list and the outer scroll view return to the top, smoothly or at once.
     */
    private fun scrollToTop(useSmooth: Boolean) {
        if (useSmooth) {
            ScrollUtils.smoothScrollTo(
                mBinding.includeContent.rvContent,
                0,
                FastSmoothScroller(mBinding.includeContent.rvContent)
            )
        } else {
            mBinding.includeContent.rvContent.scrollToPosition(0)
        }
        if (useSmooth) {
            mBinding.includeContent.nsvRoot.smoothScrollTo(0, 0)
        } else {
            mBinding.includeContent.nsvRoot.scrollTo(0, 0)
        }
    }

    /**
     * 拉取筛选条配置
     */
    private fun refreshFilter() {
        // The filter config request is bound to this fragment through ZZCallback. Success builds
        // the filter bar, which also applies any pending selection.
        ZZCallHolder.create(PeersApi::class.java).getContentFilterItem(pageType.tabType.value)
            .enqueue(object : ZZCallback<FilterDataVo?>(this) {
                override fun onError(throwable: Throwable) {
                    // A pending selection deferred the first list load to the filter setup, so
                    // the list is loaded here when the filter config can't be had.
                    if (!TextUtils.isEmpty(selectedQueryKey)) {
                        refreshList()
                    }
                }

                override fun onSuccess(filterDataVo: FilterDataVo?) {
                    initFilterBarView(filterDataVo?.filterList)
                }

                // A failed response is handled like an error: the list is loaded only when a
                // pending selection deferred it.
                override fun onFail(respCode: Int, errMsg: String?) {
                    if (!TextUtils.isEmpty(selectedQueryKey)) {
                        refreshList()
                    }
                }
            })
    }

    /**
     * 设置filterBar筛选条件
     * @param queryKey 筛选条件key
     * @param queryVal 筛选条件
     */
    fun setFilterSelected(queryKey: String?, queryVal: String?) {
        // An empty key is ignored. With rows present the selection is applied at once; otherwise
        // it is stored for initFilterBarView. Here the showMatchingItem result is not used to
        // trigger a load.
        if (TextUtils.isEmpty(queryKey)) {
            return
        }
        if (!mBinding.includeContent.filterBarView.isRowsEmpty()) {
            mBinding.includeContent.filterBarView.reset()
            mBinding.includeContent.filterBarView.showMatchingItem(queryKey, queryVal)
        } else {
            selectedQueryKey = queryKey
            selectedQueryVal = queryVal
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventMainThread(event: MainTabChangeEvent?) {
        // Only a home-tab event while this page is visible is handled.
        if (event == null || event.mainTab != MainTab.HOME_PAGE || isVisibleToUser().not()) {
            return
        }
        scrollToTop(true)
        val homePageFragment = HomePageFinder.findHomePageFragment(this)
        val isNewData = homePageFragment?.hasPeersNewData() ?: false
        // Pull-to-refresh starts when the event asks for it or when the home page reports new peer
        // data.
        if (event.isRefresh || isNewData) {
            mBinding.ptrFrameLayout.autoRefresh()
        }
    }

    /**
     * Sticky, so an event posted before registration in onCreate is still delivered. Removing it
     * afterwards keeps it from being delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventMainThread(event: PostIdEvent) {
        mPostId = event.postId
        EventBusHelper.getEventBus().removeStickyEvent(event)
    }

    override fun onStart() {
        // Session timing hooks bracket the lifecycle calls; every return path of onResume also
        // calls the end hook.
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        // A visible page re-fetches the single item the adapter reports as needing an update, when
        // that value is not empty.
        if (isVisibleToUser()) {
            val stringUtil = ServiceRegistry.stringUtil
            if (stringUtil.isEmpty(mAdapter.needNotifyItem(), true).not()) {
                mPeersViewModel.getSingleContent(this, mAdapter.needNotifyItem(), pageType)
            }
        } else {
            NBSFragmentSession.fragmentResumeEnd(this)
            return
        }
        if (isFirstLoad) {
            isFirstLoad = false
            NBSFragmentSession.fragmentResumeEnd(this)
            return
        }
        val route = RouteControl.getInstance()
        val prevRouteInfo = route.routeInfo
        //从搜索页返回
        val stringUtil = ServiceRegistry.stringUtil
        // The reload below runs only when the previous route came from the common search page with
        // a changed keyword.
        if (stringUtil.isEqual(prevRouteInfo.fromPage, "commonSearch").not()) {
            NBSFragmentSession.fragmentResumeEnd(this)
            return
        }
        val keywordChange =
            prevRouteInfo.getExtraData(RouteControl.ExtraDataKey.KEYWORD_CHANGE) as Boolean
        if (keywordChange.not()) {
            NBSFragmentSession.fragmentResumeEnd(this)
            return
        }
        // Unlike refreshData, the filter bar is not reset here; only the "searchText" value is
        // replaced before filter, list and ads reload.
        mKeyword = SearchDataVo.getInstance().getKeyword(pageType)
        mBinding.includeContent.filterBarView.putFilterValue(
            "searchText", "6", mKeyword, false
        )
        refreshFilter()
        refreshList()
        getAdData()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    /**
     * On each show, the pull-to-refresh ownership, the shared page type, the duration clock, the
     * ad exposure and the banner autoplay are all set up.
     */
    override fun onVisibleToUser(isVisibleToUser: Boolean) {
        super.onVisibleToUser(isVisibleToUser)
        if (isVisibleToUser) {
            mBinding.ptrFrameLayout.handlePtrByMyself = mIsHandlePtrByMyself
            mMainViewModel.setPageType(pageType)
            startPageHolderTime()
            trackAdAreaExposure()

            startBannerPlay()
            if (isFirstOnVisibleToUser()) {
                // The first show loads the list only when no filter selection is pending.
                refreshData(selectedQueryKey.isNullOrEmpty())
            }
            if (isRefreshDataOnVisibleToUser) {
                isRefreshDataOnVisibleToUser = false
                // A pending refresh flag on the first show is cleared without a second refresh,
                // because the first-show refresh already ran.
                if (isFirstOnVisibleToUser().not()) {
                    refreshData()
                }
            }
        } else {
            // On hide, the leave event with its duration is sent and banner autoplay stops.
            emitLegoPageLeave()
            stopBannerPlay()
        }
    }

    private fun refreshAdView(adGroup: AdvertisementGroupVo?) {
        AdResViewHelper.bindAdViews(this, pageType, adGroup, mBinding.includeContent,
            UserPermissionSceneCode.BROWSE_CIRCLES_ADVERTISEMENT_BANNER, "", "410", "411", mKeyword)
    }

    private fun startBannerPlay() {
        AdResViewHelper.startBannerAutoPlay(mBinding.includeContent.bannerAd)
    }

    private fun stopBannerPlay() {
        AdResViewHelper.stopBannerAutoPlay(mBinding.includeContent.bannerAd)
    }

    /**
     * The follow page outside search mode gets the empty view with the action button; every other
     * case gets the plain one.
     */
    private fun setEmptyView() {
        if (isEmptyViewAction()) {
            mAdapter.setEmptyView(mEmptyViewAction)
        } else {
            mAdapter.setEmptyView(mEmptyView)
        }
    }

    // 空状态条目及其前一条不绘制分割线
    private fun refreshDecoration() {
        // Ignored positions count adapter headers. With 1 header and the empty-state row at index
        // 4, positions 5 and 4 are skipped. At index 0 only position 1 is skipped, since there is
        // no row before it.
        mDecoration.clearIgnoredPositionList()
        val list = ArrayList<Int>()
        if (mIsSkipItemAttachEmpty) {
            val index = mAdapter.data.indexOfLast { it?.peersDataVo?.contentType == -1 || it?.peersDataVo?.contentType == -2 }
            if (index >= 0) {
                list.add(mAdapter.headerLayoutCount + index)
            }
            if (index > 0) {
                list.add(mAdapter.headerLayoutCount + (index - 1))
            }
        }
        mDecoration.setIgnoredPositionList(list)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventMainThread(event: UserRelationshipEvent?) {
        // Every post and every ad of that user takes the new relationship code, and the list is
        // redrawn once only if something changed.
        if (event == null) return
        val userId = event.uid
        val relationship = event.relationship
        var hasChanged = false
        for (listItem in mAdapter.data) {
            val peersData = listItem?.peersDataVo ?: continue
            if (userId == peersData.uid) {
                peersData.relationship = relationship.attentionRelationCode
                hasChanged = true
            }
            peersData.advertisementList?.forEach {
                if (userId == it.uid) {
                    it.relationship = relationship.attentionRelationCode
                    hasChanged = true
                }
            }
        }
        if (hasChanged) {
            mAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventMainThread(event: LoginTypeRequest?) {
        // Only a successful login triggers a full refresh.
        val loginVo = event?.loginTypeInfo ?: return
        if (loginVo.isLoginSuccess) {
            refreshData()
        }
    }

    /**
     * 是否处于搜索结果页
     */
    private fun isSearchResultPage() = CommonSearchResultFinder.hasResultFragment(this)

    private fun initTrackAreaExposure() {
        val onExposureListener = object : RVItemExposureListener.ExposureCallback {
            override fun onExposure(index: Int) {
                val item = mAdapter.getItem(index)
                // Rows without a positive itemType, or missing rows, are passed to removeExposure
                // and are not reported.
                if (item == null || item.itemType <= 0) {
                    rVItemExposureListener?.removeExposure(index)
                    return
                }
                // The page parameters and the row's own parameters are merged into one map for the
                // exposure event.
                val map = getLegoParams().apply {
                    put("is_recommend", BooleanUtils.booleanToString(item.peersDataVo?.isGuessMode))
                }
                getLegoParams(item.peersDataVo, index, map)
                // itemType 3 reports section "403", itemType 6 reports "407", and every other type
                // reports "402".
                when (item.itemType) {
                    3 -> ZpmEventTracker.reportAreaExposure(this@PeersFragment, AreaExposureCommonParams().setSectionId("403").setExtraCustomParams(map))
                    6 -> ZpmEventTracker.reportAreaExposure(this@PeersFragment, AreaExposureCommonParams().setSectionId("407").setExtraCustomParams(map))
                    else -> ZpmEventTracker.reportAreaExposure(this@PeersFragment, AreaExposureCommonParams().setSectionId("402").setExtraCustomParams(map))
                }

            }

            // Returning false leaves uploading to the listener.
            override fun onUpload(exposureList: MutableList<Int>?): Boolean {
                return false
            }
        }

        val headerLayoutInfoProvider = object : RVItemExposureListener.HeaderCountProvider {
            // Exposure indexes are shifted by the adapter's header count.
            override fun getOffset(): Int {
                return mAdapter.headerLayoutCount
            }
        }

        rVItemExposureListener = RVItemExposureListener(
            mBinding.includeContent.rvContent, onExposureListener, headerLayoutInfoProvider
        )
    }

    override fun onItemClick(clickType: PeersItemClickType, position: Int, item: PeersMultiItem?, data: Any?) {
        // Clicks on rows without post data are ignored. The data argument carries a Triple for
        // media previews and an Advertisement for ad clicks.
        val detail = item?.peersDataVo ?: return
        when (clickType) {
            PeersItemClickType.ITEM_CLICK -> handleItemDetail(detail, position, data, LegoActionTypes.CONTENT_CARD)

            PeersItemClickType.COMMON_CLICK -> {
                trackLegoClickDetail(detail, position, LegoActionTypes.COMMENT)
                checkPermissionAndJumpComment(detail, position)
            }

            // A hot-comment click opens the content card with that comment's id as text.
            PeersItemClickType.HOT_COMMON_CLICK -> {
                trackLegoClickDetail(detail, position, LegoActionTypes.CONTENT_CARD)
                checkPermission(
                    detail,
                    UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CONTENT_CARD,
                    position,
                    detail.hotComment?.commentId.toString()
                )
            }

            // Avatar and name clicks both open the user card through a permission check.
            PeersItemClickType.AVATAR_CLICK, PeersItemClickType.NAME_CLICK -> handleAvatarProfile(detail, position)

            PeersItemClickType.ZAN_CLICK -> {
                trackLegoClickDetail(detail, position, LegoActionTypes.LIKE)
                checkPermission(
                    detail, UserPermissionSceneCode.BROWSE_CIRCLES_LIKE, position, null
                )
            }

            PeersItemClickType.FOLLOW_CLICK -> handleFollowClick(detail, position)

            PeersItemClickType.UNFOLLOW_CLICK -> handleUnFollowClick(detail, position)

            // Call and chat clicks pass no position to the permission callback.
            PeersItemClickType.CALL_PHONE_CLICK -> {
                trackLegoClickDetail(detail, position, LegoActionTypes.CALL_PHONE)
                checkPermission(
                    detail, UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CALL_PHONE, null, null
                )
            }

            PeersItemClickType.CHAT_CLICK -> {
                trackLegoClickDetail(detail, position, LegoActionTypes.SEND_IM)
                checkPermission(
                    detail, UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_SEND_IM, null, null
                )
            }

            PeersItemClickType.TAG_CLICK -> {
                trackLegoClickDetail(detail, position, LegoActionTypes.TAG)
            }

            PeersItemClickType.PRICE_CLICK -> {
                // An offer-price URL with a recycleTableId query parameter is tracked as a
                // quotation with quotationid; otherwise as an offer price. The quotation
                // permission check runs even when there is no URL.
                detail.offerPriceUrl?.let { url ->
                    val map = mutableMapOf<String, String>()
                    val quotationId = Uri.parse(url).getQueryParameter("recycleTableId")
                    if (!quotationId.isNullOrEmpty()) {
                        map["quotationid"] = quotationId
                    }
                    if (quotationId.isNullOrEmpty()) {
                        trackLegoClickDetail(detail, position, LegoActionTypes.OFFER_PRICE)
                    } else {
                        trackLegoClickDetail(detail, position, LegoActionTypes.QUOTATION, null, map)
                    }
                }
                checkPermissionAndJumpQuotation(detail)
            }

            PeersItemClickType.BANNER_CLICK -> {
                trackLegoClickBanner(detail.banner?.bannerId, position, detail.isGuessMode)
                checkPermission(
                    detail,
                    UserPermissionSceneCode.BROWSE_CIRCLES_ADVERTISEMENT_BANNER,
                    null,
                    null
                )
            }

            PeersItemClickType.RE_EDIT_CLICK -> EditCheckManager.requestEditCheck(viewLifecycleOwner, detail.contentId)
            // Ad clicks are tracked only when the data is an Advertisement.
            PeersItemClickType.AD_AVATAR_CLICK -> (data as? Advertisement)?.let {
                trackLegoClickAdvance(it, position, detail.isGuessMode, LegoActionTypes.AD_AVATAR)
            }

            PeersItemClickType.AD_FOLLOW_CLICK -> (data as? Advertisement)?.let {
                trackLegoClickAdvance(it, position, detail.isGuessMode, LegoActionTypes.AD_FOLLOW)
            }

            PeersItemClickType.CLICK_EXPOSURE -> handleItemDetail(detail, position, data, LegoActionTypes.EXPOSURE_CARD)
            else -> return
        }
    }

    override fun onPageItemClick(
        item: PeersMultiItem?, position: Int?, type: BusinessClickType?, data: Any?
    ) {
        // Position is nullable here. Most branches do nothing without it, while edit clicks do not
        // need it.
        val detail = item?.peersDataVo ?: return
        when (type) {
            BusinessClickType.CLICK_NO_IMG, BusinessClickType.CLICK_TYPE_RC_OUT, BusinessClickType.ITEM_CLICK ->
                position?.let { handleItemDetail(detail, it, data, LegoActionTypes.CONTENT_CARD) }

            BusinessClickType.CLICK_TYPE_CALL -> {
                position?.let {
                    trackLegoClickDetail(detail, it, LegoActionTypes.CALL_PHONE)
                    checkPermission(
                        detail, UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CALL_PHONE, null, null
                    )
                }
            }

            BusinessClickType.CLICK_TYPE_IM -> {
                position?.let {
                    trackLegoClickDetail(detail, it, LegoActionTypes.SEND_IM)
                    checkPermission(
                        detail, UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_SEND_IM, null, null
                    )
                }
            }

            // Image and video taps pass no action type, so the detail is tracked with a null type
            // unless the data is a media Triple.
            BusinessClickType.CLICK_TYPE_IMG, BusinessClickType.CLICK_TYPE_IMG_OR_VIDEO ->
                position?.let { handleItemDetail(detail, it, data, null) }

            BusinessClickType.CLICK_TYPE_L_EDIT, BusinessClickType.CLICK_TYPE_S_EDIT,
            BusinessClickType.CLICK_TYPE_V_EDIT, BusinessClickType.CLICK_TYPE_H_EDIT ->
                EditCheckManager.requestEditCheck(viewLifecycleOwner, detail.contentId)

            BusinessClickType.CLICK_LABEL_SCROLL -> position?.let {
                trackLegoClickDetail(detail, it, LegoActionTypes.TAG)
            }

            BusinessClickType.CLICK_AVATAR, BusinessClickType.CLICK_AVATAR_TOP -> handleAvatarProfile(detail, position)
            BusinessClickType.CLICK_EXPOSURE -> position?.let { handleItemDetail(detail, it, data, LegoActionTypes.EXPOSURE_CARD) }
            else -> {}
        }
    }


    private fun handleFollowClick(peersDataVo: PeersDataVo, position: Int) {
        // A null relationship ignores the click. An already-followed user goes down the unfollow
        // path instead.
        val relationship = peersDataVo.relationship ?: return
        when {
            CommonUtils.isFollowed(relationship) -> handleUnFollowClick(peersDataVo, position)
            else -> {
                // The follow action is tracked with operateType "1" before the follow call. A
                // missing uid stops after tracking.
                trackLegoClickDetail(peersDataVo, position, LegoActionTypes.FOLLOW, "1")
                val uid = peersDataVo.uid ?: return
                FollowUtils.follow(uid, FollowRelationshipUpdater(peersDataVo, this@PeersFragment, position))
            }
        }
    }

    private fun handleUnFollowClick(peersDataVo: PeersDataVo, position: Int) {
        // The unfollow click is tracked as "2", and the two FollowUtils callbacks track "4" and
        // "3".
        trackLegoClickDetail(peersDataVo, position, LegoActionTypes.FOLLOW, "2")
        val uid = peersDataVo.uid ?: return
        FollowUtils.unFollow(uid, peersDataVo.nickName, UnFollowRelationshipUpdater(peersDataVo, this@PeersFragment, position), {
            trackLegoClickDetail(peersDataVo, position, LegoActionTypes.FOLLOW, "4")
        }, {
            trackLegoClickDetail(peersDataVo, position, LegoActionTypes.FOLLOW, "3")
        })
    }

    private fun handleAvatarProfile(item: PeersDataVo, position: Int?) {
        // Without a position the click is ignored.
        position ?: return
        trackLegoClickDetail(item, position, LegoActionTypes.AVATAR)
        checkPermission(
            item, UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_USER_CARD, position, null
        )
    }

    internal fun handReadPeer(item: PeersDataVo, position: Int, replyId: String? = null) {
        // The row is marked read and redrawn before navigating. An empty replyId is sent when none
        // is given.
        item.isRead = true
        mAdapter.notifyItemChanged(position)
        val map = HashMap<String, String>()
        map["postId"] = item.contentId.toString()
        map["postType"] = item.postType.toString()
        map["replyId"] = replyId ?: ""
        val url = UrlUtils.appendParams("https://m.peers.example/u/hunter_m_hero/peers-circle/post-detail?needHideHead=1", map)
        mAdapter.setItemContentId(item.contentId.toString())
        RouteDispatcher.buildBusFromString(url).navigate(this)
    }

    internal fun handleProfileUser(item: PeersDataVo, position: Int) {
        RouteDispatcher.newBus().apply {
            // arg_status is "1" for the current user's own profile. The card attribute is "1" only
            // for contentType 1.
            group = "core"
            page = "userDetail"
            action = "jump"
        }
            .putString("arg_status", if (CommonUtils.isCurrentUser(item.uid)) "1" else "0")
            .putString("targetUid", item.uid).putString("higerfromkeyword", getLegoParams()["keyWord"])
            .putString("higerfromcardattribute", if (item.contentType == 1) "1" else "2")
            .putString("higerfromcardtype", "2").putInt("higerfromcardindex", position).navigate(this)
    }

    private fun handleItemDetail(item: PeersDataVo, position: Int, data: Any?, type: ZpmSort?) {
        // A Triple of attachments, index and post opens the media preview; the unchecked casts
        // require exactly those types. Anything else opens the content card.
        when (data) {
            is Triple<*, *, *> -> {
                @Suppress("UNCHECKED_CAST")
                handleMediaPreview(
                    data.first as List<Attachment>, (data.second as Number).toInt(), data.third as PeersDataVo
                )
            }

            else -> {
                trackLegoClickDetail(item, position, type)
                checkPermission(
                    item, UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CONTENT_CARD, position, null
                )
            }
        }
    }

    private fun checkPermission(
        data: PeersDataVo,
        scene: UserPermissionSceneCode,
        position: Int? = null,
        commentId: String? = null
    ) {
        // The scene, position, fragment, post and comment id are handed to
        // PeersPermissionActionCallback, which receives the check result.
        PermissionChecker.with(this).scene(scene)
            .check(PeersPermissionActionCallback(scene, position, this, data, commentId))
    }

    private fun checkPermissionAndJumpComment(item: PeersDataVo, position: Int) {
        // Two checks run in turn: comment-publish permission first, and only when it is granted
        // the content-card check with comment id "0".
        PermissionChecker.with(this).scene(UserPermissionSceneCode.COMMENT_PUBLISH)
            .check(object : DefaultPermissionResultListener() {

                override fun onGranted(permissionInfo: UserPermissionGrantedVo2) {
                    super.onGranted(permissionInfo)
                    checkPermission(
                        item, UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CONTENT_CARD, position, "0"
                    )
                }
            })
    }

    /**
     * The offer-price link is handled by OfferPriceLinkCallback once the content-card check
     * returns.
     */
    private fun checkPermissionAndJumpQuotation(item: PeersDataVo) {
        PermissionChecker.with(this).scene(UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CONTENT_CARD)
            .check(OfferPriceLinkCallback(item, this))
    }

    /**
     * The default params map is created anew on each call, so the callers' maps are not shared.
     * Row parameters are merged in, keyword and filter JSON are copied from the page parameters,
     * and sourceParams becomes operateType.
     */
    private fun trackLegoClickDetail(
        peersDataVo: PeersDataVo?,
        listId: Int,
        operateType: ZpmSort?,
        sourceParams: String? = null,
        params: MutableMap<String, String> = mutableMapOf()
    ) {
        params.putAll(getLegoParams(peersDataVo, listId))
        params["keyWord"] = getLegoParams()["keyWord"] ?: ""
        params["screenparam"] = getLegoParams()["screenparam"] ?: ""
        sourceParams?.let {
            params["operateType"] = it
        }
        ExposureTracker.reportZpmClickDefault(
            "A2322", "402", operateType, params
        )
    }

    /**
     * Reports the empty-view action button click with the page parameters.
     */
    private fun trackEmptyActionClick() {
        val params = getLegoParams().toMutableMap()
        ExposureTracker.reportZpmClickDefault(
            "A2322", "420", LegoActionTypes.EMPTY_ACTION, params
        )
    }


    /**
     * Uses the ad data last delivered to the view model, which may still be null.
     */
    private fun trackAdAreaExposure() {
        AdResViewHelper.reportAdExposure(this, pageType, mPeersViewModel.adDataPeer.value,
            mBinding.includeContent, "", "410", "411", mKeyword)
    }

    private fun trackLegoClickAdvance(
        item: Advertisement?, position: Int, isGuessMode: Boolean?, legoActionType: ZpmSort?
    ) {
        val params = getLegoParams()
        params["userBannerId"] = item.toString()
        params["listid"] = position.toString()
        params["is_recommend"] = if (isGuessMode == true) "1" else "0"
        // operateType is "1" when the ad's relationship is 0, and "2" otherwise, including when it
        // is null.
        val operateType = if (item?.relationship == 0) "1" else "2"
        params["operateType"] = operateType
        ExposureTracker.reportZpmClickDefault(
            "A2322", "403", legoActionType, params
        )
    }

    private fun trackLegoClickBanner(
        bannerId: String?, position: Int, isGuessMode: Boolean?
    ) {
        // Banner clicks are reported with the banner id, row position and recommend flag.
        val params = getLegoParams()
        params["bannerId"] = bannerId.orEmpty()
        params["listid"] = position.toString()
        params["is_recommend"] = if (isGuessMode == true) "1" else "0"
        ZpmEventReporter.trackWithParams(
            "zpmclick",
            "A2322",
            mapOf(
                "sectionId" to "407",
                "sortId" to 0.toString()
            ).toMutableMap().apply {
                putAll(params)
            }
        )
    }

    /**
     * 关注页且非搜索模式时，空列表展示带操作按钮的空视图
     */
    private fun isEmptyViewAction(): Boolean {
        return pageType == PeersPageType.FOLLOW && isSearchMode.not()
    }

    private fun handleMediaPreview(attachments: List<Attachment>, position: Int, item: PeersDataVo) {
        // Attachment types 1 and 3 are tracked as an image preview; any other type, or an empty
        // list, as a media preview.
        when (attachments.getOrNull(0)?.type) {
            1, 3 -> trackLegoClickDetail(item, position, LegoActionTypes.IMAGE_PREVIEW)
            else -> trackLegoClickDetail(item, position, LegoActionTypes.MEDIA_PREVIEW)
        }
        PermissionChecker.with(this).scene(UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CONTENT_CARD)
            .check(AttachmentPreviewCallback(attachments, this, position))
    }

}
