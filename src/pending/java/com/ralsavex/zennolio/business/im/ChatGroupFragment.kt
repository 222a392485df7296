/*
 * Shows a pull-to-refresh, paged list of chat groups under a banner ad area and a filter bar, and
 * reports page, area, item and click tracking events. refreshData() clears the filter and asks
 * ChatGroupViewModel for ads, filter options and the first list page. The LiveData observers
 * registered in initListener() push each result back into the views. Every list refresh or
 * load-more restarts a delayed runnable on a Handler, so the page reloads itself after the
 * configured interval of inactivity. Scrolling nsvRoot pauses or resumes the banner and drives
 * item exposure checks. Event-bus subscriptions react to the home tab being reselected and to
 * login success.
 */
package com.ralsavex.zennolio.business.im

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ad.AdResViewHelper
import com.ralsavex.zennolio.ad.vo.AdvertisementGroupVo
import com.ralsavex.zennolio.apollo.vo.AutoRefreshIntervalPage
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.base.config.ChatGroupPageType
import com.ralsavex.zennolio.business.im.adapter.ChatGroupAdapter
import com.ralsavex.zennolio.business.im.viewmodel.ChatGroupViewModel
import com.ralsavex.zennolio.business.im.vo.ChatGroupTrackClickType
import com.ralsavex.zennolio.business.im.vo.ChatGroupVo
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zennolio.business.main.viewmodel.MainViewModel
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.common.view.FastSmoothScroller
import com.ralsavex.zennolio.common.view.RVItemExposureListener
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.databinding.FragmentChatGroupBinding
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.userpermission.interfaces.UserPermissionListCallback
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout
import com.ralsavex.zpm.ZPMManager
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zpm.buz.AreaExposureCommonParams
import com.ralsavex.zzrouter.annotation.RouteParam
import app.permission.PermissionChecker
import i.d0.e.l.callback.TrackClickListener
import app.util2.ExposureTracker
import app.util2.ListStateHelper
import app.core.club.common.util.measureTopOffset
import app.countdown.PaddingLoadMoreView
import app.ptr.PullRefreshHeader
import app.ptr.PtrListenerAdapter
import app.ptr.ScrollUtils
import app.core.uikit.util.base.UtilExport
import app.zpm.track.ZpmEventReporter
import app.zpm.track.PageCommonParams
import app.exposure.ZpmEventTracker
import apollo.config.GlobalConfigHolder
import ad.exposure.AdExposureTracker
import app.net.request.EventBusHelper
import app.login.request.LoginTypeRequest
import app.peers.event.MainTabChangeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** 群聊 */
@ZPMPage(id = "S5475", level = 0)
@RouteParam
class ChatGroupFragment : HeroBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentChatGroupBinding? = null
    /**
     * Throws if read outside the view's lifetime, which is why onDestroyView removes pending
     * handler callbacks and unregisters from the event bus before the binding is cleared.
     */
    private val mBinding get() = _binding!!

    /**
     * Passed to the ad requests, the shared MainViewModel, ad exposure clearing and ad binding, so
     * it selects which ad placement this page belongs to.
     */
    @RouteParam(name = "Local_PageType")
    private val pageType: ChatGroupPageType = ChatGroupPageType.RECOMMEND
    /**
     * Remembered so the banner is started or stopped only when the off-screen state flips, not on
     * every scroll event.
     */
    private var isBannerScrollOffScreen: Boolean = false // banner广告是否滑出屏幕标记
    /**
     * Must mirror ivBackTop's actual translation; setBackTopView animates only when the requested
     * state differs from this flag.
     */
    private var isBackTopShow: Boolean = false          // 回顶按钮是否显示中
    /**
     * Stays null until setTrackListener runs, so callers use safe calls.
     */
    private var mRVItemExposureListener: RVItemExposureListener? = null

    private val mAdapter by lazy { ChatGroupAdapter(this) }
    /**
     * The no-argument Handler binds to the looper of the thread that first touches it, the main
     * thread here, since sendAutoRefresh first runs from onCreateView.
     */
    private val handler by lazy { Handler() }                                               // 定时器
    /**
     * Each run jumps to the top without animation, shows a toast only if the page is visible, and
     * calls refreshData. That call ends in refreshListData, which reschedules this runnable, so
     * auto refresh repeats for as long as the view exists.
     */
    private val runnableAutoRefresh by lazy {                                               // 自动刷新任务
        Runnable {
            scrollToTop(false)
            if (isVisibleToUser())
                CommonUtils.showToastAlt(getString(R.string.auto_refresh_toast))
            refreshData()
        }
    }

    /**
     * Scoped to this fragment, so list, filter, ad and notify LiveData survive view recreation.
     */
    private val mViewModel by lazy { ViewModelProvider(this)[ChatGroupViewModel::class.java] }
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity; onVisibleToUser
     * writes this page's type into it.
     */
    private val mMainViewModel by lazy { ViewModelProvider(requireActivity())[MainViewModel::class.java] }

    private val mTrackGson by lazy { Gson() }

    /**
     * Page-level tracking parameters are registered with ZPMManager before super.onAttach runs.
     */
    override fun onAttach(context: Context) {
        bindPageCommonParams()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initView, initListener and initData, which all read
        // mBinding.
        _binding = FragmentChatGroupBinding.inflate(inflater, container, false)
        EventBusHelper.register(this)
        // Drops the ad exposures recorded for this pageType, so ads shown in the new view are
        // reported again.
        AdExposureTracker.clearPageExposures(pageType)
        initView()
        initListener()
        // Runs after initListener, so the LiveData observers are attached before the first
        // requests are issued.
        initData()
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onCreateView, so event handlers cannot reach a null
        // binding.
        EventBusHelper.unregister(this)
        // A null token removes every pending callback, including the auto-refresh runnable, which
        // would otherwise dereference the cleared binding.
        handler.removeCallbacksAndMessages(null)
        _binding = null
        // A new view starts with ivBackTop untranslated, so the flag is reset to match.
        isBackTopShow = false
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Notification updates are fetched only while the page is visible.
        if (!isVisibleToUser()) return
        mViewModel.getNotifyData(viewLifecycleOwner)
    }

    /**
     * Becoming visible records this page type, reports page and ad exposure, and starts the
     * banner. Becoming hidden stops the banner.
     */
    override fun onVisibleToUser(isVisibleToUser: Boolean) {
        super.onVisibleToUser(isVisibleToUser)
        if (isVisibleToUser) {
            mMainViewModel.setPageType(pageType)
            trackPageZpmShow()
            trackAdAreaExposure()
            startBannerPlay()
        } else {
            stopBannerPlay()
        }
    }

    /** 绑定页面公共参数 */
    private fun bindPageCommonParams() {
        // Starts empty; addMemberType fills in the member-type entry that becomes the page's extra
        // parameters.
        val params = mutableMapOf<String, String>()
        ExposureTracker.addMemberType(params)
        ZPMManager.putPageParams(this, PageCommonParams.PageCommonParamsBuilder().apply { extraParams = params }.build())
    }

    /** 初始化UI */
    private fun initView() {
        // Queued first, so the content height is fixed after the first layout pass.
        recalculateContentHeight()

        // The header view is attached before ptrHandler is set in initListener.
        mBinding.ptrFrameLayout.setHeaderView(PullRefreshHeader.create(mBinding.ptrFrameLayout))
        mBinding.includeContent.rvContent.apply {
            layoutManager = LinearLayoutManager(this@ChatGroupFragment.context)
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(), R.color.RGB_F7F6F6, UtilExport.DENSITY.dp2px(8f), UtilExport.DENSITY.dp2px(0f)
                )
            )
            setHasFixedSize(true)
        }
        mAdapter.apply {
            setLoadMoreView(PaddingLoadMoreView())
            // The empty layout is attached to rvContent, so an empty result shows it instead of
            // blank space.
            setEmptyView(R.layout.layout_empty_list, mBinding.includeContent.rvContent)
        }
        mBinding.includeContent.rvContent.adapter = mAdapter
    }

    /** 初始化监听 */
    private fun initListener() {
        setTrackListener()
        // 下拉刷新
        mBinding.ptrFrameLayout.ptrHandler = object : PtrListenerAdapter() {

            // A pull gesture runs the same full reload as the first load and auto refresh.
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                refreshData()
            }

            override fun checkCanDoRefresh(
                content: ArrayList<View>,
                startX: Float,
                startY: Float,
                deltaX: Float,
                deltaY: Float
            ): Boolean {
                // Pulling is allowed only when the filter bar is collapsed and nsvRoot is scrolled
                // to its top.
                return if (!mBinding.includeContent.filterBarView.isShowing()) {
                    ScrollUtils.isAtTop(mBinding.includeContent.nsvRoot)
                } else false
            }
        }
        // 滚动监听
        mBinding.includeContent.nsvRoot.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            val banScrollY = mBinding.includeContent.nsvRoot.scrollY
            // The banner's top offset inside nsvRoot. Example: if the banner starts 300px down,
            // scrollY 299 keeps it counted on screen and scrollY 300 marks it off screen.
            val bannerScrollY = mBinding.includeContent.bannerAd.measureTopOffset(mBinding.includeContent.nsvRoot)
            val scrollOffScreen = banScrollY >= bannerScrollY
            // Only the transition matters; repeated scroll events in the same state do nothing to
            // the banner.
            if (isBannerScrollOffScreen != scrollOffScreen) { // 滑入滑出状态变化
                isBannerScrollOffScreen = scrollOffScreen
                if (isBannerScrollOffScreen)
                    stopBannerPlay()
                else
                    startBannerPlay()
            }
            // 检查列表曝光
            mRVItemExposureListener?.checkExposure()
        })
        // 筛选栏状态监听
        mBinding.includeContent.filterBarView.setOnFilterActionListener {
            // When the bar reports "show", nsvRoot scrolls so layoutContent's top meets the
            // viewport top. That leaves room for the expanded filter over the list.
            if (it == "show") {         // 筛选栏展开
                mBinding.includeContent.nsvRoot.smoothScrollTo(0, mBinding.includeContent.layoutContent.top)
            }
        }
        // 筛选搜索监听
        mBinding.includeContent.filterBarView.onSearchListener = {
            setOnBusy(true)
            trackFilterClick()
            refreshListData()                                   // 刷新列表
        }
        // 列表滚动监听
        mBinding.includeContent.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (recyclerView.layoutManager as? LinearLayoutManager)?.run {
                    // Returns NO_POSITION (-1) for an empty list, which hides the button just like
                    // position 0.
                    val firstItemPosition = findFirstVisibleItemPosition()
                    // The button appears once the first item has scrolled past, meaning the first
                    // visible position is 1 or higher.
                    setBackTopView(firstItemPosition > 0)
                }
            }
        })
        // 加载更多监听
        mAdapter.setOnLoadMoreListener({ loadMoreListData() }, mBinding.includeContent.rvContent)
        // 点击回顶
        mBinding.includeContent.ivBackTop.setOnClickListener {
            // The click is reported for tracking before the animated scroll.
            AutoTrackClick.autoTrackOnClick(it)
            scrollToTop(true)
        }

        // 列表广告监听
        mViewModel.getAdData().observe(viewLifecycleOwner) {
            refreshAdView(it)
        }
        // 筛选数据监听
        mViewModel.getFilterData().observe(viewLifecycleOwner) {
            // A null value leaves the current filter bar contents untouched.
            if (it == null) return@observe
            mBinding.includeContent.filterBarView.setFilterData(
                UserPermissionSceneCode.BROWSE_GROUP_SEARCH,
                it.filterList,
                pageType,
                this
            )
        }
        // 列表数据监听
        mViewModel.getDataList().observe(viewLifecycleOwner) {
            // first is the refresh flag (true for a reload, false for a load-more page); second
            // holds the page's data.
            refreshListView(it.first, it.second)
        }
        // 刷新通知监听
        mViewModel.getNotifyData().observe(viewLifecycleOwner) {
            // Updated groups are patched into the existing rows instead of reloading the list.
            refreshNotifyData(it)
        }
    }

    private fun initData() {
        refreshData()
    }

    /** 重新计算内容区域高度 */
    private fun recalculateContentHeight() {
        // Posted so nsvRoot has been measured. layoutContent is then given exactly the viewport
        // height, so the list area fills the screen once nsvRoot scrolls to it.
        mBinding.includeContent.layoutContent.post {
            val height = mBinding.includeContent.nsvRoot.height
            val lp = mBinding.includeContent.layoutContent.layoutParams
            lp.height = height
            mBinding.includeContent.layoutContent.layoutParams = lp
        }
    }

    /** 刷新数据 */
    fun refreshData() {
        // The busy indicator appears only when the page is visible and the pull-refresh header is
        // not already spinning. refreshListView uses the same test to hide it.
        if (isVisibleToUser() && !mBinding.ptrFrameLayout.isRefreshing()) setOnBusy(true)
        // Clears the filter first, so the query map read in refreshListData is the cleared one. A
        // full refresh therefore drops the user's current filter.
        clearFilterData()
        getAdData()
        getFilterData()
        refreshListData()
    }

    /** 清空筛选数据 */
    private fun clearFilterData() {
        mBinding.includeContent.filterBarView.clear()
    }

    /** 获取广告数据 */
    private fun getAdData() {
        mViewModel.getAdData(viewLifecycleOwner, pageType)
    }

    /** 获取筛选数据 */
    private fun getFilterData() {
        mViewModel.getFilterData(viewLifecycleOwner)
    }

    /** 刷新刷新数据 */
    private fun refreshListData() {
        // The current filter query goes with the request. Restarting the timer afterwards makes
        // the interval count from the latest request.
        mViewModel.refresh(viewLifecycleOwner, mBinding.includeContent.filterBarView.getQueryMap())
        sendAutoRefresh()
    }

    /** 加载更多数据 */
    private fun loadMoreListData() {
        // Paging runs only through the permission check. The onRefresh path fetches the next page
        // and restarts the timer; the onFinish path marks load-more as ended, so the adapter stops
        // asking for pages.
        PermissionChecker.of(this)
            .withSceneCode(UserPermissionSceneCode.BROWSE_GROUP_LIST)
            .check(object : UserPermissionListCallback(mAdapter) {

                override fun onRefresh() {
                    mViewModel.loadMore(viewLifecycleOwner, mBinding.includeContent.filterBarView.getQueryMap())
                    sendAutoRefresh()
                }

                override fun onFinish() {
                    mAdapter.loadMoreEnd()
                }
            })
    }

    /** 刷新列表广告 */
    private fun refreshAdView(adGroupVo: AdvertisementGroupVo?) {
        // 刷新广告数据
        AdResViewHelper.bindAdViews(
            parentFragment = this,
            pageType = pageType,
            adVo = adGroupVo,
            bindView = mBinding.includeContent,
            userPermissionSceneCode = UserPermissionSceneCode.BROWSE_GROUP_ADVERTISEMENT_BANNER,
            adSectionId = "",
            listSectionId = "200",
            topAreaSectionId = "300",
            listParams = null,
        )
    }

    /**
     * Called when the page becomes visible and when the banner scrolls back into view.
     */
    private fun startBannerPlay() {
        AdResViewHelper.startBannerAutoPlay(mBinding.includeContent.bannerAd)
    }

    /**
     * Called when the page is hidden and when the banner scrolls off screen.
     */
    private fun stopBannerPlay() {
        AdResViewHelper.stopBannerAutoPlay(mBinding.includeContent.bannerAd)
    }

    /** 刷新列表视图 */
    private fun refreshListView(isRefresh: Boolean, data: ComponentResource<out List<ChatGroupVo>>) {
        // For a reload, this hides the busy indicator, ends the pull-refresh, jumps to the top and
        // resets exposure tracking before the new data is bound.
        if (isRefresh) {
            if (isVisibleToUser() && !mBinding.ptrFrameLayout.isRefreshing()) setOnBusy(false)
            mBinding.ptrFrameLayout.refreshComplete()
            scrollToTop(false)
            mRVItemExposureListener?.reset()
        }
        // Binds a reload or an appended page into the adapter, based on isRefresh and data.
        ListStateHelper.bindListState(mAdapter, isRefresh, data)
        // Exposure is re-armed only after binding, so checks count rows of the new result, not
        // stale ones.
        if (isRefresh) {
            trackListAreaExposure()
            mRVItemExposureListener?.ready = true
        }
    }

    /** 刷新通知数据 */
    private fun refreshNotifyData(notifyDataList: List<ChatGroupVo?>?) {
        // Null or empty lists are ignored. Null entries are skipped, and ids not present in the
        // adapter are dropped.
        if (notifyDataList.isNullOrEmpty()) return
        notifyDataList.forEach { notifyData ->
            if (notifyData == null) return@forEach
            // Only the first row with a matching id is replaced.
            val index = mAdapter.data.indexOfFirst { it?.id == notifyData.id }
            if (index >= 0) mAdapter.setData(index, notifyData)
        }
    }

    /** 滚动到顶部 */
    private fun scrollToTop(useAnimation: Boolean) {
        // The list sits inside nsvRoot, so both the RecyclerView and nsvRoot are scrolled to reach
        // the real top.
        if (useAnimation) {
            ScrollUtils.smoothScrollToPosition(
                mBinding.includeContent.rvContent,
                0,
                FastSmoothScroller(mBinding.includeContent.rvContent)
            )
        } else mBinding.includeContent.rvContent.scrollToPosition(0)
        if (useAnimation) {
            mBinding.includeContent.nsvRoot.smoothScrollTo(0, 0)
        } else mBinding.includeContent.nsvRoot.scrollTo(0, 0)
    }

    /** 发送自动刷新事件 */
    private fun sendAutoRefresh() {
        // Removing first keeps at most one pending auto-refresh, so repeated refreshes postpone it
        // instead of stacking runs.
        handler.removeCallbacks(runnableAutoRefresh)
        // The delay comes from global config for the chat-group page.
        val intervalMillis = GlobalConfigHolder.getRefreshIntervalMillis(AutoRefreshIntervalPage.CHAT_GROUP)
        handler.postDelayed(runnableAutoRefresh, intervalMillis)
    }

    /** 设置直达回顶View */
    private fun setBackTopView(isShow: Boolean) {
        // Showing slides ivBackTop 57dp to the left over 500ms; hiding slides it back to 0. The
        // flag blocks restarting the same animation.
        if (isShow) {
            if (!isBackTopShow) {
                isBackTopShow = true
                ObjectAnimator.ofFloat(mBinding.includeContent.ivBackTop, "translationX", 0f, -UtilExport.DENSITY.dp2px(57f).toFloat())
                    .setDuration(500)
                    .start()
            }
        } else {
            if (isBackTopShow) {
                isBackTopShow = false
                ObjectAnimator.ofFloat(mBinding.includeContent.ivBackTop, "translationX", -UtilExport.DENSITY.dp2px(57f).toFloat(), 0f)
                    .setDuration(500)
                    .start()
            }
        }
    }

    private fun setTrackListener() {
        // Exposure reporting for rows. nsvRoot's scroll listener calls checkExposure, and
        // refreshListView resets and re-arms it.
        mRVItemExposureListener = RVItemExposureListener(
            mBinding.includeContent.rvContent,
            object : RVItemExposureListener.ExposureCallback {

                // Positions with no adapter item are removed from the exposure record instead of
                // being reported.
                override fun onExposure(position: Int) {
                    val item = mAdapter.getItem(position)
                    if (item == null) {
                        mRVItemExposureListener?.removeExposure(position)
                        return
                    }
                    trackListItemAreaExposure(position, item)
                }

                // Returning false means this callback uploads nothing in batch; reporting happens
                // per item in onExposure.
                override fun onUpload(exposureList: MutableList<Int>?): Boolean = false
            }
        )
        // Row clicks from the adapter are forwarded to trackListItemClick with their type,
        // position and group.
        mAdapter.setOnTrackClickListener(object : TrackClickListener<ChatGroupTrackClickType, ChatGroupVo> {

            override fun track(type: ChatGroupTrackClickType, position: Int, data: ChatGroupVo) {
                trackListItemClick(type, position, data)
            }
        })
    }

    private fun trackPageZpmShow() {
        ZPMManager.getZpmShow().onPageShow(activity, this)
    }

    /** 列表广告位区域曝光 */
    private fun trackAdAreaExposure() {
        // Uses the latest ad LiveData value, which may be null if ads have not arrived yet.
        AdResViewHelper.reportAdExposure(
            parentFragment = this,
            pageType = pageType,
            adVo = mViewModel.getAdData().value,
            bindView = mBinding.includeContent,
            adSectionId = "",
            listSectionId = "200",
            topAreaSectionId = "300",
            listParams = null,
        )
    }

    /** 筛选区域点击 */
    private fun trackFilterClick() {
        // The full current query is sent as JSON under "screenparam".
        val filterParam = mBinding.includeContent.filterBarView.getQueryMap()
        val lastQueryKey = mBinding.includeContent.filterBarView.getLastQueryKey()
        // Holds only the last queried key and its value. Example: with query {a=1, b=2} and last
        // key b, "thisscreen" becomes {"b":"2"}.
        val thisScreen = mutableMapOf(lastQueryKey to filterParam[lastQueryKey])
        val params = mutableMapOf<String, String>(
            "screenparam" to mTrackGson.toJson(filterParam),
            "thisscreen" to mTrackGson.toJson(thisScreen),
        )
        ExposureTracker.addMemberType(params)
        ZpmEventReporter.trackWithParams(
            eventId = "zpmclick",
            pageId = "S5475",
            extraCustomParams = mutableMapOf<String, String?>().apply {
                // The filter area is section 400 with a fixed sortId of 0.
                put("sectionId", "400")
                put("sortId", 0.toString())
                putAll(params)
            }
        )
    }


    /** 列表区域曝光 */
    private fun trackListAreaExposure() {
        val filterParam = mBinding.includeContent.filterBarView.getQueryMap()
        val params = mutableMapOf<String, String>(
            "screenparam" to mTrackGson.toJson(filterParam),
        )
        ExposureTracker.addMemberType(params)
        // Reported once per reload as section 600, with the query in force.
        ZpmEventTracker.reportAreaExposure(
            this,
            AreaExposureCommonParams()
                .setSectionId("600")
                .setExtraCustomParams(params)
        )
    }

    /** 列表项区域曝光 */
    private fun trackListItemAreaExposure(position: Int, item: ChatGroupVo) {
        val filterParam = mBinding.includeContent.filterBarView.getQueryMap()
        val user = item.owner
        // A missing owner yields the text "null" for belonguid, since toString on a null receiver
        // returns "null".
        val params = mutableMapOf<String, String>(
            "screenparam" to mTrackGson.toJson(filterParam),
            "belonguid" to user?.uid.toString(),
            "moduleid" to item.id.toString(),
            "listid" to position.toString(),
        )
        ExposureTracker.addMemberType(params)
        // Item exposures use section 700, the same section as item clicks.
        ZpmEventTracker.reportAreaExposure(
            this,
            AreaExposureCommonParams()
                .setSectionId("700")
                .setExtraCustomParams(params)
        )
    }

    /** 列表项点击 */
    private fun trackListItemClick(type: ChatGroupTrackClickType, position: Int, item: ChatGroupVo) {
        var typeId = 0
        var typeName = ""
        // Maps each click type to a numeric id (1 to 4) and a label. Any other type keeps 0 and an
        // empty name.
        when (type) {
            ChatGroupTrackClickType.CARD_CLICK -> {
                typeId = 1
                typeName = "群卡片点击"
            }

            ChatGroupTrackClickType.APPLY_JOIN_CLICK -> {
                typeId = 2
                typeName = "申请加入"
            }

            ChatGroupTrackClickType.ENTER_CHAT_CLICK -> {
                typeId = 3
                typeName = "进入群聊"
            }

            ChatGroupTrackClickType.GROUP_OWNER_HEAD_CLICK -> {
                typeId = 4
                typeName = "群主头像"
            }

            else -> Unit
        }
        val filterParam = mBinding.includeContent.filterBarView.getQueryMap()
        val user = item.owner
        val params = mutableMapOf<String, String>(
            "screenparam" to mTrackGson.toJson(filterParam),
            "belonguid" to user?.uid.toString(),
            "moduleid" to item.id.toString(),
            "listid" to position.toString(),
        )
        ExposureTracker.addMemberType(params)
        ZpmEventReporter.trackWithParams(
            eventId = "zpmclick",
            pageId = "S5475",
            extraCustomParams = mutableMapOf<String, String?>().apply {
                // Click events share section 700 with item exposure; sortId and sortName tell the
                // click types apart.
                put("sectionId", "700")
                put("sortId", typeId.toString())
                put("sortName", typeName)
                putAll(params)
            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventMainThread(tabChangeEvent: MainTabChangeEvent?) {
        // Null events and tabs other than HOME_PAGE are ignored.
        tabChangeEvent ?: return
        if (tabChangeEvent.mainTab != MainTab.HOME_PAGE) return
        // Acts only when this page is visible. autoRefresh shows the pull header, and its
        // onRefreshBegin runs refreshData.
        if (isVisibleToUser()) {
            scrollToTop(true)
            if (tabChangeEvent.isRefresh) mBinding.ptrFrameLayout.autoRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventMainThread(event: LoginTypeRequest?) {
        // A missing event or missing login info is ignored. Only a successful login triggers a
        // full reload.
        val wrapper = event?.loginTypeInfo ?: return
        if (wrapper.isLoginSuccess()) refreshData()
    }

    /**
     * Stores the id in the view model, which holds it beyond this view's lifetime.
     */
    fun setNotifyId(notifyId: String?) {
        mViewModel.setNotifyId(notifyId)
    }

    companion object
}
