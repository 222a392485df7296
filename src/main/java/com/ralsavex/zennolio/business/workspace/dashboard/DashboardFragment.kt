/*
 * Shows the workspace dashboard as a pull-to-refresh, 12-span grid backed by DashboardAdapter. It
 * fills the grid from six LiveData streams of an activity-scoped DashboardViewModel and records
 * exposure and click tracking for the rows. onCreate registers an IM status listener, onCreateView
 * inflates the binding and registers for EventBus, and onViewCreated builds the list and then
 * starts observing. onResume, pull-to-refresh and the workspace tab event all go through
 * refresh(), which asks the view model to reload. Each stream's result goes to an ensure* handler
 * that either fills the adapter or shows a red toast. Commodity and quotation results also fetch
 * and subscribe the online status of visitor uids. Exposures and clicks map row classes or item
 * types to section ids reported for page J6412.
 */
package com.ralsavex.zennolio.business.workspace.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tencent.imsdk.v2.V2TIMManager
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.base.config.DashboardPageType
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zennolio.business.main.viewmodel.MainViewModel
import com.ralsavex.zennolio.business.workspace.adapter.DashboardAdapter
import com.ralsavex.zennolio.business.workspace.vo.BannerVo
import com.ralsavex.zennolio.business.workspace.vo.CommodityVo
import com.ralsavex.zennolio.business.workspace.vo.OrderEventVo
import com.ralsavex.zennolio.business.workspace.vo.QuotationVo
import com.ralsavex.zennolio.business.workspace.vo.SJKVo
import com.ralsavex.zennolio.business.workspace.vo.SocialAndBusinessVo
import com.ralsavex.zennolio.common.view.RVItemExposureListener
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.common.vo.base.ComponentState
import com.ralsavex.zennolio.databinding.FragmentDashboardBinding
import com.ralsavex.zennolio.glory.GloryItemVo
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout
import com.ralsavex.zpm.ZPMManager
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zpm.buz.AreaExposureCommonParams
import app.ui.strings.UserStatusCallback
import app.ui.strings.NoOpCallback
import app.ui.strings.UserStatusListener
import app.ptr.PullRefreshHeader
import app.ptr.PtrListenerAdapter
import app.ptr.ScrollUtils
import app.util2.ExposureTracker
import app.toast.ToastUtils
import app.toast.ToastStyle
import app.net.request.EventBusHelper
import app.zpm.track.PageCommonParams.PageCommonParamsBuilder
import app.zpm.track.ZpmEventReporter
import app.exposure.ZpmEventTracker
import app.peers.event.MainTabChangeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 工作台
 */
@NBSInstrumented
@ZPMPage(id = "J6412", level = 0)
class DashboardFragment : HeroBaseFragment() {
    /**
     * View binding created in onCreateView; every view access goes through mBinding.
     */
    private var _binding: FragmentDashboardBinding? = null

    /**
     * Non-null accessor that throws NullPointerException if used before onCreateView has assigned
     * _binding, so call it only from view-lifecycle code.
     */
    private val mBinding get() = _binding!!

    /**
     * Handed to MainViewModel each time the fragment becomes visible to the user.
     */
    private val mPageType: DashboardPageType = DashboardPageType.DASHBOARD
    /**
     * Replaced by ensureTrackListener on every commodity emission and null before the first one,
     * so refresh and the social handler reach it only through safe calls.
     */
    private var mRVItemExposureListener: RVItemExposureListener? = null
    /**
     * Kept so onDestroy can remove exactly the instance that onCreate added to the IM SDK.
     */
    private var mImSdkListener: UserStatusListener? = null

    /**
     * Single adapter for the fragment's lifetime: it receives all section data and every IM
     * online-status update.
     */
    private val mAdapter: DashboardAdapter by lazy {
        DashboardAdapter(this)
    }

    /**
     * Scoped to the activity, so the same instance survives view recreation. It is null when the
     * fragment is not attached, and every use goes through ?., so observing and refreshing are
     * then skipped silently.
     */
    private val mViewModel by lazy {
        activity?.let { ViewModelProvider(it).get(DashboardViewModel::class.java) }
    }

    /**
     * requireActivity throws if this is first read while detached; it is first read in
     * onVisibleToUser.
     */
    private val mMainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    /**
     * serializeNulls keeps null fields as JSON null in the profile title's moduleContent instead
     * of dropping them.
     */
    val gson: Gson = GsonBuilder().serializeNulls().create()

    /**
     * 页面公共业务参数
     */
    val pageCommonParams: PageCommonParamsBuilder
        get() {
            // A new builder and map are built on every read; ExposureTracker writes the member
            // type into this map.
            val extraParams = mutableMapOf<String, String>()
            ExposureTracker.addMemberType(extraParams)
            return PageCommonParamsBuilder().apply {
                this.extraParams = extraParams
            }
        }

    /**
     * Runs at construction, before any lifecycle callback, so the page params registered with
     * ZPMManager carry the member type as it stood then.
     */
    init {
        ZPMManager.putPageParams(this, pageCommonParams.build())
    }

    /**
     * Success with data sets the banner, and Error shows its message as a red toast. Success with
     * null data and every other state are ignored. The other ensure* handlers follow the same
     * pattern.
     */
    private fun ensureBannerData(resource: ComponentResource<BannerVo>) {
        when (resource.state) {
            ComponentState.Success -> {
                resource.data?.also {
                    mAdapter.setBanner(it)
                }
            }
            is ComponentState.Error -> {
                ToastUtils.makeAppText(
                    resource.state.message,
                    ToastStyle.redStyle
                ).show()
            }
            else -> {}
        }
    }

    /**
     * Besides filling the commodity rows, this gathers the uids of users who visited my
     * commodities for IM status tracking, and it rebuilds the tracking listeners.
     */
    private fun ensureCommodityData(resource: ComponentResource<CommodityVo>) {
        when (resource.state) {
            ComponentState.Success -> {
                resource.data?.also { commodity ->
                    mAdapter.setCommodity(commodity)
                    // A null uid becomes an empty string in the list. A missing visitor list
                    // becomes an empty list, which makes subscribeVisitIMState skip the IM calls.
                    val imUserList = commodity.visitMyCommodityUser?.orderList?.map { it.uid ?: "" }
                    subscribeVisitIMState(imUserList ?: emptyList())
                }
            }
            is ComponentState.Error -> ToastUtils.makeAppText(
                resource.state.message,
                ToastStyle.redStyle
            ).show()
            else -> {}
        }
        // Runs after every commodity emission whatever its state, including loading and error.
        // Exposure and click tracking therefore only start once the first commodity result
        // arrives, and they are rebuilt on each later one.
        ensureTrackListener()
    }

    private fun ensureOrderEventData(resource: ComponentResource<OrderEventVo>) {
        when(resource.state) {
            ComponentState.Success ->
                resource.data?.also {
                    mAdapter.setOrderEvent(it)
                }
            is ComponentState.Error -> {
                ToastUtils.makeAppText(
                    resource.state.message,
                    ToastStyle.redStyle
                ).show()
            }
            else -> {}
        }
    }

    /**
     * Mirrors the commodity handler: quotation rows go to the adapter, and the uids from
     * visitMyQuotationUser.quotationList go to IM status tracking.
     */
    private fun ensureRecycleOrderRelatedData(resource: ComponentResource<QuotationVo>) {
        when (resource.state) {
            ComponentState.Success -> {
                resource.data?.also { quotation ->
                    mAdapter.setQuotation(quotation)
                    val imUserList = quotation.visitMyQuotationUser?.quotationList?.map { it.uid ?: "" }
                    subscribeVisitIMState(imUserList ?: emptyList())
                }
            }
            is ComponentState.Error -> {
                ToastUtils.makeAppText(
                    resource.state.message,
                    ToastStyle.redStyle
                ).show()
            }
            else -> {}
        }
    }

    private fun ensureSJKData(resource: ComponentResource<SJKVo>) {
        when(resource.state) {
            ComponentState.Success ->
                resource.data?.also {
                    // The adapter's setter is named setSKJ while the data type is SJKVo.
                    mAdapter.setSKJ(it)
                }
            is ComponentState.Error -> {
                ToastUtils.makeAppText(
                    resource.state.message,
                    ToastStyle.redStyle
                ).show()
            }
            else -> {}
        }
    }

    /**
     * Handles the social and business section, and is the only handler that ends the
     * pull-to-refresh animation.
     */
    private fun ensureSocialAndBusinessDada(resource: ComponentResource<SocialAndBusinessVo>) {
        // Called before the state is checked, so the refresh header closes on loading, success and
        // error alike.
        mBinding.ptrFrameLayout.refreshComplete()
        when(resource.state){
            ComponentState.Success ->
                resource.data?.also {
                    // The exposure listener is reset before the adapter swaps in the new profile
                    // rows.
                    mRVItemExposureListener?.reset()
                    mAdapter.setProfileData(it)
                    // The profile exposure (section 100) is reported once per successful emission,
                    // not through the scroll-based exposure listener.
                    this.traceProfile(it)
                }
            is ComponentState.Error ->
                ToastUtils.makeAppText(
                    resource.state.message,
                    ToastStyle.redStyle
                ).show()
            else -> {}
        }
    }

    private fun ensureSubscribe() {
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again on the next onViewCreated. Null values end the lambda via
        // return@observe.
        mViewModel?.socialAndBusiness?.observe(viewLifecycleOwner) {
            ensureSocialAndBusinessDada(it ?: return@observe)
        }

        mViewModel?.recycleOrderRelatedData?.observe(viewLifecycleOwner) {
            ensureRecycleOrderRelatedData(it ?: return@observe)
        }
        mViewModel?.orderEventData?.observe(viewLifecycleOwner) {
            ensureOrderEventData(it ?: return@observe)
        }
        mViewModel?.sJKVoData?.observe(viewLifecycleOwner) {
            ensureSJKData(it ?: return@observe)
        }
        mViewModel?.commodityVoData?.observe(viewLifecycleOwner) {
            ensureCommodityData(it ?: return@observe)
        }
        mViewModel?.bannerVoData?.observe(viewLifecycleOwner) {
            ensureBannerData(it ?: return@observe)
        }
    }

    /**
     * 埋点
     */
    private fun ensureTrackListener() {
        // Watches dashBoardList and calls onExposure with an adapter position. The row class then
        // picks the section id and the parameters to report.
        mRVItemExposureListener = RVItemExposureListener(mBinding.dashBoardList, object : RVItemExposureListener.ExposureCallback {
            override fun onExposure(position: Int) {
                // The cast throws if the adapter returns an item that is not a MultiItemEntity.
                val item = mAdapter.getItem(position) as MultiItemEntity
                when (item) {
                    is DashboardAdapter.ItemCommodityVisit -> { // 看我商品的同行
                        val orderItem = item.orderItem
                        // listid is the row's index as text, and null statisticInfo or uid become
                        // empty strings; the other list rows below build their parameters the same
                        // way.
                        trackListItemAreaExposure(
                            "931", mutableMapOf(
                                "val1" to (orderItem.statisticInfo ?: ""),
                                "belonguid" to (orderItem.uid ?: ""),
                                "listid" to orderItem.index.toString()
                        ))
                    }
                    is DashboardAdapter.ItemCommodityItem -> { // 我常买的
                        val orderItem = item.orderItem
                        trackListItemAreaExposure(
                            "901", mutableMapOf(
                                "val1" to (orderItem.statisticInfo ?: ""),
                                "belonguid" to (orderItem.uid ?: ""),
                                "listid" to orderItem.index.toString()
                        ))
                    }
                    is DashboardAdapter.ItemQuotationVisit -> { // 看我报价单的同行
                        val visit = item.visit
                        trackListItemAreaExposure(
                            "861", mutableMapOf(
                                "val1" to (visit.statisticInfo ?: ""),
                                "belonguid" to (visit.uid ?: ""),
                                "listid" to visit.index.toString()
                        ))
                    }
                    is DashboardAdapter.ItemQuotationItem -> { // 报价单
                        val quotation = item.quotation
                        // Only quotation types 71 and 72 are reported; a quotation row of any
                        // other type sends nothing.
                        when (quotation.type) {
                            71 -> // "我常看的报价单";
                                trackListItemAreaExposure(
                                    "801", mutableMapOf(
                                        "moduleid" to (quotation.quotationId ?: ""),
                                        "val1" to (quotation.statisticInfo ?: ""),
                                        "belonguid" to (quotation.uid ?: ""),
                                        "listid" to quotation.index.toString()
                                    ))
                            72 -> // "我常送检的报价单";
                                trackListItemAreaExposure(
                                    "831", mutableMapOf(
                                        "moduleid" to (quotation.quotationId ?: ""),
                                        "val1" to (quotation.statisticInfo ?: ""),
                                        "belonguid" to (quotation.uid ?: ""),
                                        "listid" to quotation.index.toString()
                                ))
                        }
                    }
                    is DashboardAdapter.ItemQuotationTitle -> {
                        // configtext is "1" when the title's list is empty and "0" otherwise.
                        val isEmpty: String = if (!(item.quotationTitle.isListEmpty)) "0" else "1"
                        // Each title section is one below its rows' section: 71 gives 800 for the
                        // title and 801 for its quotation rows, 72 gives 830/831, 73 gives
                        // 860/861, 74 gives 900/901, and 75 gives 930/931.
                        when (item.quotationTitle.type) {
                            72 -> { // "我常送检的报价单"
                                trackListItemAreaExposure("830", mutableMapOf(
                                    "configtext" to isEmpty
                                ))
                            }
                            71 -> { // "我常看的报价单"
                                trackListItemAreaExposure("800", mutableMapOf(
                                    "configtext" to isEmpty
                                ))
                            }
                            73 -> { // "看我报价单的同行"
                                trackListItemAreaExposure("860", mutableMapOf(
                                    "configtext" to isEmpty
                                ))
                            }
                            74 -> { // "我常买的"
                                trackListItemAreaExposure("900", mutableMapOf(
                                    "configtext" to isEmpty
                                ))
                            }
                            75 -> { // "看我商品的同行"
                                trackListItemAreaExposure("930", mutableMapOf(
                                    "configtext" to isEmpty
                                ))
                            }
                            else -> {}
                        }
                    }
                    is DashboardAdapter.ItemBanner -> {
                        val banner = item.banner.banner
                        // Only the first banner in the list is reported; a null or empty list
                        // gives empty bannerId and jumpurl.
                        val bannerId = banner?.firstOrNull()?.bannerId ?: ""
                        val jumpUrl = banner?.firstOrNull()?.jumpUrl ?: ""
                        trackListItemAreaExposure(
                            "700", mutableMapOf(
                                "bannerId" to bannerId,
                                "jumpurl" to jumpUrl
                            ))
                    }
                    is DashboardAdapter.SjkItem -> {
                        val sjk = item.sjk
                        trackListItemAreaExposure(
                            "600", mutableMapOf(
                                "todayOutQuantity" to (sjk.todayOutQuantity ?: ""),
                                "todayOutSellAmount" to (sjk.todayOutSellAmount ?: ""),
                                "todayOutProfitAmount" to (sjk.todayOutProfitAmount ?: ""),
                                "currentStockQuantity" to (sjk.currentStockQuantity ?: ""),
                                "currentStockCost" to (sjk.currentStockCost ?: "")
                        ))
                    }
                    is DashboardAdapter.ItemSocialEmpty -> {
                        // configtext is "1" when actionUrl is non-empty and "0" when it is null or
                        // empty. The social and business empty rows both report under section 200.
                        val isEmpty: String = if (!item.data.actionUrl.isNullOrEmpty()) "1" else "0"
                        trackListItemAreaExposure("200", mutableMapOf(
                            "configtext" to isEmpty
                        ))
                    }
                    is DashboardAdapter.ItemBusinessEmpty -> {
                        val isEmpty: String = if (!item.businessEmpty.actionUrl.isNullOrEmpty()) "1" else "0"
                        trackListItemAreaExposure("200", mutableMapOf(
                            "configtext" to isEmpty
                        ))
                    }
                    is DashboardAdapter.ItemProfileTitle -> {
                        // Profile title type 2 reports under 200 and any other type under 300,
                        // matching the click handler's itemType 1 branch.
                        val trackSectionId = if (item.profileTitle.type != 2) "300" else "200"
                        // The whole profileTitle.data object is sent as one JSON string.
                        val moduleContent: String = gson.toJson(item.profileTitle.data)
                        trackListItemAreaExposure(
                            trackSectionId, mutableMapOf(
                                "moduleContent" to moduleContent
                            ))
                    }
                    // 待处理事件
                    is DashboardAdapter.EventOrderTitleItem -> {
                        // Sent as "isEmpty" rather than "configtext", with "1" meaning the
                        // pending-event list is empty.
                        val isEmpty: String = if (item.data.isListEmpty) "1" else "0"
                        trackListItemAreaExposure("400", mutableMapOf(
                            "isEmpty" to isEmpty
                        ))
                    }
                    // 待处理事件列表
                    is DashboardAdapter.ItemEventOrderItem -> {
                        val event = item.data
                        // areaStyle is always "0" here, and packageId is sent as text.
                        trackListItemAreaExposure("410", mutableMapOf(
                            "msgID" to (event.id ?: ""),
                            "moduleid" to event.packageId.toString(),
                            "context" to (event.eventInfo ?: ""),
                            "val1" to (event.tradeInfo ?: ""),
                            "belonguid" to (event.uid ?: ""),
                            "areaStyle" to "0",
                            "listid" to event.index.toString()
                        ))
                    }
                }
            }
            
            // Returns false for every upload callback.
            override fun onUpload(uploadedList: MutableList<Int>?): Boolean {
                return false
            }
        })

        // Replaced together with the exposure listener; it forwards the clicked position and item
        // to trackListItemClick.
        mAdapter.setOnTrackClickListener(object : DashboardAdapter.ItemClickListener {
            override fun onItemClick(position: Int, item: MultiItemEntity) {
                trackListItemClick(position, item)
            }
        })
    }

    private fun ensureView() {
        mBinding.ptrFrameLayout.pullToRefreshEnabled = true
        // The handler's onRefreshBegin runs the same refresh() used by onResume.
        mBinding.ptrFrameLayout.setHeaderView(PullRefreshHeader.create(mBinding.ptrFrameLayout)).ptrHandler = object : PtrListenerAdapter() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                refresh()
            }
            override fun checkCanDoRefresh(
                content: ArrayList<View>,
                x: Float,
                y: Float,
                offsetX: Float,
                offsetY: Float
            ): Boolean {
                // Refresh is allowed only when the list is scrolled to its top, so a pull in
                // mid-list scrolls the content instead.
                return ScrollUtils.isAtTop(mBinding.dashBoardList)
            }
        }

        // Twelve spans let a row split into three cells of 4 spans or four cells of 3 spans.
        val layoutManager = GridLayoutManager(requireContext(), 12)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View types 8 and 15 (quotation and commodity visitors in trackListItemClick)
                // take 4 spans, so three fit per row. Types 2 (social item) and 3 take 3 spans, so
                // four fit per row. Every other type, including any new one, spans the full width.
                return when (mAdapter.getItemViewType(position)) {
                    8, 15 ->
                        4
                    2, 3 ->
                        3
                    else ->
                        12
                }
            }
        }
        mBinding.dashBoardList.layoutManager = layoutManager
        // 默认展示的空数据
        mAdapter.setEmptyView(R.layout.layout_empty_list, mBinding.dashBoardList)
        mBinding.dashBoardList.adapter = mAdapter
        // The decoration receives the same GridLayoutManager, whose span lookup decides cell
        // widths.
        mBinding.dashBoardList.addItemDecoration(DashboardItemDecoration(layoutManager))
    }

    /**
     * Names are joined with commas: "A" and "B" give "A,B". A null name appears as "null" through
     * the string template, and a null or empty list gives "".
     */
    private fun getHonorLabelStr(list: List<GloryItemVo>?): String {
        if (list.isNullOrEmpty()) return ""
        return list.joinToString(separator = ",") { "${it.name}" }
    }

    /**
     * An empty id list skips both IM calls, so nothing is fetched or subscribed.
     */
    private fun subscribeVisitIMState(userIds: List<String>) {
        val listener: (List<Pair<String, Int>>) -> Unit = {
            mAdapter.setImUserStateChange(it)
        }
        if (userIds.isNotEmpty()) {
            // Fetches the current statuses once; UserStatusCallback hands the (id, status) pairs
            // to the adapter.
            V2TIMManager.getInstance().getUserStatus(
                userIds,
                UserStatusCallback(listener)
            )
            // Subscribes for later status changes, which arrive through the listener added in
            // onCreate. onDestroy unsubscribes the ids returned by the adapter's getVisitIM.
            V2TIMManager.getInstance().subscribeUserStatus(userIds, NoOpCallback())
        }
    }

    private fun traceProfile(vo: SocialAndBusinessVo) {
        val profile = vo.myProfile
        val platformDuration = profile?.platformDuration ?: ""
        val tips = profile?.personInfoPerfectDegree?.tips ?: ""
        // Percent signs are doubled, so "80%" is reported as "80%%".
        val escapedTips: String = tips.replace("%", "%%")
        // "0" only when completed is true; false or missing profile data give "1".
        val completed: String = if (profile?.personInfoPerfectDegree?.completed == true) "0" else "1"
        ZpmEventTracker.reportAreaExposure(
            this,
            AreaExposureCommonParams()
                .setSectionId("100")
                .setExtraCustomParams(
                    mapOf(
                        "membertype" to ExposureTracker.getMemberType(),
                        "val1" to getHonorLabelStr(profile?.honorLabelList),
                        "val2" to completed,
                        "val3" to platformDuration,
                        "val4" to escapedTips
                    )
                )
        )
    }

    /**
     * 模块曝光埋点
     */
    private fun trackListItemAreaExposure(sectionID: String, param: MutableMap<String, String>) {
        // Adds the member type into the caller's own map before reporting it.
        ExposureTracker.addMemberType(param)

        ZpmEventTracker.reportAreaExposure(
            this,
            AreaExposureCommonParams()
                .setSectionId(sectionID)
                .setExtraCustomParams(param)
        )
    }

    /**
     * 点击事件埋点
     */
    private fun trackListItemClick(position: Int, item: MultiItemEntity) {
        // Defaults that remain for an unmatched itemType: sortId 0, an empty sortName and an empty
        // sectionId, and the click is still reported.
        val clickParams = mutableMapOf<String, String>()
        var sortId = 0
        var sortName = ""
        var sectionId = ""
        // Each branch casts the item to the class that matches its itemType; if the adapter pairs
        // a type with another class, the cast throws ClassCastException.
        when (item.itemType) {
            // 社交数据header
            1 -> {
                val profileTitle = (item as DashboardAdapter.ItemProfileTitle).profileTitle
                sectionId = if (profileTitle.type != 2) "300" else "200"
                if (profileTitle.type == 2) {
                    clickParams["higerfromrubikid"] = "我的生意-社交数据"
                }
                clickParams["acttype"] = if (profileTitle.type != 2) "详细数据" else "数据说明"
                sortId = 1
                sortName = "问号点击"
            }
            // 社交数据item
            2 -> {
                sectionId = "200"
                val social = (item as DashboardAdapter.ItemSocial).data
                clickParams["acttype"] = social.title.orEmpty()
                clickParams["higerfromrubikid"] = "我的生意-社交数据"
                sortName = "文案点击"
            }
            // 社交数据空态
            4 -> {
                sectionId = "200"
                val data = (item as DashboardAdapter.ItemSocialEmpty).data
                // isActionTrace is checked first. Otherwise expand true gives sortId 6, and false
                // or null gives sortId 5.
                if (data.isActionTrace()) {
                    sortId = 4
                    sortName = "无列表去看看"
                    clickParams["higerfromrubikid"] = "我的生意-社交数据"
                } else if (data.expand == true) {
                    sortId = 6
                    sortName = "取消折叠"
                    clickParams["higerfromrubikid"] = "我的生意-社交数据"
                } else {
                    sortId = 5
                    sortName = "折叠"
                    clickParams["higerfromrubikid"] = "我的生意-社交数据"
                }
            }
            // 生意数据空态
            5 -> {
                // Uses the same three-way choice as the social empty row, under section 300 and
                // without higerfromrubikid.
                sectionId = "300"
                val businessEmpty = (item as DashboardAdapter.ItemBusinessEmpty).businessEmpty
                if (businessEmpty.isActionTrace()) {
                    sortId = 4
                    sortName = "无列表去看看"
                } else if (businessEmpty.expand == true) {
                    sortId = 6
                    sortName = "取消折叠"
                } else {
                    sortId = 5
                    sortName = "折叠"
                }
            }
            // 标题
            6 -> {
                val quotationTitle = (item as DashboardAdapter.ItemQuotationTitle).quotationTitle
                // Title clicks use the title sections (800, 830, 860, 900, 930); an unknown type
                // leaves sectionId empty.
                sectionId = when (quotationTitle.type) {
                    71 -> "800"
                    72 -> "830"
                    73 -> "860"
                    74 -> "900"
                    75 -> "930"
                    else -> ""
                }
                sortName = "感叹号点击"

            }
            // 报价单
            7 -> {
                val quotation = (item as DashboardAdapter.ItemQuotationItem).quotation
                clickParams["moduleid"] = quotation.quotationId.toString()
                clickParams["belonguid"] = quotation.uid ?: ""
                // The quotation's clickType pair supplies both sortId and sortName.
                sortId = quotation.clickType.first
                sortName = quotation.clickType.second
                clickParams["val1"] = quotation.statisticInfo ?: ""
                clickParams["listid"] = quotation.index.toString()
                // Types other than 71 and 72 keep the empty sectionId and no higerfromrubikid.
                when (quotation.type) {
                    71 -> { // "我常看的报价单";
                        sectionId = "801"
                        clickParams["higerfromrubikid"] = "我的生意-回收-我常看的报价单"
                    }
                    72 -> { // "我常送检的报价单";
                        sectionId = "831"
                        clickParams["higerfromrubikid"] = "我的生意-回收-常送检的报价单"
                    }
                }
            }
            // The empty-list button reports under the title section of its type, with sortId 1.
            9 -> {
                val quotationEmpty = (item as DashboardAdapter.ItemQuotationEmpty).quotationEmpty
                sortId = 1
                sortName = "无列表去看看按钮"
                when (quotationEmpty.type) {
                    71 -> {
                        sectionId = "800"
                    }
                    72 -> {
                        sectionId = "830"
                    }
                    73 -> {
                        sectionId = "860"
                    }
                    74 -> {
                        sectionId = "900"
                    }
                    75 -> {
                        sectionId = "930"
                    }
                }
            }
            // 看我报价单的同行
            8 -> {
                val visit = (item as DashboardAdapter.ItemQuotationVisit).visit
                clickParams["belonguid"] = visit.uid ?: ""
                sortId = visit.clickType.first
                sortName = visit.clickType.second
                val s: String = visit.statisticInfo ?: ""
                clickParams["val1"] = s
                clickParams["listid"] = visit.index.toString()
                sectionId = "861"
                clickParams["higerfromrubikid"] = "我的生意-回收-看我报价单的同行"
            }
            // 我常买的
            14 -> {
                val orderItem = (item as DashboardAdapter.ItemCommodityItem).orderItem
                clickParams["belonguid"] = orderItem.uid ?: ""
                sortId = orderItem.clickType.first
                sortName = orderItem.clickType.second
                val s: String = orderItem.statisticInfo ?: ""
                clickParams["val1"] = s
                clickParams["listid"] = orderItem.index.toString()
                sectionId = "901"
                clickParams["higerfromrubikid"] = "我的生意-自由市场-我常买的"
            }
            // 看我商品的同行
            15 -> {
                val orderItem = (item as DashboardAdapter.ItemCommodityVisit).orderItem
                clickParams["belonguid"] = orderItem.uid ?: ""
                sortId = orderItem.clickType.first
                sortName = orderItem.clickType.second
                val s: String = orderItem.statisticInfo ?: ""
                clickParams["val1"] = s
                clickParams["listid"] = orderItem.index.toString()
                sectionId = "931"
                clickParams["higerfromrubikid"] = "我的生意-自由市场-看我商品的同行"
            }
            // 广告
            16 -> {
                val bannerVo = (item as DashboardAdapter.ItemBanner).banner
                val bannerId: String = bannerVo.banner?.firstOrNull()?.bannerId ?: ""
                clickParams["bannerId"] = bannerId
                val jumpurl: String = bannerVo.banner?.firstOrNull()?.jumpUrl ?: ""
                clickParams["jumpurl"] = jumpurl
                sectionId = "600"
                sortName = "广告点击"
            }
            // 更多数据
            76 -> {
                val traceMore = (item as DashboardAdapter.ItemTraceMore).data
                // The more-data button reports under its visitor rows' section: 73 gives 861, 75
                // gives 931, and anything else gives an empty section.
                sectionId = when (traceMore.type) {
                    73 -> "861"
                    75 -> "931"
                    else -> ""
                }
                sortName = "更多数据>按钮"
                sortId = 3
            }
            // 待处理事件
            11 -> {
                sortName = "待处理按钮"
                sectionId = "400"
            }
            // 待处理事件列表
            12 -> {
                val event = (item as DashboardAdapter.ItemEventOrderItem).data
                clickParams["msgID"] = event.id ?: ""
                clickParams["moduleid"] = event.packageId.toString()
                clickParams["context"] = event.eventInfo ?: ""
                clickParams["val1"] = event.tradeInfo ?: ""
                clickParams["belonguid"] = event.uid ?: ""
                clickParams["areaStyle"] = "0" // 默认0
                clickParams["listid"] = event.index.toString()
                sortId = 0
                sortName = "页面"
                sectionId = "410"
            }
            17 -> { // 自定义点击埋点展示项
                // clickInfo is destructured as a pair into sortId and sortName.
                val (sortId1, sortName1) = (item as DashboardAdapter.ItemTrace).clickInfo
                sortId = sortId1
                sortName = sortName1
                sectionId = "600"
            }
        }
        ExposureTracker.addMemberType(clickParams)
        // Base keys go in first and clickParams are added after, so any same-named key in
        // clickParams would replace the base value.
        val reportDatas = mutableMapOf<String, String> (
            "sectionId" to sectionId,
            "sortId" to sortId.toString(),
            "sortName" to sortName
        )
        reportDatas.putAll(clickParams)
        // Reported as the "zpmclick" event for page J6412, the same id as the class's ZPMPage
        // annotation.
        ZpmEventReporter.trackWithParams("zpmclick", "J6412", reportDatas)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This listener stays registered with the IM SDK until onDestroy. The adapter is
        // created lazily on first use, so it may be built before any view exists.
        val listener: (List<Pair<String, Int>>) -> Unit = {
            mAdapter.setImUserStateChange(it)
        }
        val imSdkListener = UserStatusListener(listener)
        mImSdkListener = imSdkListener
        // Registered once per fragment instance, not per view, so status pushes keep reaching the
        // adapter while the view is destroyed.
        V2TIMManager.getInstance().addIMSDKListener(imSdkListener)//最新在线状态监听
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the container adds the returned root.
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        // Registration happens with each view creation, and unregistration happens in onDestroy.
        EventBusHelper.register(this)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribes the visitor ids the adapter has collected; an empty list skips the call.
        val visitIM = mAdapter.getVisitIM()
        if (visitIM.isNotEmpty()) {
            V2TIMManager.getInstance()
                .unsubscribeUserStatus(visitIM, NoOpCallback())
        }
        mImSdkListener?.let { V2TIMManager.getInstance().removeIMSDKListener(it) }
        mImSdkListener = null
        EventBusHelper.unregister(this)
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MainTabChangeEvent?) {
        // Acts only when all four hold: a non-null event, the workspace tab, the fragment visible
        // to the user, and the refresh flag set.
        if (null != event && event.mainTab == MainTab.WORKSPACE && isVisibleToUser && event.isRefresh) {
            // Scrolls to the top first, then starts the refresh header's automatic refresh.
            mBinding.dashBoardList.smoothScrollToPosition(0)
            mBinding.ptrFrameLayout.autoRefresh()
        }
    }

    /**
     * Reloads on every resume, in addition to pull-to-refresh and the tab event.
     */
    override fun onResume() {
        super.onResume()
        // 每次都刷新
        refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the list before observing, so the adapter and layout manager exist before any
        // LiveData value is handed to a handler.
        ensureView()
        ensureSubscribe()
    }

    override fun onVisibleToUser(isVisibleToUser: Boolean) {
        super.onVisibleToUser(isVisibleToUser)
        if (isVisibleToUser) {
            // Tells MainViewModel the dashboard page is showing, then attaches the fragment to ZPM
            // page tracking; hiding detaches it.
            mMainViewModel.setPageType(mPageType)
            ZPMManager.FragmentTracker.attachFragment(this)
        }else{
            ZPMManager.FragmentTracker.detachFragment(this)
        }
    }

    fun refresh() {
        // The view model receives this fragment and reloads the section streams observed in
        // ensureSubscribe.
        mViewModel?.refresh(this)
        // Has no effect until the first commodity emission has created the exposure listener.
        mRVItemExposureListener?.ready = true
    }

    companion object
}
