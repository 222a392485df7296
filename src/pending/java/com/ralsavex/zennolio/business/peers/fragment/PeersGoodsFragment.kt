/*
 * Shows a paged list of goods under a filter bar, with pull-to-refresh, a banner ad and stay-time
 * tracking. onCreateView wires the listeners, LiveData observers and Rx subscriptions, then runs
 * the first reset load. loadGoods turns the filter bar's queryMap into a JSON query through
 * appendFilterParams and putFilterParam and hands it to PeersViewModel; results come back through
 * the observers. Paging state lives in rstMark and the companion pageIndex, which every instance
 * of the class shares. Visibility callbacks and onResume start the stay timer, and onPause or
 * hiding reports it once through reportStayDuration.
 */
package com.ralsavex.zennolio.business.peers.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ad.AdViewHelper
import com.ralsavex.zennolio.business.base.activity.MainViewModel
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.zennolio.business.peers.adapter.PeersGoodsAdapter
import com.ralsavex.zennolio.business.peers.viewmodel.PeersViewModel
import com.ralsavex.zennolio.business.peers.vo.PeersSkuInfoVo
import com.ralsavex.zennolio.common.uilib.filter.view.FilterBarViewModel
import com.ralsavex.zennolio.common.uilib.filter.vo.CommodityPriceVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo
import com.ralsavex.zennolio.common.uilib.filter.vo.SFVo
import com.ralsavex.zennolio.databinding.FragmentPeersGoodsBinding
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.userpermission.interfaces.UserPermissionListCallback
import com.ralsavex.zennolio.view.RVItemExposureListener
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout
import com.ralsavex.zpm.ZPMPage
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject
import shared.module.app.VisibilityListener
import shared.module.app.ad.AdTracker
import shared.module.app.feature.peers.event.EventRefresh
import shared.module.app.feature.peers.listener.ActionObserver
import shared.module.app.feature.peers.listener.AppBarListener
import shared.module.app.feature.peers.listener.ChildClickListener
import shared.module.app.feature.peers.listener.DataObserver
import shared.module.app.feature.peers.listener.EmptyObserver
import shared.module.app.feature.peers.listener.ExposureCallback
import shared.module.app.feature.peers.listener.FilterActionListener
import shared.module.app.feature.peers.listener.FilterPanelListener
import shared.module.app.feature.peers.listener.FilterSubscriber
import shared.module.app.feature.peers.listener.ItemClickListener
import shared.module.app.feature.peers.listener.LoadMoreListener
import shared.module.app.feature.peers.listener.RefreshClickListener
import shared.module.app.feature.peers.listener.ToastObserver
import shared.module.app.member.MemberFlags
import shared.module.app.permission.PermissionChecker
import shared.module.app.ptr.PtrHandler
import shared.module.app.ptr.PtrViewHelper
import shared.module.app.ptr.RecyclerScrollChecker
import shared.module.app.widget.loadmore.LoadMoreFooterView
import shared.module.bus.core.register.BusTracker
import shared.module.trace.action.ActionTracker
import shared.module.ui.tools.display.DensityHelper
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * The page id here is the same "V3515" passed to every ActionTracker call below.
 */
@ZPMPage(id = "V3515", level = 0)
class PeersGoodsFragment : HeroBaseFragment(), VisibilityListener {

    /**
     * Scoped to the hosting activity, so it shares state with other fragments there; it yields
     * null if the fragment has no activity when first read.
     */
    private val viewModelLazy = lazy {
            activity?.run {
                ViewModelProvider(this).get(PeersViewModel::class.java)
            }
        }
    internal val viewModel: PeersViewModel? by viewModelLazy
    private val mainViewModelLazy = lazy {
            ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        }
    /**
     * Scoped to this fragment, unlike the two view models above.
     */
    private val filterViewModelLazy = lazy {
            ViewModelProvider(this).get(FilterBarViewModel::class.java)
        }
    internal var hasLoaded = false
    /** 是否对用户可见，由 onVisibilityChanged() 更新  */
    private var visibleToUser = true
    private var startTime: Long = 0
    private var durationTracking = false
    private var _binding: FragmentPeersGoodsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null there.
     */
    internal val binding: FragmentPeersGoodsBinding
        get() = _binding!!
    private var exposureListener: RVItemExposureListener? = null
    private val adapterLazy = lazy(PeersGoodsFragmentMPeersGoodsAdapterClosure2)
    internal val adapter by adapterLazy

    internal var pendingFlag = false

    /** 偏移量，为 0 时才允许下拉刷新  */
    internal var scrollOffset = 0
    private var filterSubscription: Subscription? = null

    private var paused = true
    /**
     * Feeds the throttled action stream built in onCreateView and is completed in onDestroy.
     */
    internal val actionSubject: PublishSubject<Unit> = PublishSubject.create()
    private var actionSubscription: Subscription? = null
    /**
     * Set to a new timestamp on each reset load and sent with every page request until the next
     * reset.
     */
    private var rstMark = ""

    /**
     * 滚动回顶部
     */
    private fun scrollToTop() {
        // Scrolling the list alone leaves the collapsed app bar hidden, so it is expanded too and
        // the top of the page becomes visible.
        binding.includeContent.rvContent.smoothScrollToPosition(0)
        binding.includeContent.appBarLayout.setExpanded(true, true)
    }

    override fun onDestroy() {
        filterSubscription?.unsubscribe()
        actionSubscription?.unsubscribe()
        // Completing the subject ends the stream for good, so no emission reaches ActionObserver
        // after destruction.
        actionSubject.onCompleted()
        super.onDestroy()
        BusTracker.unregister(this)
    }

    /**
     * 上报时长数据
     */
    private fun reportStayDuration() {
        // For example, 2,600 ms gives 2.6, which rounds to "3".
        val durationParam = mutableMapOf<String, String>()
        // Milliseconds are converted to seconds and rounded to the nearest whole second.
        val timeDuration = (System.currentTimeMillis() - startTime) / 1000.0
        val duration = timeDuration.toDouble().roundToInt().toString()
        durationParam["eventduration"] = duration
        ActionTracker.trackEvent("V3515", "500", 0, durationParam.toMutableMap())
        // Clearing the flag means a later onPause or hide does not report the same interval a
        // second time.
        durationTracking = false
    }

    private fun observeLiveData() {
        viewModel?.bindLifecycle(viewLifecycleOwner)
    }

    private fun requestRecommend() {
        viewModel?.requestRecommend(this, "5")
    }

    /**
     * screenparam holds the current filter as JSON, built into a new map, and membertype is "1"
     * for members and "0" otherwise.
     */
    private fun buildExtraParams(): Map<String, String> {
        val extraParams = mutableMapOf<String, String>()
        extraParams["screenparam"] = Gson().toJson(appendFilterParams(mutableMapOf()))
        extraParams["membertype"] = if (MemberFlags.isMember) "1" else "0"
        return extraParams
    }

    /**
     * 加载商品
     *
     * @param reset true-重置，false-追加加载
     */
    internal fun loadGoods(reset: Boolean) {
        // Requests a page of 20 goods with tabType 6, merged with the current filter fields from
        // the filter bar.
        val param = mutableMapOf<String, Any>()
        if (reset) {
            rstMark = System.currentTimeMillis().toString() + ""
        }
        appendFilterParams(param)
        param["pageSize"] = 20
        param["tabType"] = 6
        // A load-more increments the shared pageIndex before using it, so from page 1 the request
        // asks for page 2; a reset always asks for page 1.
        param["pageIndex"] = if (reset) 1 else ++pageIndex
        param["rstMark"] = rstMark
        val queryParam = Gson().toJson(param)
        if (reset) {
            setLoading(true)
            pageIndex = 1
            viewModel?.requestGoods(this, queryParam)
        } else {
            // Only load-more goes through the permission check; when it is denied the adapter
            // marks loading as finished and no request is sent.
            PermissionChecker.checkPermission(
                this,
                UserPermissionSceneCode.BROWSE_COMMODITIES,
                object : UserPermissionListCallback(adapter) {
                    override fun onGranted() {
                        viewModel?.requestGoods(this@PeersGoodsFragment, queryParam)
                    }

                    override fun onDenied() {
                        adapter.loadMoreEnd()
                    }
                }
            )
        }
    }

    /**
     * Resets exposure tracking and the filter bar before reloading, so the reset load is built
     * from the filter bar after its reset.
     */
    internal fun onRefresh() {
        exposureListener?.reset()
        binding.includeContent.filterBar.reset()
        loadGoods(true)
        requestRecommend()
        observeLiveData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPeersGoodsBinding.inflate(
            inflater,
            container,
            false
        )
        BusTracker.register(this)
        AdTracker.register(this)
        // PtrRefreshHandler decides when a pull may start and calls onRefresh when it does.
        binding.ptrLayout.setupHeader(
            PtrViewHelper.createHeader(binding.ptrLayout)
        ).ptrHandler = PtrRefreshHandler()
        binding.includeContent.appBarLayout.targetElevation = 0f
        binding.includeContent.appBarLayout.addOnOffsetChangedListener(AppBarListener(this))
        binding.includeContent.filterBar.setOnFilterActionListener(FilterActionListener(this))
        binding.includeContent.rvContent.layoutManager = LinearLayoutManager(context)
        val density = DensityHelper.converter
        binding.includeContent.rvContent.addItemDecoration(
            DividerItemDecoration(requireContext(), R.color.RGB_F7F6F6, density.dp2px(10f), density.dp2px(0f))
        )
        binding.includeContent.reloadView.setOnClickListener(RefreshClickListener(this))
        // This scroll listener is added before the adapter is attached.
        binding.includeContent.rvContent.addOnScrollListener(PeersGoodsFragmentInitViewClosure4(this))
        // The adapter is created lazily on first access here.
        binding.includeContent.rvContent.adapter = adapter
        adapter.setLoadMoreView(LoadMoreFooterView())
        adapter.setOnLoadMoreListener(LoadMoreListener(this), binding.includeContent.rvContent)
        adapter.onItemChildClickListener = ChildClickListener(
            this
        )
        adapter.onItemClickListener = ItemClickListener(
            this
        )

        viewModel?.errorEvent?.observe(viewLifecycleOwner, ToastObserver(this))
        viewModel?.goodsEvent?.observe(viewLifecycleOwner, DataObserver(this))
        viewModel?.emptyEvent?.observe(viewLifecycleOwner, EmptyObserver(this))
        viewModel?.adLiveData?.observe(
            viewLifecycleOwner,
            PeersGoodsFragmentSamAndroidxLifecycleObserverClosure0(PeersGoodsFragmentInitEventClosure4(this))
        )
        // throttleFirst passes only the first action in each 500 ms window; taps at 0, 200 and 600
        // ms let through the ones at 0 and 600.
        actionSubscription = actionSubject.throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(ActionObserver(PeersGoodsFragmentObserverActionClosure(this)))
            .subscribe()
        binding.includeContent.filterBar.panelListener = FilterPanelListener(this)
        // The filter subscription is kept so that onDestroyView and onDestroy can unsubscribe it.
        filterSubscription = filterViewModelLazy.value?.filterEvents?.subscribe(
            FilterSubscriber(
                PeersGoodsFragmentInitEventClosure6(
                    this
                )
            )
        )

        // The first reset load runs here, after every observer and listener is in place to receive
        // its results.
        loadGoods(true)
        requestRecommend()
        observeLiveData()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        // Both subscriptions are cancelled here as well as in onDestroy, so they stop with the
        // view.
        filterSubscription?.unsubscribe()
        actionSubscription?.unsubscribe()
        exposureListener = null
        super.onDestroyView()
        // Cleared after super so that view teardown can still reach the binding; from here on,
        // hideBanner does nothing.
        _binding = null
    }

    @Keep
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onEventMainThread(e: EventRefresh?) {
        // Acts only on type 1 events and only while resumed; a paused fragment ignores them.
        if (e != null && e.type == 1 && paused.not()) {
            scrollToTop()
            // 刷新
            if (e.needRefresh) {
                // autoRefresh triggers the pull-to-refresh path, which ends in
                // PtrRefreshHandler.onRefreshBegin.
                binding.ptrLayout.autoRefresh()
            }
        }
    }

    /**
     * 供外部调用的显隐切换接口
     */
    override fun onVisibilityChanged(visible: Boolean) {
        visibleToUser = visible
        // isVisible is the fragment's own state and visible is the caller's flag; both must hold
        // to start timing and show the banner.
        if (isVisible && visible) {
            onShownToUser()
            loadBannerAd()
            showBanner()
        } else {
            // durationTracking guards the report, so hiding twice reports only once.
            if (durationTracking) {
                reportStayDuration()
            }
            hideBanner()
        }
    }

    /**
     * 开始计时并通知主页面当前为商品页
     */
    private fun onShownToUser() {
        startTime = System.currentTimeMillis()
        durationTracking = true
        // Tells the shared activity view model that the goods page is current.
        mainViewModelLazy.value.updateCurrentPage("goods")
    }

    override fun onPause() {
        super.onPause()
        // Marks the fragment paused, so onEventMainThread ignores refresh events until the next
        // onResume.
        paused = true
        // Reports only if timing was started, measured from startTime.
        if (visibleToUser && durationTracking) {
            reportStayDuration()
        }
        hideBanner()
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // The null check comes first because requireParentFragment throws when there is no parent,
        // so a fragment with no parent never starts timing here.
        if (parentFragment != null && requireParentFragment().isVisible && isVisible) {
            onShownToUser()
            loadBannerAd()
            showBanner()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here, once the view exists, and dropped in onDestroyView; onRefresh resets it
        // before a reload.
        exposureListener = RVItemExposureListener(
            binding.includeContent.rvContent,
            ExposureCallback(this)
        )
    }

    /**
     * 用户卡片点击，校验权限
     */
    internal fun onUserCardClick(itemVo: MineGoodsItemVo) {
        PermissionChecker.checkPermission(
            this,
            UserPermissionSceneCode.BROWSE_COMMODITIES_CLICK_USER_CARD,
            PermissionGrantListener(
                itemVo,
                this
            )
        )
    }

    /**
     * 下拉刷新相关
     */
    private inner class PtrRefreshHandler : PtrHandler() {
        override fun onRefreshBegin(frame: PtrFrameLayout) {
            this@PeersGoodsFragment.onRefresh()
        }

        /**
         * A pull is allowed only when the filter panel is closed, the list is at its top and the
         * app bar offset is 0; any of these failing blocks it.
         */
        override fun checkCanDoRefresh(subViews: ArrayList<View>, x: Float, y: Float, startX: Float, startY: Float): Boolean {
            return !binding.includeContent.filterBar.isPanelShowing()
                    && RecyclerScrollChecker.isScrolledToTop(binding.includeContent.rvContent)
                    && scrollOffset == 0
        }
    }

    companion object {
        /**
         * Declared in the companion object, so it is one value for every instance of the class
         * rather than one per fragment.
         */
        private var pageIndex = 1
    }

    private fun hideBanner() {
        // Uses _binding rather than binding, so calls after onDestroyView do nothing instead of
        // throwing.
        _binding?.let { AdViewHelper.stopBanner(it.includeContent.bannerAd) }
    }

    private fun loadBannerAd() {
        // Binds whatever ad value the LiveData holds right now, which may be null before the ad
        // observer has received data.
        AdViewHelper.bindBannerAd(this, viewModel?.adLiveData?.value, binding.includeContent.bannerAd, "600", "700")
    }

    private fun showBanner() {
        AdViewHelper.startBanner(binding.includeContent.bannerAd)
    }

    internal fun reportItemClick(position: Int, sequenceCol: Int, sequenceRow: String) {
        val extra = buildExtraParams()
        // The cast throws if the item at this position is not a MineGoodsItemVo.
        val tagVo: MineGoodsItemVo = adapter.data[position] as MineGoodsItemVo
        adapter.appendTrackParams(extra, tagVo, position)
        ActionTracker.trackItemClick("V3515", "300", sequenceCol, sequenceRow, extra.toMutableMap())
    }

    private fun appendFilterParams(params: MutableMap<String, Any>): Map<String, Any> {
        // Both the map and each of its keys and values are forced non-null, so a null anywhere
        // throws.
        val filterMap = binding.includeContent.filterBar.queryMap!!
        for ((key, value) in filterMap) {
            putFilterParam(key!!, value!!, params)
        }
        // Returns the same map it was given, now holding the filter fields.
        return params
    }

    /**
     * Known filter value types are split into separate request fields, and any other value is
     * stored under its own filterKey unchanged.
     */
    private fun putFilterParam(filterKey: String, value: Any, param: MutableMap<String, Any>) {
        if (value is PanGuSearchBackVo) {
            if (value.brandId.isNullOrEmpty().not()) {
                // For a search result, brandId and cateId are added only when non-empty, and
                // models goes out as modelId only when it has entries.
                param["brandId"] = value.brandId!!
            }
            if (value.cateId.isNullOrEmpty().not()) {
                param["cateId"] = value.cateId!!
            }
            if (value.models.isEmpty().not()) {
                param["modelId"] = value.models
            }
        } else if (value is SFVo) {
            if (value.otherLabelList != null) {
                // Each label group becomes a list of its value ids under that group's idParamKey;
                // groups that share a key overwrite each other.
                for (labelItem in value.otherLabelList!!) {
                    val otherLabelIdList: MutableList<String?> = ArrayList()
                    for (labelValueItem in labelItem.valueList) {
                        otherLabelIdList.add(labelValueItem.id)
                    }
                    param[labelItem.idParamKey] = otherLabelIdList
                }
            }
            if (value.skuList.isEmpty().not()) {
                // For example, one sku "a" with values "x" and "y" yields skuParams =
                // [PeersSkuInfoVo("a", ["x","y"])].
                val skuArray: MutableList<PeersSkuInfoVo> = ArrayList()
                for (skuItem in value.skuList) {
                    val skuIds: MutableList<String> = ArrayList()
                    for (skuValueItem in skuItem.valueList) {
                        skuIds.add(skuValueItem.id)
                    }
                    skuArray.add(PeersSkuInfoVo(skuItem.id, skuIds))
                }
                param["skuParams"] = skuArray
            }
        } else if (value is CommodityPriceVo) {
            // Only the second part of each price bound is sent, and only when it is non-empty; an
            // open bound leaves its key out.
            if (value.minPrice?.second.isNullOrEmpty().not()) {
                param["minPrice"] = value.minPrice?.second ?: ""
            }
            if (value.maxPrice?.second.isNullOrEmpty().not()) {
                param["maxPrice"] = value.maxPrice?.second ?: ""
            }
        } else {
            param[filterKey] = value
        }
    }

}
