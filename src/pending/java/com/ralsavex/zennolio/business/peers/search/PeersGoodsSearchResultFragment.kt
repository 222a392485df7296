/*
 * Shows a paged list of goods for one search word, with a filter bar, a banner or tile advert and
 * pull-to-refresh. Filter choices from the filter bar are flattened into a request map, turned
 * into JSON with Gson and passed to the activity-scoped PeersViewModel. The view model's LiveData
 * events (results, adverts, errors, load state and scroll-to-top) are observed against the view
 * lifecycle and routed back into the fragment through listener objects. onCreateView wires the
 * views, then runs the first page load, the advert request and the member-state load, and every
 * pull-to-refresh repeats those three calls. pageIndex and rstMark carry paging state from a
 * refresh to the load-more calls that follow it.
 */
package com.ralsavex.zennolio.business.peers.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ad.AdViewHelper
import com.ralsavex.zennolio.ad.vo.AdvertisementGroupVo
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.zennolio.business.peers.adapter.PeersGoodsAdapter
import com.ralsavex.zennolio.business.peers.viewmodel.PeersViewModel
import com.ralsavex.zennolio.business.peers.vo.PeersSkuInfoVo
import com.ralsavex.zennolio.common.uilib.filter.vo.CommodityPriceVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo
import com.ralsavex.zennolio.common.uilib.filter.vo.SFVo
import com.ralsavex.zennolio.databinding.ActivityPeersSearchResultBinding
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.userpermission.interfaces.UserPermissionListCallback
import com.ralsavex.zennolio.view.RVItemExposureListener
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout
import com.ralsavex.zpm.buz.AreaExposureCommonParams
import com.ralsavex.zzrouter.annotation.RouteParam
import app.core.main.account.MemberState
import app.core.main.advert.AdTracker
import app.core.main.feature.peers.search.AppBarOffsetListener
import app.core.main.feature.peers.search.FilterActionListener
import app.core.main.feature.peers.search.FragmentEventObserver
import app.core.main.feature.peers.search.ItemClickListener
import app.core.main.feature.peers.search.LiveDataObserver
import app.core.main.feature.peers.search.SearchEditClickListener
import app.core.main.feature.peers.search.BackTopClickListener
import app.core.main.feature.peers.search.BackClickListener
import app.core.main.feature.peers.search.FilterStateChangeListener
import app.core.main.feature.peers.search.ObserverActionListener
import app.core.main.feature.peers.search.LoadMoreListener
import app.core.main.feature.peers.search.ItemChildClickListener
import app.core.main.feature.peers.search.SingleEventObserver
import app.core.main.feature.peers.search.ExposureCallback
import app.core.main.widget.loading.LoadMoreFooterView
import app.core.main.refresh.RefreshViewHelper
import com.ralsavex.zennolio.business.peers.search.RefreshHandler
import app.core.main.refresh.RecyclerScrollChecker
import app.core.main.permission.PermissionChecker
import app.core.uikit.util.device.StatusBarConfig
import app.core.uikit.util.device.BarStyleHolder
import app.core.track.exposure.ActionTracker
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * binding is assigned in onCreateView, so any read of requireBinding before that throws a
 * NullPointerException from the !! operator.
 */
@RouteParam
class PeersGoodsSearchResultFragment : HeroBaseFragment() {

    /**
     * Owned by this instance of the fragment, so other instances never move its page counter.
     */
    private var pageIndex = 1

    var binding: ActivityPeersSearchResultBinding? = null
    internal val requireBinding get() = binding!!

    /**
     * The adapter is built on first access, which comes when the list is wired in onCreateView,
     * and the same instance is reused for later reads.
     */
    val adapterLazy = lazy<PeersGoodsAdapter>(PeersGoodsSearchResultFragmentMPeersGoodsAdapterClosure2)
    internal val goodsAdapter get() = adapterLazy.value

    /**
     * Scoped to the host activity, so every fragment of that activity that asks ViewModelProvider
     * for PeersViewModel shares one instance and its events. It yields null when no activity is
     * attached, and every call site uses ?. so those calls are then skipped.
     */
    val viewModelLazy = lazy {
        activity?.let {
            ViewModelProvider(it).get(PeersViewModel::class.java)
        }
    }
    internal val peersViewModel get() = viewModelLazy.value

    @RouteParam(name = "searchWord")
    internal val mKeyWord = ""

    @RouteParam(name = "searchId")
    internal val mSearchID = ""
    /**
     * Set to a timestamp string on each refresh and sent unchanged with each load-more, so all
     * pages fetched after one refresh carry the same mark.
     */
    var rstMark = ""

    /**
     * checkCanDoRefresh allows a pull-to-refresh only while this is exactly 0.
     */
    var verticalOffset = 0

    /**
     * Stamped in onResume and read in onPause to work out how long the page was visible.
     */
    var resumeTimeMillis = 0L

    var refreshing = false
    var pending = false
    val observerSubject = p.p.a.r<Unit>()
    var subscription: p.h_2? = null

    /**
     * Created in onViewCreated and cleared at the start of each pull-to-refresh, so items in the
     * new result set are reported again.
     */
    var exposureListener: RVItemExposureListener? = null

    /**
     * Hands the banner, tile and spacer containers, the advert scene code, two fixed codes and the
     * search word to AdViewHelper, which fills or hides the advert area.
     */
    internal fun bindBannerAd(vo: AdvertisementGroupVo?) {
        AdViewHelper.refreshBannerTileView(
            this,
            vo,
            requireBinding.includeContent.bannerAd,
            requireBinding.includeContent.tileAd,
            requireBinding.includeContent.layoutSpaceAd,
            UserPermissionSceneCode.BROWSE_COMMODITIES_ADVERTISEMENT_BANNER,
            "600",
            "700",
            mKeyWord
        )
    }

    /**
     * Called from the errorEvent observer with the error text. The empty layout is installed on
     * the adapter before its text and icon are looked up, because both lookups read the view that
     * setEmptyView puts in place.
     */
    private fun showEmptyView(data: String) {
        showLoading(false)
        goodsAdapter.setEmptyView(
            R.layout.empty_trade_frag,
            requireBinding.includeContent.rvContent
        )
        goodsAdapter.emptyView.findViewById<AppCompatTextView>(R.id.tv_desc).text =
            data
        goodsAdapter.emptyView
            .findViewById<AppCompatImageView>(R.id.iv_desc)
            .setImageResource(R.drawable.icon_error_net)
        // The empty state is reported as an area exposure under section 500, with the same search
        // word, search id and member flag used in click tracking.
        AreaExposureCommonParams().apply {
            setSectionId("500")
            setExtraCustomParams(mutableMapOf<String, String>().apply {
                put("keyWord", mKeyWord)
                put("searchId", mSearchID)
                put("search_source", "2")
                put("search_from", "xkh_tuijian")
                put("membertype", if (MemberState.isMember) "1" else "0")
            })
        }.let {
            ActionTracker.trackAreaExposure(this, it)
        }
    }

    /**
     * The list and the app bar scroll separately, so both are reset: the list to its first item
     * and the app bar to fully expanded, with animation.
     */
    fun scrollToTop() {
        requireBinding.includeContent.rvContent.smoothScrollToPosition(0)
        requireBinding.includeContent.appBarLayout.setExpanded(true, true)
    }

    /**
     * Passes the view lifecycle owner, so this must only run while a view exists, as it does in
     * onCreateView and on pull-to-refresh.
     */
    internal fun bindLifecycle() {
        peersViewModel?.loadMemberState(viewLifecycleOwner)
    }

    /**
     * The advert comes back through advertisementEvent, which is observed in onCreateView.
     */
    internal fun requestRecommend() {
        peersViewModel?.requestAdvertisement(this, "5")
    }

    /**
     * Builds the shared click-tracking map in insertion order. screenparam holds the current
     * filters as one JSON string, for example {"brandId":"12","minPrice":"100"} when a brand and a
     * minimum price are set.
     */
    fun buildTrackParams(): Map<String, String> {
        val resultMap = LinkedHashMap<String, String>()
        resultMap["searchId"] = mSearchID
        resultMap["keyWord"] = mKeyWord
        resultMap["screenparam"] = LinkedHashMap<String, Any>().apply {
            appendFilterParams(this)
        }.let {
            Gson().toJson(it)
        }
        resultMap["membertype"] = if (MemberState.isMember) "1" else "0"
        return resultMap
    }

    /**
     * The request JSON is built before the permission check, so the page number in it is fixed
     * when loadPage is called. Trace: after a refresh pageIndex is 1, a load-more sends 2 and,
     * once the permission is granted, sets pageIndex to 2, so the next load-more sends 3. When the
     * permission is denied, pageIndex stays the same and loadMoreEnd stops the load-more footer.
     */
    internal fun loadPage(
        isRefresh: Boolean
    ) {
        mutableMapOf<String, Any>().apply {
            if (isRefresh) {
                rstMark = System.currentTimeMillis().toString()
            }
            appendFilterParams(this)
            put("pageSize", 20)
            put("tabType", 6)
            // A refresh always asks for page 1. Load-more asks for the page after the
            // pageIndex, which advances once that request is sent.
            put("pageIndex", if (isRefresh) 1 else pageIndex + 1)
            put("rstMark", rstMark)
            put("searchWord", mKeyWord)
        }.let {
            Gson().toJson(it)
        }.let {
            if (isRefresh) {
                // The loading overlay appears only when the pull header isn't already showing its
                // own refresh indicator, so the two are never shown together.
                if (!requireBinding.ptrFrameLayout.isRefreshing()) {
                    showLoading(true)
                }
                // Reset before the request is sent, so the first load-more after any refresh asks
                // for page 2.
                pageIndex = 1
                peersViewModel?.searchGoods(this, it)
            } else {
                object : UserPermissionListCallback(goodsAdapter) {
                    override fun onPermissionDenied() {
                        goodsAdapter.loadMoreEnd()
                    }

                    override fun onPermissionGranted() {
                        pageIndex++
                        peersViewModel?.searchGoods(this@PeersGoodsSearchResultFragment, it)
                    }
                }.apply {
                    PermissionChecker.checkPermission(
                        this@PeersGoodsSearchResultFragment,
                        UserPermissionSceneCode.BROWSE_COMMODITIES,
                        this
                    )
                }
            }
        }
    }

    /**
     * The tapped item goes to UserCardCallback, which receives the result of the permission check
     * for the click-user-card scene.
     */
    fun openUserCard(vo: MineGoodsItemVo?) {
        PermissionChecker.checkPermission(
            this,
            UserPermissionSceneCode.BROWSE_COMMODITIES_CLICK_USER_CARD,
            UserCardCallback(vo, this)
        )
    }

    /**
     * Paired with stopBanner: onResume starts autoplay and onPause stops it.
     */
    fun startBanner() {
        AdViewHelper.startAutoPlay(requireBinding.includeContent.bannerAd)
    }

    fun stopBanner() {
        AdViewHelper.stopAutoPlay(requireBinding.includeContent.bannerAd)
    }

    /**
     * position must index goodsAdapter.data and point at a MineGoodsItemVo, otherwise the lookup
     * or the cast throws. The adapter adds item-specific fields for that row before the click is
     * sent under page H9642, section 300.
     */
    fun trackGoodsClick(position: Int, sortId: Int, sortName: String) {
        val params = buildTrackParams()
        val entity = goodsAdapter.data[position] as MineGoodsItemVo
        goodsAdapter.putTrackingParams(
            params,
            entity,
            position
        )
        ActionTracker.trackClick(
            "H9642",
            "300",
            sortId,
            sortName,
            params.toMutableMap()
        )
    }

    /**
     * Fails with a NullPointerException if the filter bar's queryMap, or any key or value in it,
     * is null. It returns the map it was given, so callers can chain or reuse it.
     */
    fun appendFilterParams(
        params: MutableMap<String, Any>
    ): MutableMap<String, Any> {
        requireBinding.includeContent.filterBarView.queryMap!!.forEach {
            putFilterValue(it.key!!, it.value!!, params)
        }
        return params
    }

    /**
     * Known filter types are expanded into several request keys and their own key is dropped. Any
     * other value is stored as-is under its key. A later entry that writes the same key replaces
     * the earlier one.
     */
    fun putFilterValue(key: String, value: Any, params: MutableMap<String, Any>) {
        when (value) {
            is PanGuSearchBackVo -> {
                // Brand, category and model are each added only when present, so an unused part of
                // the filter sends no key at all.
                if (!value.brandId.isNullOrEmpty()) {
                    params["brandId"] = value.brandId!!
                }
                if (!value.cateId.isNullOrEmpty()) {
                    params["cateId"] = value.cateId!!
                }
                if (value.models.isNotEmpty()) {
                    params["modelId"] = value.models
                }
            }
            is SFVo -> {
                // Each label group becomes a list of value ids under its own parameter key. For
                // example, a group keyed "color" with chosen values of id 3 and id 5 gives
                // params["color"] = [3, 5].
                if (value.otherLabelList != null) {
                    value.otherLabelList.forEach {
                        val list = ArrayList<Any>()
                        it.valueList.forEach { item ->
                            list.add(item.id)
                        }
                        params[it.idParamKey] = list
                    }
                }
                // Each SKU attribute becomes a PeersSkuInfoVo that pairs the attribute id with the
                // ids of its chosen values, and all of them are sent together as skuParams.
                if (value.skuList.isNotEmpty()) {
                    mutableListOf<PeersSkuInfoVo>().apply {
                        value.skuList.forEach {
                            add(
                                PeersSkuInfoVo(
                                    it.id,
                                    it.valueList.map { item ->
                                        item.id
                                    })
                            )
                        }
                    }.let {
                        params["skuParams"] = it
                    }
                }
            }
            is CommodityPriceVo -> {
                // Only the second part of each price pair is sent, and only when it is non-empty,
                // so a price range with one open end sends a single bound.
                if (!value.minPrice?.second.isNullOrEmpty()) {
                    params["minPrice"] = value.minPrice?.second ?: ""
                }
                if (!value.maxPrice?.second.isNullOrEmpty()) {
                    params["maxPrice"] = value.maxPrice?.second ?: ""
                }
            }
            else -> {
                params[key] = value
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is newly inflated on each call, so the status-bar height added to the top
        // padding below is applied once per view and never builds up.
        binding = ActivityPeersSearchResultBinding.inflate(inflater, container, false)
        AdTracker.attach(this)
        val statusBarHeight =
            (BarStyleHolder.statusBar as StatusBarConfig).getStatusBarHeight()
        requireBinding.layoutRoot.setPadding(
            requireBinding.layoutRoot.paddingLeft,
            requireBinding.layoutRoot.paddingTop + statusBarHeight,
            requireBinding.layoutRoot.paddingRight,
            requireBinding.layoutRoot.paddingBottom
        )
        requireBinding.includeContent.backTopImage.setOnClickListener(BackTopClickListener(this))
        requireBinding.includeContent.rvContent.addOnScrollListener(
            PeersGoodsSearchResultFragmentInitViewClosure2(this)
        )
        requireBinding.back.setOnClickListener(BackClickListener(this))
        requireBinding.searchEdit.setOnClickListener(SearchEditClickListener(this))
        // The refresh handler repeats the three start-up calls, after clearing exposure records
        // and closing the filter bar so the new results are measured and shown with the filter
        // closed.
        requireBinding.ptrFrameLayout.setHeaderView(RefreshViewHelper.createHeader(requireBinding.ptrFrameLayout)).ptrListener =
            object : RefreshHandler() {
                override fun onRefreshBegin(frame: PtrFrameLayout) {
                    exposureListener?.resetExposure()
                    requireBinding.includeContent.filterBarView.collapse()
                    loadPage(true)
                    requestRecommend()
                    bindLifecycle()
                }

                override fun checkCanDoRefresh(content: ArrayList<View>, startX: Float, startY: Float, endX: Float, endY: Float): Boolean {
                    // Pull to refresh only with the filter closed and the list at its top
                    return !requireBinding.includeContent.filterBarView.isExpanded() &&
                            RecyclerScrollChecker.isAtTop(requireBinding.includeContent.rvContent) &&
                            verticalOffset == 0
                }
            }
        // Removing the app bar's target elevation keeps it flat against the list when it
        // collapses.
        requireBinding.includeContent.appBarLayout.targetElevation = 0f
        requireBinding.includeContent.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this))
        requireBinding.includeContent.filterBarView.setOnFilterActionListener(
            FilterActionListener(this)
        )
        requireBinding.includeContent.rvContent.layoutManager = LinearLayoutManager(context)
        // Inserts a 10 dp divider in the given colour between list rows.
        requireBinding.includeContent.rvContent.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                R.color.RGB_F7F6F6,
                BarStyleHolder.density.dp2px(10f),
                BarStyleHolder.density.dp2px(0f)
            )
        )

        // The search box only displays the current word, and a tap on it is handled by
        // SearchEditClickListener.
        requireBinding.searchEdit.setText(mKeyWord)
        requireBinding.includeContent.rvContent.adapter = goodsAdapter
        goodsAdapter.setLoadMoreView(LoadMoreFooterView())
        // Load-more is attached to rvContent, so the next page is requested when the list reaches
        // its end, and the requests go through loadPage(false).
        goodsAdapter.setOnLoadMoreListener(LoadMoreListener(this), requireBinding.includeContent.rvContent)
        goodsAdapter.setOnItemChildClickListener(ItemChildClickListener(this))
        goodsAdapter.setOnItemClickListener(ItemClickListener(this))

        // Load-more requests are debounced by 500 ms and delivered on the main thread
        subscription = observerSubject
            .f(
                p.k.a.m_2(
                    500L,
                    TimeUnit.MILLISECONDS,
                    p.o.a.a()
                )
            )
            .h(p.i.c.a.a())
            .b(ObserverActionListener(PeersGoodsSearchResultFragmentObserverActionClosure(this)))
            .i()

        // The observers below are bound to viewLifecycleOwner, so they are removed when the view
        // is destroyed and added again when it is recreated.
        requireBinding.includeContent.filterBarView.filterStateListener = FilterStateChangeListener(this)
        peersViewModel?.searchResultEvent?.observe(
            viewLifecycleOwner, LiveDataObserver(this)
        )
        peersViewModel?.advertisementEvent?.observe(
            viewLifecycleOwner,
            SingleEventObserver(this)
        )
        // Any error message from the view model replaces the list with the network-error empty
        // state.
        peersViewModel?.errorEvent?.observe(viewLifecycleOwner, Observer<String> { data ->
            showEmptyView(data)
        })
        peersViewModel?.loadStateEvent?.observe(
            viewLifecycleOwner,
            FragmentEventObserver(this)
        )
        peersViewModel?.scrollTopData?.observe(
            viewLifecycleOwner,
            PeersGoodsSearchResultFragmentSamAndroidxLifecycleObserverClosure0(
                PeersGoodsSearchResultFragmentInitEventClosure6(this)
            )
        )
        // Same sequence as a pull-to-refresh: load the first page, request the advert and load the
        // member state.
        loadPage(true)
        requestRecommend()
        bindLifecycle()
        return requireBinding.root
    }

    /**
     * Sends one page event per visit, under page H9642 and section 100, holding the time visible
     * in whole seconds.
     */
    override fun onPause() {
        super.onPause()
        val paramsMap = LinkedHashMap<String, String>()
        // Seconds since onResume, rounded to the nearest whole second, so 2999 ms gives 3.
        paramsMap["eventduration"] =
            ((System.currentTimeMillis() - resumeTimeMillis) / 1000.0).toDouble().roundToInt().toString()
        ActionTracker.trackPageEvent(
            "H9642",
            "100",
            0,
            paramsMap.toMutableMap()
        )
        stopBanner()
    }

    override fun onResume() {
        super.onResume()
        resumeTimeMillis = System.currentTimeMillis()
        startBanner()
    }

    /**
     * Created here, after onCreateView has finished, because the listener needs the finished
     * rvContent from the binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        exposureListener = RVItemExposureListener(
            requireBinding.includeContent.rvContent,
            ExposureCallback(this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the subscription made in onCreateView and clears the field, so the next view
        // creation stores a new one.
        subscription?.unsubscribe()
        subscription = null
    }

    override fun onStart() {
        super.onStart()
    }
}
