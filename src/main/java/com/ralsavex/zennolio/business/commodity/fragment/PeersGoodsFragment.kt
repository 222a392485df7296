/*
 * Shows a paged, filterable list of goods for one page type. An ad banner and a search entry sit
 * above the list inside a collapsible AppBar. Requests go out through CommodityViewModel, and its
 * LiveData results come back through observers set in initEvent; list results land in initData,
 * which fills the adapter, advances mPageNum and reports page exposure. Filter changes flow from
 * the filter bar into a debounced subject that reloads the first page, while pull-to-refresh and
 * login success reuse refresh and home-tab events scroll back to the top. Clicks on items, sellers
 * and search pass through PermissionChecker, and tracking calls read a fresh legoParams map each
 * time.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zennolio.business.base.viewmodel.MainViewModel
import com.ralsavex.zennolio.business.commodity.adapter.PeersGoodsAdapter
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.zennolio.business.mine.vo.MineGoodsVo
import com.ralsavex.zennolio.business.commodity.viewmodel.CommodityViewModel
import com.ralsavex.zennolio.common.uilib.filter.util.FilterHelper
import com.ralsavex.zennolio.common.uilib.filter.view.FilterBarViewModel
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.common.view.RVItemExposureListener
import com.ralsavex.zennolio.databinding.EmptyListActionFragBinding
import com.ralsavex.zennolio.databinding.FragmentPeersGoodsBinding
import com.ralsavex.zennolio.databinding.LayoutListAdFilterBinding
import app.permission.PermissionChecker
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.userpermission.interfaces.UserPermissionListCallback
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout
import com.ralsavex.zpm.ZPMManager
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zpm.buz.AreaExposureCommonParams
import com.ralsavex.zzrouter.annotation.RouteParam
import app.net.request.EventBusHelper
import app.login.request.LoginTypeRequest
import ad.exposure.PageTypeTracker
import app.peers.event.MainTabChangeEvent
import shared.sdk.hero.logic.result.dispatch.ResultDispatcher
import shared.sdk.hero.module.filter.series.state.SeriesFilterStore
import shared.sdk.hero.module.sort.SortConstants
import app.dialog.promotion.ZpmSort
import app.util2.BooleanUtils
import shared.sdk.hero.module.stat.FragmentTrackBinder
import shared.sdk.hero.module.stat.LegoParamsHelper
import app.util2.PageTrackHelper
import app.countdown.PaddingLoadMoreView
import app.ptr.PullRefreshHeader
import app.ptr.PtrListenerAdapter
import app.ptr.ScrollUtils
import app.router2.RouteDispatcher
import shared.sdk.track.lego.LegoTracker
import shared.sdk.util.global.holder.AppUtilsHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject

/**
 * 同好商品列表
 */
@ZPMPage(id = "V3515", level = 0)
@RouteParam
class PeersGoodsFragment() : HeroBaseFragment() {

    /**
     * Set in onCreateView; mBinding throws if it is read before then.
     */
    private var _binding: FragmentPeersGoodsBinding? = null
    internal val mBinding get() = _binding!!

    // 商品类型
    @RouteParam(name = "Local_PageType")
    @JvmField
    internal val pageType: CommodityPageType = CommodityPageType.RECOMMEND

    /**
     * Filled from the route parameter of the same name and passed unchanged into search navigation
     * and LegoParamsHelper.rubikId.
     */
    @RouteParam(name = "higerfromrubikid")
    @JvmField
    internal val higerfromrubikid: String = ""

    // 当前页面viewModel
    internal val mViewModel: CommodityViewModel by lazy {
        // Scoped to this fragment, so every request and result observer here shares one instance
        // for the fragment's lifetime.
        ViewModelProvider(this).get(CommodityViewModel::class.java)
    }
    // filterViewModel
    private val mFilterViewModel: FilterBarViewModel by lazy {
        ViewModelProvider(this).get(FilterBarViewModel::class.java)
    }

    // 主界面 viewModel
    private val mMainViewModel: MainViewModel by lazy {
        // Scoped to the activity, so the page type set by setPageType reaches anything else in
        // that activity that reads this view model.
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    /**
     * 筛选操作操作
     */
    private var sub: Subscription? = null

    /**
     * 筛选变化后的请求，防抖动
     */
    private var subSearch: Subscription? = null
    /**
     * The filter bar's pendingAction pushes Unit here on each change; observerAction debounces
     * these into list reloads, and onDestroy completes the subject.
     */
    private val listAction: PublishSubject<Unit> = PublishSubject.create()


    // 分析
    private var rVItemExposureListener: RVItemExposureListener? = null

    // 商品列表适配器
    internal val mPeersGoodsAdapter : PeersGoodsAdapter by lazy(PeersGoodsFragmentMPeersGoodsAdapterClosure2)

    // 主页面的 AppBar: the list layout has none of its own; on the home page the AppBar above the pager collapses over
    // it, elsewhere (CommodityActivity) there is none and a detached one takes the calls
    private val LayoutListAdFilterBinding.appBar: AppBarLayout get() = parentFragment?.view?.findViewById(R.id.app_bar) ?: detachedAppBar
    /**
     * Created only when no parent AppBar is found and not added to any layout here, so setExpanded
     * on it has no visible effect and appBarVerticalOffset stays at 0 for the refresh check.
     */
    private val detachedAppBar: AppBarLayout by lazy { AppBarLayout(requireContext()) }

    // 通过 appbar 的 offset 值
    private var appBarVerticalOffset = 0

    // 是否动画显示返回顶部按钮
    private var hasShownAnimation = false

    // 滚动后 banner是否滑出屏幕
    private var isBannerScrollOffScreen = false

    /**
     * 计择当前页的停留时间, 进入页面时的时间戳
     */
    private var canStartHolderTime = false
    /**
     * Start time in milliseconds; it is only read while canStartHolderTime is true.
     */
    private var pageHolderTimestamp = 0L

    // 列表为空时的界面视图
    private val emptyViewAction: ConstraintLayout by lazy {
        // Inflated once against rvContent for its layout params but not attached, so the adapter
        // can take it as an empty view; a tap records the click before routing.
        EmptyListActionFragBinding.inflate(layoutInflater, mBinding.includeContent.rvContent, false).apply {
            tvDesc.setText(R.string.attention_empty_list_content)
            layoutAction.setOnClickListener {
                trackEmptyActionClick()
                RouteDispatcher.buildBusFromString("zzheroclub://jump/core/findPeer/jump").navigate(this@PeersGoodsFragment)
            }
        }.root
    }


    /**
     * 关注页且不在筛选状态时，空列表显示找同好的按钮，否则显示普通的空视图
      */
    private val isEmptyViewAction get() = pageType == CommodityPageType.FOLLOW && !isSearchMode

    /**
     * 当前是否处于筛选状态
     */
    private val isSearchMode get() = mBinding.includeContent.filterBarView.getQueryMap().let {
        // A tabType entry alone does not count as filtering: {tabType} gives false, {tabType,
        // price} gives true, and an empty map gives false.
        if (it.containsKey("tabType")) {
            it.size > 1
        } else {
            it.isNotEmpty()
        }
    }

    /**
     * lego 点击事件公共参数
     */
    internal val legoParams: MutableMap<String, String> get() {
        // Built anew on each read, so callers may add keys to the result without affecting later
        // reads; LinkedHashMap keeps the keys in insertion order.
        return LinkedHashMap<String, String>().apply {
            val filter = mutableMapOf<String, Any>()
            transParamFilter(filter)
            // screenparam carries the current filter parameters, serialized as JSON by Gson.
            put("screenparam", Gson().toJson(filter))

            put("higerfromrubikid", LegoParamsHelper.rubikId(pageType, higerfromrubikid))

            LegoParamsHelper.appendCommonParams(this)
            // 追加使用lego打点的公共参数
            LegoParamsHelper.appendPageParams(this, pageType)
        }
    }


    // 当前页码
    private var mPageNum: Int = 1

    companion object {
        // 页面大小
        private const val PAGE_SIZE: Int = 20

        /**
         * 创建PeersGoodsFragment
         * @param type 商品类型
         */
        fun newInstance(type: CommodityPageType) = PeersGoodsFragment().apply {
            // The key matches the @RouteParam name on pageType, so this argument can populate that
            // field.
            arguments = Bundle().apply {
                putSerializable("Local_PageType", type)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentTrackBinder.bind(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPeersGoodsBinding.inflate(inflater, container, false)

        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers receive
        // events for as long as the fragment exists.
        EventBusHelper.register(this)

        PageTypeTracker.record(pageType)

        // initView runs before initEvent so that the adapter and filter bar exist when observers
        // and pendingAction are wired. The three requests follow once the observers are attached.
        initView()
        initEvent()

        getListData(true)
        getFilterData()
        getAdData()

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTrackAreaExposure()
    }

    override fun onDestroy() {
        sub?.unsubscribe()
        subSearch?.unsubscribe()
        // Completing the subject ends the debounced chain from observerAction after both
        // subscriptions have been released.
        listAction.onCompleted()
        super.onDestroy()

        EventBusHelper.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches the series filter observer that is tied to this view's lifecycle.
        SeriesFilterStore.seriesFilterData.removeObservers(viewLifecycleOwner)
    }

    /**
     *  初始化View
     */
    private fun initView() {
        // 初始化筛选栏的显示状态
        refreshFilterBarVisible()

        // 下拉刷新布局
        mBinding.ptrFrameLayout.setupHeader(PullRefreshHeader.create(mBinding.ptrFrameLayout)).ptrHandler = object : PtrListenerAdapter() {

            // Pull-to-refresh reuses refresh, which also resets filters and reloads the filter and
            // ad data.
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                refresh()
            }

            // Pulling is allowed only when no filter dropdown is open, the list sits at its top
            // and the AppBar is fully expanded; otherwise a downward drag only scrolls.
            override fun checkCanDoRefresh(content: ArrayList<View>, left: Float, top: Float, bottom: Float, right: Float): Boolean {
                return !mBinding.includeContent.filterBarView.isAnyItemShown() // 筛选栏选项未打开
                        && ScrollUtils.isAtTop(mBinding.includeContent.rvContent) // 列表回到了顶部
                        && appBarVerticalOffset == 0  // 回到了顶部（AppBar回到了顶部）
            }
        }

        // 主页面的 AppBar
        mBinding.includeContent.appBar.targetElevation = 0f
        // verticalOffset is 0 when the AppBar is fully expanded and grows more negative as it
        // collapses.
        mBinding.includeContent.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            appBarVerticalOffset = verticalOffset
            // True once the AppBar has collapsed past the banner's bottom edge. With the banner
            // bottom at 300 px, an offset of -320 counts as off screen and -200 does not.
            val isOffset = verticalOffset < -mBinding.includeContent.bannerAd.bottom

            // Autoplay is toggled only when the state flips, not on every offset change.
            if (isBannerScrollOffScreen != isOffset) {
                isBannerScrollOffScreen = isOffset
                if (isBannerScrollOffScreen) {
                    stopBannerPlay()
                } else {
                    startBannerPlay()
                }
            }

            // Collapsing moves the list items on screen, so exposure is rechecked on every offset
            // change.
            rVItemExposureListener?.checkExposure()
        })
        // 过滤选项展开时，将 AppBar 收起
        mBinding.includeContent.filterBarView.setOnFilterActionListener {
            if (it == "show") {
                mBinding.includeContent.appBar.setExpanded(false, true)
            }
        }

        // 商品列表
        mBinding.includeContent.rvContent.layoutManager = LinearLayoutManager(context)
        mBinding.includeContent.rvContent.addItemDecoration(DividerItemDecoration(
            requireContext(), R.color.RGB_F7F6F6, AppUtilsHolder.dimens.dpToPx(8f), AppUtilsHolder.dimens.dpToPx(0f)))

        // 滚动到顶部
        mBinding.includeContent.ivBackTop.setOnClickListener {
            LegoTracker.trackClick("V3515", "400", 0, "一键置顶", legoParams.toMutableMap())
            attachToTop(true)
        }
        mBinding.includeContent.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (recyclerView.layoutManager as LinearLayoutManager?)?.run {
                    // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) on an
                    // empty list, so the button stays hidden; it shows only once the first item
                    // has scrolled past the top.
                    val firstVisible = findFirstVisibleItemPosition()
                    showTopSearchLayoutAnimation(firstVisible > 0)
                }
            }
        })

        // 初始化适配器
        mBinding.includeContent.rvContent.adapter = mPeersGoodsAdapter
        // 加载更多
        mPeersGoodsAdapter.setLoadMoreView(PaddingLoadMoreView())
        // Reaching the end of the list asks for the next page through the permission-checked
        // branch of getListData.
        mPeersGoodsAdapter.setOnLoadMoreListener({
            getListData(false)
        }, mBinding.includeContent.rvContent)

        // 列表内的点击事件
        mPeersGoodsAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mPeersGoodsAdapter.getItem(position) ?: return@setOnItemChildClickListener
            // Each branch starts its permission check and then records the click, so the click is
            // tracked whatever the check's outcome.
            when (view.id) {
                R.id.layout_uninterested_root -> {
                    PermissionChecker.with(this@PeersGoodsFragment).withSceneCode(UserPermissionSceneCode.BROWSE_COMMODITIES_CLICK_FEED_BACK).check(
                        UnlookCommodityCallback(item, this@PeersGoodsFragment, position))
                    trackItemClick(position, 3, "太贵了再见点击")
                }

                R.id.tv_name -> {
                    jumpMine(item)
                    trackItemClick(position, 1, "用户昵称点击")
                }

                R.id.zd_header -> {  // 用户头像
                    jumpMine(item)
                    trackItemClick(position, 1, "用户头像点击")
                }
            }
        }

        // 添加商品预览点击事件
        mPeersGoodsAdapter.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }
    }

    /**
     * Opens the seller's page only through the user-card permission scene; the callback receives
     * the whole item.
     */
    private fun jumpMine(goodsVo: MineGoodsItemVo) {
        PermissionChecker.with(this@PeersGoodsFragment).withSceneCode(UserPermissionSceneCode.BROWSE_COMMODITIES_CLICK_USER_CARD).check(
            LegoSellerTrackCallback(goodsVo, this@PeersGoodsFragment))
    }

    /**
     * Item taps are gated by the commodity-card permission scene; the position travels with the
     * item into the callback.
     */
    private fun onItemClick(position: Int) {
        val item = mPeersGoodsAdapter.getItem(position) ?: return

        PermissionChecker.with(this@PeersGoodsFragment).withSceneCode(UserPermissionSceneCode.BROWSE_COMMODITIES_CLICK_COMMODITY_CARD).check(
            ItemClickCallback(item, this@PeersGoodsFragment, position))
    }

    /**
     * 初始化监听
     */
    private fun initEvent() {
        // 系列筛选的事件
        SeriesFilterStore.seriesFilterData.observe(viewLifecycleOwner,
            PeersGoodsFragmentSamAndroidxLifecycleObserverClosure0 { seriesFilterMap: Map<IPageType, Map<String, String>> ->
                if (isVisibleToUser() && seriesFilterMap.containsKey(pageType)) {
                    // Reacts only while visible and only to this page type's entry, so series
                    // changes on other page types are not tracked here.
                    val seriesFilter = seriesFilterMap[pageType]
                    val sortId = seriesFilter?.get("sortId")
                    // A missing or blank sortId produces no event.
                    if (seriesFilter != null && !sortId.isNullOrBlank()) {
                        trackSeriesFilterClick(seriesFilter, sortId)
                    }
                }
            })

        // 搜索控件
        mBinding.svKeyword.setOnClickListener {
            // Records the click before the permission check, so it is counted whatever the check
            // decides.
            PageTrackHelper.trackPageClick(pageType)
            // 搜索入口权限校验
            PermissionChecker.with(this@PeersGoodsFragment).withSceneCode(UserPermissionSceneCode.BROWSE_COMMODITIES_SEARCH).check(
                SearchPageGrantCallback(this)
            )
        }


        // 筛选数据请求数据，响应
        mViewModel.getCommodityFilterItem().observe(viewLifecycleOwner,
            PeersGoodsFragmentSamAndroidxLifecycleObserverClosure0 { result: FilterDataVo? ->
                ResultDispatcher.dispatch(result, PeersGoodsFragmentInitEventClosure3x1(this@PeersGoodsFragment),
                    PeersGoodsFragmentInitEventClosure3x2(this@PeersGoodsFragment))
            })

        // 商品列表数据请求数据，响应
        mViewModel.getSearchCommodity().observe(viewLifecycleOwner,
            PeersGoodsFragmentSamAndroidxLifecycleObserverClosure0 { result: MineGoodsVo? ->
                setOnBusy(false)
                // The busy state and the pull header are cleared before dispatch, so both end
                // whatever the result is.
                mBinding.ptrFrameLayout.refreshComplete()

                ResultDispatcher.dispatch(result, PeersGoodsFragmentInitEventClosure4x1(this), PeersGoodsFragmentInitEventClosure4x2(this))
            })
        // 不想看商品数据请求数据，响应
        mViewModel.getUnLookCommodity().observe(viewLifecycleOwner,
            PeersGoodsFragmentSamAndroidxLifecycleObserverClosure0 { data: Pair<Int, Boolean>? ->
                ResultDispatcher.dispatch(data, PeersGoodsFragmentInitEventClosure5x1(this), PeersGoodsFragmentInitEventClosure5x2)
            })
        // 广告数据请求数据
        mViewModel.adDataCommodity.observe(viewLifecycleOwner,
            PeersGoodsFragmentSamAndroidxLifecycleObserverClosure0 { result: AdvertisementGroupVo? ->
                refreshAdView(result)
            })

        // 监听筛选变化
        observerAction()
        // The filter bar runs this after a selection change; observerAction debounces the
        // emissions.
        mBinding.includeContent.filterBarView.pendingAction = Runnable {
            listAction.onNext(Unit)
        }

        // The old subscription is dropped before resubscribing, so repeated calls keep only one.
        sub?.unsubscribe()
        sub =  mFilterViewModel.notifyBusySub.subscribe {
            setOnBusy(it!!, true)
        }
    }

    /**
     * 商品曝光上报
     */
    private fun initTrackAreaExposure() {
        rVItemExposureListener = RVItemExposureListener(mBinding.includeContent.rvContent, object: RVItemExposureListener.ExposureCallback {
            override fun onExposure(position: Int) {
                // Positions outside the current data, such as an index equal to data.size, are
                // removed from the listener instead of being reported.
                if (mPeersGoodsAdapter.data.isEmpty() ||
                    position >= mPeersGoodsAdapter.data.size ||
                    mPeersGoodsAdapter.getItem(position) == null) {
                    rVItemExposureListener!!.removeExposure(position)
                    return
                }

                // A fresh map is taken for each exposure, and the adapter then adds the item's
                // fields to it.
                val params = legoParams
                mPeersGoodsAdapter.getLegoParams(params, mPeersGoodsAdapter.getItem(position), position)
                LegoTracker.trackExposure(this@PeersGoodsFragment, AreaExposureCommonParams().setSectionId("300").setExtraCustomParams(params))
            }

            override fun onUpload(exposureList: MutableList<Int>?): Boolean {
                return false
            }
        })
    }

    /**
     * 请求广告数据
     */
    private fun getAdData() {
        mViewModel.getAdDataCommodity(this@PeersGoodsFragment.viewLifecycleOwner, pageType)
    }

    /**
     * 获取筛选条件
     */
    private fun getFilterData() {
        mViewModel.getCommodityFilterItem(this@PeersGoodsFragment, pageType)
    }

    /**
     * 获取商品列表数据
     */
    internal fun getListData(isRefresh: Boolean) {
        // Built before mPageNum is reset, which does not affect the request because a refresh
        // always sends pageIndex 1.
        val data = transParamInfo(isRefresh)

        // Refresh requests go out directly. Load-more requests pass the browse permission check
        // first, and the callback's onFinish ends load-more instead of fetching.
        if (isRefresh) {
            setOnBusy(true)
            mPageNum = 1

            mViewModel.getPeersGoodsList(this@PeersGoodsFragment, data)
        } else {
            PermissionChecker.with(this).withSceneCode(UserPermissionSceneCode.BROWSE_COMMODITIES).check(
                object : UserPermissionListCallback(mPeersGoodsAdapter) {
                    override fun onRefresh() {
                        mViewModel.getPeersGoodsList(this@PeersGoodsFragment, data)
                    }

                    override fun onFinish() {
                        mPeersGoodsAdapter.loadMoreEnd()
                    }
                })
        }
    }

    /**
     * 开启页面使用时长计时
     */
    private fun startPageHolderTime() {
        // Paired with emitLegoPageLeave, which reports the span only while canStartHolderTime is
        // set.
        pageHolderTimestamp = System.currentTimeMillis()
        canStartHolderTime = true
        ZPMManager.getZpmShow().attachPage(activity, this)
    }

    /**
     * 计算停留时间, 每次都是重新计算时间点
     */
    private fun getPageHolderTime(): Double {
        // The result is in seconds, rounded to the nearest whole second where it is sent.
        return (System.currentTimeMillis() - pageHolderTimestamp) / 1000.0
    }

    /**
     * 监听操作事件
     */
    private fun observerAction() {
        subSearch?.unsubscribe()
        // Bursts of filter changes collapse into one reload. Changes at 0, 200 and 400 ms trigger
        // a single first-page request at about 900 ms on the main thread, followed by the filter
        // click event.
        subSearch = listAction.debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext {
            setOnBusy(true)
            getListData(true)

            emitLegoFilterClick()
        }.subscribe()
    }

    /**
     * 刷新页面
     */
    fun refresh() {
        // Filters are reset first so that the reload and legoParams see no selection; exposure
        // state is cleared so items are counted again.
        mBinding.includeContent.filterBarView.reset()
        rVItemExposureListener?.reset()
        getListData(true)
        getFilterData()
        getAdData()
    }

    /**
     * 当前页对用户的可见状态变化
     */
    override fun onVisibleToUser(isVisibleToUser: Boolean) {
        super.onVisibleToUser(isVisibleToUser)
        if (isVisibleToUser) {
            // Tells the activity-scoped view model which page type is now showing.
            mMainViewModel.setPageType(pageType)

            startPageHolderTime()

            trackAdAreaExposure()

            startBannerPlay()
        } else {
            // Leaving reports the dwell time and pauses the banner; becoming visible restarts the
            // timer and resumes the banner.
            emitLegoPageLeave()
            stopBannerPlay()
        }
    }

    /**
     * 去搜索页
     */
    internal fun toSearchPage() {
        // Opens the common search page with an empty keyword, this page type, its tab value and
        // higerfromrubikid, navigating from the app's top context rather than from this fragment.
        RouteDispatcher.newBus().apply {
            group = "core"
            page = "commonSearch"
            action = "jump"
            putString("searchKeyword", "")
                .putSerializable("searchPageType", pageType)
                .putInt("searchTabType", pageType.getTabType().value)
                .putString("higerfromrubikid", higerfromrubikid)
                .navigate(AppUtilsHolder.appContext.topContext())
        }
    }

    /**
     * 刷新广告位
     */
    internal fun refreshAdView(advertisementGroupVo: AdvertisementGroupVo?) {
        AdResViewHelper.bindAdViews(this, pageType, advertisementGroupVo, mBinding.includeContent,
            UserPermissionSceneCode.BROWSE_COMMODITIES_ADVERTISEMENT_BANNER, "", "600", "700", null)
    }

    /**
     * 广告位曝光上报
     */
    private fun trackAdAreaExposure() {
        AdResViewHelper.reportAdExposure(this, pageType, mViewModel.adDataCommodity.value, mBinding.includeContent,
            "", "600", "700")
    }

    /**
     * 开始播放 广告Banner
     */
    private fun startBannerPlay() {
        AdResViewHelper.startBannerAutoPlay(mBinding.includeContent.bannerAd)
    }

    /**
     * 停止播放 广告Banner
     */
    private fun stopBannerPlay() {
        AdResViewHelper.stopBannerAutoPlay(mBinding.includeContent.bannerAd)
    }

    /**
     * 判断当前页面的筛选窗是否需要隐藏
     */
    private fun refreshFilterBarVisible() {
        // Hidden only when there are no active filters and no items. While filtering it stays
        // visible even for an empty result, so the filters can still be changed.
        val show = isSearchMode || mPeersGoodsAdapter.data.isNotEmpty()

        mBinding.includeContent.filterBarView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 设置列表显示的空白视图
     */
    internal fun setEmptyView() {
        // A FOLLOW page without filters gets the action view; every other case gets the plain
        // empty layout.
        if (isEmptyViewAction) {
            mPeersGoodsAdapter.setEmptyView(emptyViewAction)
        } else {
            mPeersGoodsAdapter.setEmptyView(R.layout.empty_trade_frag, mBinding.includeContent.rvContent)
        }
    }

    /**
     * 获取商品列表请求参数
     */
    private fun transParamInfo(isRefresh: Boolean): Map<String, Any> {
        // For example, a refresh sends pageIndex 1, pageSize 20, the page's tabType, a fresh
        // timestamp in rstMark and any filter params. A later load-more sends the current mPageNum
        // and an empty rstMark.
        return mutableMapOf<String, Any>().apply {
            transParamFilter(this)

            put("pageSize", PAGE_SIZE)
            put("tabType", pageType.getTabType().value)
            put("pageIndex", if (isRefresh) 1 else mPageNum)
            put("rstMark", if (isRefresh) System.currentTimeMillis().toString() else "")
        }
    }

    internal fun transParamFilter(dataMap: MutableMap<String, Any>) {
        // Copies every current filter query entry into dataMap through FilterHelper; both list
        // requests and legoParams use it.
        mBinding.includeContent.filterBarView.getQueryMap().let {
            FilterHelper.addAllQueryParams(it, dataMap)
        }
    }

    /**
     * 显示、隐藏 返回顶部按钮
     * @param visible 是否显示
     */
    internal fun showTopSearchLayoutAnimation(visible: Boolean) {
        // Showing slides the button 57 dp to the left over 500 ms; hiding slides it back to 0.
        val distancePx = AppUtilsHolder.dimens.dpToPx(57f)
        if (visible) {
            // onScrolled calls this on every scroll step, so the flag keeps each animation from
            // restarting until the state flips.
            if (!hasShownAnimation) {
                hasShownAnimation = true

                ObjectAnimator.ofFloat(mBinding.includeContent.ivBackTop, "translationX", 0f, -distancePx.toFloat()).apply {
                    duration = 500
                    start()
                }
            }
        } else {
            if (hasShownAnimation) {
                hasShownAnimation = false

                ObjectAnimator.ofFloat(mBinding.includeContent.ivBackTop, "translationX", -distancePx.toFloat(), 0f).apply {
                    duration = 500
                    start()
                }
            }
        }
    }

    /**
     * 监听刷新列表事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventMainThread(event: MainTabChangeEvent?) {
        // Handles only home-tab events while this page is visible: it scrolls to the top and
        // expands the AppBar, and it starts a pull-to-refresh only when the event asks for one.
        if (event != null && event.mainTab == MainTab.HOME_PAGE && isVisibleToUser()) {
            attachToTop(true)

            if (event.isRefresh) {
                mBinding.ptrFrameLayout.autoRefresh()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventMainThread(event: LoginTypeRequest?) {
        val loginInfo = event?.loginTypeInfo
        // Only a successful login reloads the list, the filters and the ads.
        if (loginInfo != null && loginInfo.isLoginSuccess()) {
            refresh()
        }
    }

    /**
     * 系列筛选的点击埋点
     */
    internal fun trackSeriesFilterClick(params: Map<String, String> = mutableMapOf(), sortId: String?) {
        LegoParamsHelper.trackSortClick("V3515", "201", getFilterSeriesSort(sortId), params)
    }

    /**
     * 根据 sortId 匹配系列筛选对应的埋点项
     */
    private fun getFilterSeriesSort(sortId: String?): ZpmSort? {
        // A null or blank sortId maps to no sort. Otherwise the string is compared with each
        // constant's sortId as text, so "2" matches a constant whose sortId is 2.
        if (sortId.isNullOrBlank()) {
            return null
        }
        return when (sortId) {
            SortConstants.seriesSortFirst.sortId.toString() -> SortConstants.seriesSortFirst
            SortConstants.seriesSortSecond.sortId.toString() -> SortConstants.seriesSortSecond
            SortConstants.seriesSortThird.sortId.toString() -> SortConstants.seriesSortThird
            else -> null
        }
    }

    /**
     * 空列表按钮的点击埋点
     */
    internal fun trackEmptyActionClick() {
        LegoParamsHelper.trackSortClick("V3515", "100", SortConstants.emptyActionSort, legoParams.toMutableMap())
    }

    /**
     * 列表条目的点击埋点
     */
    internal fun trackItemClick(position: Int, sortId: Int, sortName: String) {
        val legoParams = legoParams
        val item = mPeersGoodsAdapter.getItem(position)
        mPeersGoodsAdapter.getLegoParams(legoParams, item, position)
        LegoTracker.trackClick("V3515", "300", sortId, sortName, legoParams.toMutableMap())
    }

    /**
     * 上报页面曝光埋点
     */
    private fun emitLegoPageShow() {
        val isEmpty = mPeersGoodsAdapter.data.isEmpty()
        // legoParams returns a new map, so adding isEmpty and configtext here does not leak into
        // other events.
        val params = legoParams.apply {
            put("isEmpty", BooleanUtils.booleanToString(isEmpty))

            // "true" only when the list is empty and the action view is the one shown.
            put("configtext", BooleanUtils.booleanToString(isEmpty && isEmptyViewAction))
        }

        LegoTracker.trackExposure(this, AreaExposureCommonParams().setSectionId("100").setExtraCustomParams(params))
    }

    /**
     * 按分页要求
     * 1、请求第几页
     * 2、是否加载结束
     * @param hasNext 接口返回的是否有下一页
     * hasNext 不为 false 时页码 + 1
     */
    private fun checkCanLoadMore(hasNext: Boolean?) {
        // Only an explicit false ends paging; true or null advance mPageNum, for example from 1 to
        // 2 after the first page.
        if (hasNext == false) {
            mPeersGoodsAdapter.loadMoreEnd()
        } else {
            mPageNum++
            mPeersGoodsAdapter.loadMoreComplete()
        }
    }

    /**
     * 过滤框操作后，每次上传点击埋点
     */
    internal fun emitLegoFilterClick() {
        val legoParams = legoParams
        // Looks up the value of the filter key that was changed last.
        val lastFilter = mBinding.includeContent.filterBarView.getQueryMap()[mBinding.includeContent.filterBarView.lastQueryKey]
        if (lastFilter != null) {
            val filterMap = mutableMapOf<String, Any>()
            FilterHelper.addQueryParam(mBinding.includeContent.filterBarView.lastQueryKey, lastFilter, filterMap)

            // A value that yields no query param suppresses the whole event; with no value at all,
            // the event is still sent without thisscreen.
            if (filterMap.isEmpty()) {
                return
            }
            legoParams.put("thisscreen", Gson().toJson(filterMap))
        }

        LegoTracker.trackAction("V3515", "200", 0, legoParams.toMutableMap())
    }

    /**
     * 每次页面离开,自动上报埋点数据
     */
    private fun emitLegoPageLeave() {
        // Skips reporting if the timer was never started; the flag reset below makes each visible
        // span report at most once.
        if (!canStartHolderTime) return

        val legoParams: MutableMap<String, String> = legoParams.apply {
            // For example, 12,600 ms of visibility gives 12.6 s, which is sent as "13".
            put("eventduration", getPageHolderTime().toDouble().roundToInt().toString())
        }

        LegoTracker.trackAction("V3515", "500", 0, legoParams.toMutableMap())
        canStartHolderTime = false
    }

    /**
     * 处理商品列表数据
     */
    internal fun initData(goodsItemVo: MineGoodsVo?) {
        // mPageNum still holds the requested page here, since it only advances in checkCanLoadMore
        // below.
        val isFirstPage = mPageNum == 1
        if (isFirstPage) {
            mBinding.ptrFrameLayout.refreshComplete() // 完成下拉刷新
            attachToTop(false)
        }

        goodsItemVo.let {
            // An empty first page clears the list and shows an empty view. An empty later page
            // just ends paging without advancing mPageNum.
            if (it == null || AppUtilsHolder.lists.isEmpty(it.data)) {
                if (mPageNum == 1) {
                    mPeersGoodsAdapter.setNewData(null)
                    setEmptyView()
                } else {
                    mPeersGoodsAdapter.loadMoreEnd()
                }
            } else {
                // Appends only during a load-more that is in progress. Every other case replaces
                // the list and restarts exposure tracking around the swap.
                if (mPeersGoodsAdapter.isLoading && mPageNum != 1) {
                    it.data?.let { data -> mPeersGoodsAdapter.addData(data) }
                } else {
                    rVItemExposureListener?.reset()
                    mPeersGoodsAdapter.setNewData(it.data)
                    // Re-enabled after the new data is set, so exposure reporting starts with the
                    // fresh rows.
                    rVItemExposureListener?.ready = true
                }

                // Runs only for non-empty results, so empty pages never advance mPageNum.
                checkCanLoadMore(it.hasNext)
            }
        }

        // Page exposure is reported once per first-page load, after the adapter holds the data, so
        // isEmpty reflects the new list.
        if (isFirstPage) {
            emitLegoPageShow()
        }
        refreshFilterBarVisible()
    }

    /**
     * 滚动到列表顶部
     */
    private fun attachToTop(smooth: Boolean) {
        if (smooth) {
            mBinding.includeContent.rvContent.smoothScrollToPosition(0)
        } else {
            mBinding.includeContent.rvContent.scrollToPosition(0)
        }

        // Also expands the AppBar so the banner and filter bar come back into view.
        mBinding.includeContent.appBar.setExpanded(true, smooth)
    }
}
