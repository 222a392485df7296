package com.ralsavex.zennolio.business.leads.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.base.config.LeadsPageType
import com.ralsavex.zennolio.business.im.viewmodel.IMViewModel
import com.ralsavex.zennolio.business.leads.adapter.LeadsAdapter
import com.ralsavex.zennolio.business.leads.dialog.HeroSaveFilterPreferenceDialog
import com.ralsavex.zennolio.business.leads.viewmodel.LeadsConnectViewModel
import com.ralsavex.zennolio.business.leads.viewmodel.LeadsViewModel
import com.ralsavex.zennolio.business.leads.vo.ExtraVo
import com.ralsavex.zennolio.business.leads.vo.HeroFilterPreferenceFinenessVo
import com.ralsavex.zennolio.business.leads.vo.HeroFilterPreferenceInfoVo
import com.ralsavex.zennolio.business.leads.vo.HeroFilterPreferenceSkuItemVo
import com.ralsavex.zennolio.business.leads.vo.HeroFilterPreferenceSkuVo
import com.ralsavex.zennolio.business.leads.vo.LeadsNewDataVo
import com.ralsavex.zennolio.business.leads.vo.LeadsTrackClickType
import com.ralsavex.zennolio.business.leads.vo.LeadsType
import com.ralsavex.zennolio.business.leads.vo.LeadsVo
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zennolio.business.main.viewmodel.MainViewModel
import com.ralsavex.zennolio.business.publish.vo.ParamOtherBack
import com.ralsavex.zennolio.business.publish.vo.SkuParam
import com.ralsavex.zennolio.common.uilib.filter.util.FilterHelper
import com.ralsavex.zennolio.common.uilib.filter.view.FilterBarViewModel
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackItemVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo
import com.ralsavex.zennolio.common.uilib.filter.vo.SFItemVo
import com.ralsavex.zennolio.common.uilib.filter.vo.SFValueItemVo
import com.ralsavex.zennolio.common.uilib.filter.vo.SFVo
import com.ralsavex.zennolio.common.utils.DebounceThrottleUtils
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.common.view.FastSmoothScroller
import com.ralsavex.zennolio.common.view.RVItemExposureListener
import com.ralsavex.zennolio.common.vo.ContentRiskVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.databinding.FragmentLeadsBinding
import com.ralsavex.zennolio.databinding.LayoutHeaderLeadsFilterInfoAndSaveBinding
import com.ralsavex.zennolio.databinding.LayoutHeaderLeadsFilterInfoBinding
import com.ralsavex.zennolio.im.ImUnreadMsgCountManager
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.hunter.login.vo.LoginTypeInfoVo
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout
import com.ralsavex.zzrouter.annotation.RouteParam
import app.login.request.LoginTypeRequest
import app.net.request.EventBusHelper
import app.leads.grab.GroupConversationStore
import app.leads.grab.LeadsGrabHelper
import app.leads.grab.LeadsPoolHelper
import app.peers.event.MainTabChangeEvent
import app.callback.FinishableCallback
import app.filter.anim.SkuFilterEvents
import i.d0.e.l.callback.TrackClickListener
import app.dialog.promotion.ListClickTypes
import app.dialog.promotion.ZpmSort
import app.util2.BooleanUtils
import app.util2.ExposureTracker
import app.util2.ListStateHelper
import app.util2.fragmentColor
import app.util2.isFragmentAlive
import app.countdown.PaddingLoadMoreView
import apollo.config.AppConfigHolder
import app.upload.callback.TypedResultListener
import app.conversation.vo.IMConversationVo
import app.ptr.PtrListenerAdapter
import app.ptr.PullRefreshHeader.create as createRefreshHeader
import app.ptr.ScrollUtils.isAtTop
import app.ptr.ScrollUtils
import app.log.Logger2
import app.router2.RouteDispatcher
import app.base.util.ServiceRegistry.dimen
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Subscription

@RouteParam
class LeadsFragment : HeroBaseFragment() {

    @RouteParam(name = "Local_PageType")
    val pageType: LeadsPageType = LeadsPageType.PENDING

    @RouteParam(name = "searchKeyword")
    private val mKeyword: String = ""

    init { TAG = "Leads" }
    private var _binding : FragmentLeadsBinding? = null
    private val mBinding: FragmentLeadsBinding get() = _binding!!
    private var hasRedDot : Boolean = false

    private val mLayoutHeaderFilterInfo: LayoutHeaderLeadsFilterInfoAndSaveBinding by lazy {
        LayoutHeaderLeadsFilterInfoAndSaveBinding.inflate(
            layoutInflater,
            mBinding.rvContent,
            false
        )
    }

    private val mLayoutHeaderFilterInfoNormal: LayoutHeaderLeadsFilterInfoBinding by lazy {
        LayoutHeaderLeadsFilterInfoBinding.inflate(
            layoutInflater,
            mBinding.rvContent,
            false
        )

    }

    private val mDecoration: DividerItemDecoration by lazy {
        DividerItemDecoration.create(
            dimen.dp2px(8.0f),
            fragmentColor(R.color.RGB_F7F6F6)
        )
    }
    private val mAdapter: LeadsAdapter by lazy { LeadsAdapter(this) }

    private val mViewModel: LeadsViewModel by lazy {
        ViewModelProvider(this)[LeadsViewModel::class.java]
    }

    private val mFilterViewModel: FilterBarViewModel by lazy {
        ViewModelProvider(this)[FilterBarViewModel::class.java]
    }

    private val mMainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    private val mLeadsConnectViewModel: LeadsConnectViewModel by lazy {
        ViewModelProvider(requireActivity(), LeadsConnectViewModel.Factory())[LeadsConnectViewModel::class.java]
    }

    private val mImViewModel: IMViewModel by lazy {
        ViewModelProvider(requireActivity(), IMViewModel.Factory())[IMViewModel::class.java]
    }

    private val loopRequestInterval : Long = 10000
    private val loopRequestHandler : Handler by lazy { Handler(Looper.getMainLooper()) }
    private val loopRequestNewDataRunnable: Runnable by lazy { Runnable { getNewData() } }

    private var mIsForceRefreshResetFilter = false
    private var mIsSkipHeader = false
    private var mIsSkipItemAttachEmpty = false
    private var mRVItemExposureListener: RVItemExposureListener? = null
    private var mAppBarOffsetListener: AppBarLayout.OnOffsetChangedListener? = null
    private val mTrackGson: Gson by lazy { Gson() }

    private var filterCount = 0
    private var cluePreferenceId: String? = null
    private var cluePreferenceName: String? = null
    private var mFilterNotifyBusySub: Subscription? = null
    private var queryHistoryMap: Map<String, Any?>? = null
    var isRefreshDataOnVisibleToUser = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLeadsBinding.inflate(inflater, container, false)
        EventBusHelper.register(this)

        initView()
        initListener()
        initLiveData()
        initData()

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mFilterNotifyBusySub?.unsubscribe()
        SkuFilterEvents.heroClueEventCopy.removeObservers(viewLifecycleOwner)
        SkuFilterEvents.pageTypeEventCopy.removeObservers(viewLifecycleOwner)
        SkuFilterEvents.keywordEventCopy.removeObservers(viewLifecycleOwner)
        EventBusHelper.unregister(this)
        mAppBarOffsetListener?.let { LeadsGrabHelper.findAppBarLayout(this)?.removeOnOffsetChangedListener(it) }
        mAppBarOffsetListener = null
    }

    override fun onResume() {
        super.onResume()
        if (!isVisibleToUser()) return
        mViewModel.getNotifyData(viewLifecycleOwner, pageType)
    }

    override fun onVisibleToUser(isVisibleToUser: Boolean) {
        super.onVisibleToUser(isVisibleToUser)
        if (isVisibleToUser) {
            mMainViewModel.setPageType(pageType)
            startLoopRequest()
            if (isRefreshDataOnVisibleToUser) {
                isRefreshDataOnVisibleToUser = false
                if (!isFirstOnVisibleToUser) {
                    refreshData()
                    if (hasRedDot) {
                        mViewModel.getSellingGoodsClueFilterTempGroupList(viewLifecycleOwner)
                    }
                }
            }
        } else {
            stopLoopRequest()
        }
    }

    private fun startLoopRequest() {
        getNewData()
    }

    private fun stopLoopRequest() {
        loopRequestHandler.removeCallbacksAndMessages(null)
    }

    private fun getNewData() {
        loopRequestHandler.removeCallbacks(loopRequestNewDataRunnable)
        if (isSearchResultPage()) return
        if (pageType != LeadsPageType.PENDING) return
        mViewModel.getNewData(viewLifecycleOwner, pageType, getFilterMap())
    }

    private fun initData() {
        loadFilterHistory()
        mIsForceRefreshResetFilter = true
        refreshData()
    }

    private fun initLiveData() {
        liveDataPreference()
    }

    private fun initView() {
        mBinding.ptrFrameLayout.setRefreshHeader(createRefreshHeader(mBinding.ptrFrameLayout))

        mBinding.rvContent.layoutManager = LinearLayoutManager(context)
        mBinding.rvContent.addItemDecoration(mDecoration)
        mAdapter.setLoadMoreView(PaddingLoadMoreView())
        mAdapter.setHeaderAndEmpty(true)
        mAdapter.setEmptyView(R.layout.layout_empty_list, mBinding.rvContent)
        mBinding.rvContent.adapter = mAdapter
    }

    private fun initListener() {
        setTrackListener()
        mBinding.ptrFrameLayout.ptrHandler = object : PtrListenerAdapter() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                refreshData()
            }

            override fun checkCanDoRefresh(
                content: ArrayList<View>,
                downX: Float,
                downY: Float,
                moveX: Float,
                moveY: Float
            ): Boolean {
                return !mBinding.filterBarView.isAnyItemShown()
                        && isAtTop(mBinding.rvContent)
                        && LeadsGrabHelper.isAppBarExpanded(this@LeadsFragment)
            }
        }
        mBinding.filterBarView.setOnFilterActionListener {
            if (it == "show") {
                LeadsGrabHelper.setAppBarExpanded(this, false, true)
            }
        }
        mBinding.filterBarView.pendingAction = Runnable {
            DebounceThrottleUtils.debounce(mBinding.filterBarView, 300L) {
                onFilterQuery()
            }
        }
        mAdapter.setOnLoadMoreListener({
            loadMoreListData()
        }, mBinding.rvContent)

        mViewModel.filterData.observe(viewLifecycleOwner) {
            it ?: return@observe
            mBinding.filterBarView.bind(
                UserPermissionSceneCode.GRAB_ALLOW_ENTER_FILTER,
                it.filterList,
                pageType,
                this
            )
            recoveryFilterHistory()
        }
        mViewModel.filterDataCount.observe(viewLifecycleOwner) {
            setPreference(it.second?.cluePreferenceId, it.second?.cluePreferenceName)
            filterCount = it.first
            val map = getFilterMap()
            val notFinteness = map.containsKey("pgCateList") || map.containsKey("finenessIds") || map.containsKey("skuParams")
            if (pageType == LeadsPageType.PENDING && !isSearchResultPage() && notFinteness) {
                refreshFilterPreferenceDataCount(it)
            } else {
                refreshFilterDataCount(it)
            }
        }
        mViewModel.dataList.observe(viewLifecycleOwner) {
            refreshListView(it.first, it.second, false)
        }
        mViewModel.recommendDataList.observe(viewLifecycleOwner) {
            refreshListView(false, it.second, true)
        }
        mViewModel.contentRisk.observe(viewLifecycleOwner) {
            refreshContentRisk(it)
        }
        mViewModel.notifyData.observe(viewLifecycleOwner) {
            refreshNotifyData(it)
        }
        mViewModel.newData.observe(viewLifecycleOwner) {
            refreshNewData(it)
        }
        mLeadsConnectViewModel.toUnRead.observe(viewLifecycleOwner) {
            if ((it == LeadsPageType.PENDING || it == LeadsPageType.GRABBED)
                && it.state == pageType.state) {
                LeadsGrabHelper.setAppBarExpanded(this, false, true)
                if (mAdapter.toFirstUnreadItem() == -1) {
                    // 看缓存的整个列表中没有找到未读的item，进行提示
                    if (mViewModel.hasNext) {
                        CommonUtils.showToast("请手动上拉加载更多数据")
                    } else {
                        CommonUtils.showToast("没有数据了")
                    }
                }
            }
        }

        mFilterNotifyBusySub = mFilterViewModel.notifyBusySub
            .subscribe {
                if (mBinding.filterBarView.isAnyItemShown()) {
                    setLoadingDelay(it)
                }
            }

        GroupConversationStore.conversations.observe(viewLifecycleOwner) {
            refreshUnreadCountFromConversation(it)
        }
        ImUnreadMsgCountManager.joinedUnreadCountLive.observe(viewLifecycleOwner){
            hasRedDot = it > 0
        }
        mViewModel.getSellingGoodsClueFilterTempGroupList(viewLifecycleOwner)
    }

    private fun handlePreferenceNum(comparePre: String, showFirst: Boolean, num: Int) {
        mLayoutHeaderFilterInfo.tvNum.apply {
            visibility = if (showFirst) View.VISIBLE else View.GONE
            if (showFirst) mLayoutHeaderFilterInfo.tvNum.text = handleFilterNumContent(comparePre, num)
        }
    }

    private fun handleFilterNumContent(preCv: String, first: Int): CharSequence {

        val preCvText = "已为你筛选"
        val unit = "条"
        val cvColor = "#EF4A2F"
        val tipsColor = "#111111"

        val preCvValue = preCv + preCvText
        val content = preCvValue + first + unit
        val contentSpannable = SpannableString(content)

        contentSpannable.setSpan(ForegroundColorSpan(Color.parseColor(tipsColor)),
            0,
            content.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentSpannable.setSpan(ForegroundColorSpan(Color.parseColor(cvColor)),
            preCvValue.length,
            content.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return contentSpannable
    }

    private fun handlePreferenceSave(isShow: Boolean = true) {
        mLayoutHeaderFilterInfo.tvSave.apply {
            visibility = if (isShow) View.VISIBLE else View.GONE
            if (isShow) {
                mLayoutHeaderFilterInfo.tvSave.text = SAVE_PREFERENCE
                savePreClick()
            } else mLayoutHeaderFilterInfo.tvSave.setOnClickListener(null)
        }
    }

    private fun savePreClick() {
        mLayoutHeaderFilterInfo.tvSave.setOnClickListener {
            trackPreferenceFilterClick(ListClickTypes.saveMyFilter)
            showSaveFilterDialog()
        }
    }

    internal suspend fun handleSavePreference(preferenceName: String) : Boolean{
        return mViewModel.savePreference(viewLifecycleOwner, getFilterPreferenceMap(),preferenceName)
    }

    private fun liveDataPreference() {
        SkuFilterEvents.heroClueEventCopy.observe(viewLifecycleOwner) {
            it ?: return@observe
            trackPreferenceFilterClick(ListClickTypes.filterItem)
            setPreference(it.cluePreferenceId, it.cluePreferenceName)
            val map = mutableMapOf<String, Any?>()
            val modelList = it.cluePreferenceModelList
            if (!modelList.isNullOrEmpty()) {
                val searchBackVo = PanGuSearchBackVo()
                for (item in modelList) {
                    val searchBackItemVo = PanGuSearchBackItemVo().apply {
                        cateId = item.cateId
                        cateName = item.cateName
                        brandId = item.brandId
                        brandName = item.brandName
                        modelId = item.modelId
                        modelName = item.modelName
                    }
                    searchBackVo.itemList.add(searchBackItemVo)
                }
                map["品类/品牌/型号Android占位key"] = searchBackVo
                // sku筛选只在单个型号时恢复
                if (modelList.size == 1) {
                    val skuItemList = modelList[0].skuItemList
                    if (!skuItemList.isNullOrEmpty()) {
                        val skuList = skuItemList.map { sku ->
                            val skuValueList = sku.skuValueList
                            SFItemVo(
                                sku.skuItemId ?: "",
                                sku.skuItemName ?: "",
                                "skuParams",
                                "",
                                if (skuValueList.isNullOrEmpty()) mutableListOf()
                                else skuValueList.map { value ->
                                    SFValueItemVo(
                                        value.skuValueId ?: "",
                                        value.skuValueName ?: ""
                                    )
                                }
                            )
                        }
                        map["skuParams"] = SFVo(null, skuList)
                    }
                }
            }
            val finenessList = it.cluePreferenceFinenessList
            if (!finenessList.isNullOrEmpty()) {
                val valueList = finenessList.map { item ->
                    SFValueItemVo(
                        item.finenessId ?: "",
                        item.fineness ?: ""
                    )
                }
                map["finenessIds"] = SFVo(
                    mutableListOf(
                        SFItemVo("", "", "finenessIds", "", valueList)
                    )
                )
            }
            if (map.isNotEmpty()) {
                queryHistoryMap = map
                recoveryFilterHistory(true)
            }
        }
        SkuFilterEvents.resetFlagEventCopy.observe(viewLifecycleOwner) {
            if (isVisibleToUser() && it == true) {
                resetPreference()
            }
        }
        SkuFilterEvents.selectionEventCopy.observe(viewLifecycleOwner) {
            if (pageType == LeadsPageType.PENDING && !isSearchResultPage()) {
                if (it.isNullOrBlank()){
                    handlePreferenceNum("", filterCount>0, filterCount)
                    resetPreference()
                    handlePreferenceSave()
                }
                else if (isCanSetNewPreName(it)){
                    mLayoutHeaderFilterInfo.tvSave.visibility = View.GONE
                    handlePreferenceNum("${it}常用筛选生效中，", true, filterCount)
                }
            }
        }
        SkuFilterEvents.pageTypeEventCopy.observe(viewLifecycleOwner) {
            if (it == LeadsPageType.PENDING) {
                trackPreferenceFilterClick(ListClickTypes.commonFilter)
            }
        }
        SkuFilterEvents.keywordEventCopy.observe(viewLifecycleOwner) {
            trackPreferenceFilterClick(ListClickTypes.manageMyFilter)
            if (!it.isNullOrBlank()) RouteDispatcher.buildBusFromString(it).navigate(this)
        }
        SkuFilterEvents.pageParamsLiveDataCopy.observe(viewLifecycleOwner) {
            if (isVisibleToUser() && it.containsKey(pageType)) {
                val map =  it[pageType]
                val sortId = map?.get("sortId")
                if (map != null && !sortId.isNullOrBlank()) {
                    trackPreferenceFilterClick(getFilterSeriesSort(sortId), map.toMutableMap())
                }
            }
        }
    }

    private fun loadFilterHistory() {
        val showLastFilterStatus = AppConfigHolder.config.clueShowLastFilter ?: false
        if (!showLastFilterStatus) return
        if (!isLocalFilterHistoryEnable()) return
        val k = FilterHelper.getLeadsKey(pageType)
        queryHistoryMap = FilterHelper.getQueryHistories(k)
        Logger2.log(20, "$TAG loadFilterHistory: ${queryHistoryMap?.size} $queryHistoryMap")
    }

    /**
     * 拉取初始数据以及过滤条件
     */
    fun refreshData() {
        val isRefresh = mBinding.ptrFrameLayout.isRefreshing()
        if (!isRefresh) setLoadingDelay(true)
        LeadsPoolHelper.findPoolFragment(this)?.getInfoData()
        var resetFilterAndList = false
        if (mIsForceRefreshResetFilter) {
            resetFilterAndList = true
        } else {
            val pullRefreshResetFilterConfig = AppConfigHolder.config.cluePullRefreshResetFilter ?: true
            if (pullRefreshResetFilterConfig) resetFilterAndList = true
        }
        if (resetFilterAndList) {
            resetPreference()
            clearFilterData()
            getFilterData()
        }
        mIsForceRefreshResetFilter = false
        if (queryHistoryMap == null) {
            refreshListData()
        }
    }

    internal fun onFilterQuery() {
        setLoadingDelay(true)
        trackFilterClick()
        saveFilterHistory()
        if (!isFragmentAlive()) return
        refreshListData()
    }

    fun onRefreshClick() {
        setLoadingDelay(true)
        refreshListData()
    }

    private fun clearFilterData() {
        mBinding.filterBarView.reset()
        mBinding.filterBarView.putFilterValue("searchText" ,"6", mKeyword, false)
    }

    private fun getFilterData() {
        mViewModel.getFilterData(viewLifecycleOwner, pageType , isSearchResultPage())
    }

    private fun refreshListData() {
        mViewModel.refresh(viewLifecycleOwner, pageType, getFilterMap(), hasRedDot, cluePreferenceId)
    }

    private fun loadMoreListData() {
        if (mViewModel.hasNext) {
            mViewModel.loadMore(viewLifecycleOwner, pageType, getFilterMap(),hasRedDot,cluePreferenceId)
        } else {
            mViewModel.loadMoreRecommend(viewLifecycleOwner, pageType, getFilterMap())
        }
    }

    private fun refreshListView(
        isRefresh: Boolean,
        data: ComponentResource<List<LeadsVo>>,
        isRecommendData: Boolean
    ) {
        if (isRefresh) {
            setLoadingDelay(false)
            mBinding.ptrFrameLayout.refreshComplete()
            scrollToTop(false)
            mRVItemExposureListener?.reset()
            // 每次下拉刷新都会重置，每次请求更多/探索更多不处理这一段逻辑
            val headView = LeadsGrabHelper.findRefreshView(this)
            headView?.finishRefresh()
            getNewData()
        }

        val isEnableRecommendMode: Boolean
        if (pageType == LeadsPageType.PENDING && !isSearchResultPage()) {
            isEnableRecommendMode = !isRecommendData
                    && mViewModel.isSearchMode
                    && !mViewModel.hasNext
        } else {
            isEnableRecommendMode = false
        }
        Logger2.log(20, "$TAG refreshListView isEnableRecommendMode: $isEnableRecommendMode")

        ListStateHelper.bindListState(
            mAdapter,
            isRefresh,
            data,
            isEnableRecommendMode = isEnableRecommendMode,
        )

        if (isEnableRecommendMode) {
            val lastItem = if (mAdapter.data.isNotEmpty()) {
                LeadsVo.getItemAttachEmptyHasResult()
            } else LeadsVo.getItemAttachEmptyNoResult()
            mAdapter.addData(lastItem)
            setMIsSkipItemAttachEmpty(true)
            loadMoreListData()
        } else if (isRefresh) {
            setMIsSkipItemAttachEmpty(false)
        }

        if (isRecommendData && !mViewModel.recommendHasNext) {
            val dataItems = mAdapter.data
            val listIterator = dataItems.listIterator(dataItems.size)
            var index = -1
            while (listIterator.hasPrevious()) {
                val itemData = listIterator.previous()
                if (itemData == LeadsVo.getItemAttachEmptyHasResult() || itemData == LeadsVo.getItemAttachEmptyNoResult()) {
                    index = listIterator.nextIndex()
                    break
                }
            }
            if (index >= 0 && index == mAdapter.data.lastIndex) {
                mAdapter.remove(index)
                setMIsSkipItemAttachEmpty(false)
            }
        }

        refreshUnreadCountFromLeads(data.data)

        if (isRefresh) {
            trackListAreaExposure()
            mRVItemExposureListener?.ready = true
        }
    }

    private fun refreshFilterDataCount(count: Pair<Int, ExtraVo?>) {
        if (count.first <= 0) {
            mAdapter.removeAllHeaderView()
            setMIsSkipHeader(false)
            return
        } else if (mAdapter.headerLayout != null) {
            val isHasHeader = mAdapter.headerLayout.indexOfChild(mLayoutHeaderFilterInfo.root) != -1
            if (isHasHeader) {
                mAdapter.removeAllHeaderView()
            }
        }
        if (mAdapter.headerLayoutCount <= 0) {
            mAdapter.addHeaderView(mLayoutHeaderFilterInfoNormal.root)
            setMIsSkipHeader(true)
        }
        mLayoutHeaderFilterInfoNormal.tvNum.text = handleFilterNumContent("", count.first)
    }

    private fun refreshFilterPreferenceDataCount(count: Pair<Int, ExtraVo?>) {
        if (count.first < 0) {
            mAdapter.removeAllHeaderView()
            setMIsSkipHeader(false)
            return
        } else if (mAdapter.headerLayout != null) {
            val isHasHeader = mAdapter.headerLayout.indexOfChild(mLayoutHeaderFilterInfoNormal.root) != -1
            if (isHasHeader) {
                mAdapter.removeAllHeaderView()
            }
        }
        if (mAdapter.headerLayoutCount <= 0) {
            mAdapter.addHeaderView(mLayoutHeaderFilterInfo.root)
            setMIsSkipHeader(true)
        }
        val cluePreferenceIdTips = count.second?.cluePreferenceId ?: ""
        val countStatisticsText = count.second?.clueHallStatisticsText ?: ""
        val realNum = count.first
        handlePreferenceNum(getPreBeforeTv(countStatisticsText), !(realNum<=0 && (realNum!=0 || cluePreferenceIdTips.isBlank())), realNum)
        handlePreferenceSave(cluePreferenceIdTips.isBlank())
    }

    private fun getPreBeforeTv(preCv: String): String {
        return if (preCv.isBlank()) preCv else preCv + '，'
    }

    private fun setMIsSkipHeader(value: Boolean) {
        mIsSkipHeader = value
        refreshDecoration()
    }

    private fun setMIsSkipItemAttachEmpty(value: Boolean) {
        mIsSkipItemAttachEmpty = value
        refreshDecoration()
    }

    private fun refreshDecoration() {
        mDecoration.clearIgnoredPositionList()
        val list = mutableListOf<Int>()
        if (mIsSkipHeader) {
            list.add(0)
        }
        if (mIsSkipItemAttachEmpty) {
            val dataItems = mAdapter.data
            val listIterator = dataItems.listIterator(dataItems.size)
            var index = -1
            while (listIterator.hasPrevious()) {
                val itemData = listIterator.previous()
                if (itemData == LeadsVo.getItemAttachEmptyHasResult() || itemData == LeadsVo.getItemAttachEmptyNoResult()) {
                    index = listIterator.nextIndex()
                    break
                }
            }
            if (index >= 0) {
                list.add(mAdapter.headerLayoutCount+index)
            }
            if (index > 0) {
                list.add(mAdapter.headerLayoutCount + (index - 1))
            }
        }
        mDecoration.setIgnoredPositionList(list)
    }

    fun setNotifyId(notifyId: String?) {
        mViewModel.setNotifyId(notifyId)
    }

    fun getNotifyData(notifyId: String?) {
        if (!isFragmentAlive()) return
        mViewModel.getNotifyData(viewLifecycleOwner, pageType, notifyId)
    }

    private fun refreshContentRisk(contentRiskVo: ContentRiskVo?) {
        ListStateHelper.showEmptyView(mAdapter, contentRiskVo)
    }

    private fun refreshNotifyData(notifyData: LeadsVo?) {
        if (notifyData == null) return
        val index = mAdapter.data.indexOfFirst { it?.clueId == notifyData.clueId }
        if (index < 0) return
        val oldData = mAdapter.data.getOrNull(index)
        if (oldData == notifyData) return
        notifyData.syncData(oldData)
        mAdapter.setData(index, notifyData)
    }

    private fun refreshNewData(newDataVo: LeadsNewDataVo?) {
        if (isVisibleToUser()) {
            loopRequestHandler.postDelayed(loopRequestNewDataRunnable, loopRequestInterval)
        }
        val currentFragment = LeadsPoolHelper.findPoolFragment(this)?.getCurrentItem() ?: return
        if (currentFragment !== this || !isVisibleToUser()) return
        if (newDataVo == null) return

        if ((newDataVo.count ?: 0) > 0) {
            val refreshView = LeadsGrabHelper.findRefreshView(this)
            if (refreshView != null) {
                if (!refreshView.dotVisible) {
                    refreshView.dotVisible = true
                    refreshView.invalidate()
                }
                refreshView.setTipsExpanded(true)
            }
        } else {
            val refreshView = LeadsGrabHelper.findRefreshView(this)
            refreshView?.resetState()
        }
    }

    private fun refreshUnreadCountFromConversation(conversationList: List<IMConversationVo>?) {
        conversationList?.forEach {
            refreshUnreadCount(it)
        }
    }

    private fun refreshUnreadCountFromLeads(dataList: List<LeadsVo?>?) {
        dataList?.forEach {
            refreshUnreadCount(it)
        }
    }

    private fun refreshUnreadCount(conversation: IMConversationVo?) {
        conversation ?: return
        val index = mAdapter.data.indexOfFirst {
            it?.groupId == conversation.id
        }
        if (index < 0) return
        val leadsVo = mAdapter.data.getOrNull(index) ?: return
        refreshUnreadCount(index, leadsVo, conversation)
    }

    private fun refreshUnreadCount(position: Int, vo: LeadsVo, conversation: IMConversationVo) {
        vo.unreadCount = conversation.unreadCount
        if (!isFragmentAlive()) return
        val existedVH = mBinding.rvContent.findViewHolderForAdapterPosition(position + mAdapter.headerLayoutCount) as? LeadsAdapter.ViewHolder
        existedVH?.refresh(vo)
    }

    private fun refreshUnreadCount(data: LeadsVo?) {
        val groupId = data?.groupId ?: return
        GroupConversationStore.loadGroupConversation(
            groupId,
            object : TypedResultListener<IMConversationVo?> {
                override fun onSuccess(result: IMConversationVo?) {
                    refreshUnreadCount(result)
                }

                override fun onError(code: Int, desc: String?) {
                }
            }
        )
    }

    private fun setTrackListener() {
        val offsetListener = AppBarLayout.OnOffsetChangedListener { _, _ ->
            mRVItemExposureListener?.checkExposure()
        }
        mAppBarOffsetListener = offsetListener
        LeadsGrabHelper.findAppBarLayout(this)?.addOnOffsetChangedListener(offsetListener)
        mRVItemExposureListener = RVItemExposureListener(
            mBinding.rvContent,
            object : RVItemExposureListener.ExposureCallback {
                override fun onExposure(position: Int) {
                    val data = mAdapter.getItem(position)
                    if (data != null) {
                        trackListItemAreaExposure(position, data)
                    } else {
                        mRVItemExposureListener?.removeExposure(position)
                    }
                }
            },
            object : RVItemExposureListener.HeaderCountProvider {
                override fun getOffset(): Int {
                    return mAdapter.headerLayoutCount
                }
            })
        mAdapter.setOnTrackClickListener(object : TrackClickListener<LeadsTrackClickType, LeadsVo> {
            override fun track(type: LeadsTrackClickType, position: Int, data: LeadsVo) {
                trackListItemClick(position, data)
            }
        })
    }

    private fun setPreference(id: String?, name: String?) {
        cluePreferenceId = id ?: ""
        cluePreferenceName = name ?: ""
    }

    private fun resetPreference() {
        cluePreferenceId = ""
        cluePreferenceName = ""
    }

    private fun isLocalFilterHistoryEnable(): Boolean {
        if (pageType != LeadsPageType.PENDING) {
            return false
        }
        return !isSearchResultPage()
    }

    private fun isSearchResultPage(): Boolean {
        return LeadsPoolHelper.findPoolFragment(this)?.isSearchResultPage() == true
    }

    private fun recoveryFilterHistory(isForceSet: Boolean = false) {
        val paramList = mutableListOf<SkuParam>()
        val paramOtherList = mutableListOf<ParamOtherBack>()
        val searchVoList = mutableListOf<PanGuSearchBackVo>()

        queryHistoryMap?.forEach { (_, query) ->
            query?.let {
                when (it) {
                    is PanGuSearchBackVo -> {
                        searchVoList.add(it)
                        if (isForceSet) mFilterViewModel.putSearchVo(Pair(false, it))
                        else mFilterViewModel.putSearchVo(Pair(true, it))
                    }
                    is SFVo -> {
                        it.skuList?.forEach { skuItemVo ->
                            skuItemVo.valueList.forEach { skuValueItemVo ->
                                paramList.add(SkuParam(skuItemVo.id, skuValueItemVo.id))
                            }
                        }
                        it.otherLabelList?.forEach { skuItemVo ->
                            skuItemVo.valueList.forEach { skuValueItemVo ->
                                paramOtherList.add(ParamOtherBack(skuItemVo.idParamKey, skuValueItemVo.id))
                            }
                        }
                    }
                }
            }
        }
        if (isForceSet || paramList.isNotEmpty() || paramOtherList.isNotEmpty()) {
            mFilterViewModel.putSkuVo(Pair(paramList, paramOtherList))
        }
        if (isForceSet && searchVoList.isEmpty()) {
            mFilterViewModel.putSearchVo(Pair(false, null))
        }
        searchVoList.clear()
        queryHistoryMap = null
    }

    private fun getFilterMap(queryMap: Map<String, Any?>? = null): MutableMap<String, Any> {
        val result = mutableMapOf<String, Any>()
        if (queryMap == null) FilterHelper.addAllQueryParams(mBinding.filterBarView.getQueryMap(), result)
        else FilterHelper.addAllQueryParams(queryMap, result)
        return result
    }

    private fun getFilterPreferenceMap(): MutableMap<String, Any> {
        val result = mutableMapOf<String, Any>()
        val queryMap = mBinding.filterBarView.getQueryMap()
        if (!queryMap.isNullOrEmpty()) {
            val modelMap = mutableMapOf<String, Any?>().apply {
                queryMap.forEach {
                    if (it.value is PanGuSearchBackVo) {
                        this[it.key] = it.value
                    }
                }
            }
            val skuMap = mutableMapOf<String, Any?>().apply {
                queryMap.forEach {
                    if (it.value is SFVo && it.key == "skuParams") {
                        this[it.key] = it.value
                    }
                }
            }
            val finenessMap = mutableMapOf<String, Any?>().apply {
                queryMap.forEach {
                    if (it.value is SFVo && it.key == "finenessIds") {
                        this[it.key] = it.value
                    }
                }
            }

            if (modelMap.isNotEmpty()) {
                modelMap.forEach { item ->
                    (item.value as? PanGuSearchBackVo)?.let { backVo ->
                        val list = mutableListOf<Any>()
                        val skuList = mutableListOf<HeroFilterPreferenceSkuVo>()
                        if (skuMap.isNotEmpty()) {
                            skuMap.forEach {
                                (it.value as? SFVo)?.skuList?.forEach { item ->
                                    skuList.add(
                                        HeroFilterPreferenceSkuVo(
                                            skuItemId = item.id,
                                            skuItemName = item.name,
                                            skuValueList =
                                            if (item.valueList.isNullOrEmpty()) mutableListOf()
                                            else item.valueList.map { v ->
                                                HeroFilterPreferenceSkuItemVo(
                                                    skuValueId = v.id,
                                                    skuValueName = v.name
                                                )
                                            }
                                        )
                                    )
                                }
                            }
                        }
                        backVo.itemList?.forEach {
                            list.add(
                                HeroFilterPreferenceInfoVo(
                                    cateId = it.cateId,
                                    cateName = it.cateName,
                                    brandId = it.brandId,
                                    brandName = it.brandName,
                                    modelId = it.modelId,
                                    modelName = it.modelName,
                                    skuItemList = skuList
                                )
                            )
                        }
                        result.put("heroCateBrandModelList", list)
                    }
                }
            }
            if (finenessMap.isNotEmpty()) {
                finenessMap.forEach {
                    (it.value as? SFVo)?.otherLabelList?.filter { item -> item.idParamKey == "finenessIds" }?.let { list ->
                        if (list.isNotEmpty()) {
                            val finenessList = mutableListOf<HeroFilterPreferenceFinenessVo>()
                            list.forEach {
                                it.valueList.forEach { v ->
                                    finenessList.add(
                                        HeroFilterPreferenceFinenessVo(
                                            finenessId = v.id,
                                            fineness = v.name
                                        )
                                    )
                                }
                            }
                            result.put("heroFinenessList", finenessList)
                        }
                    }
                }
            }
        }
        return result
    }

    private fun saveFilterHistory() {
        if (!isLocalFilterHistoryEnable()) {
            return
        }
        val k = FilterHelper.getLeadsKey(pageType)
        val query = mBinding.filterBarView.getQueryMap()
        val result = mutableMapOf<String, Any?>()
        query.forEach {
            var isAdd = false
            val value = it.value
            if (value is PanGuSearchBackVo) {
                isAdd = value.isNotEmpty()
            } else if (value is SFVo) {
                isAdd = value.isNotEmpty()
            }
            if (isAdd) {
                result[it.key] = it.value
            }
        }
        FilterHelper.saveQueryHistories(k, result)
    }

    private fun isCanSetNewPreName(newName: String?) : Boolean {
        return filterCount >= 0 && newName != cluePreferenceName
    }

    private fun getFilterSeriesSort(sortId: String?): ZpmSort? {
        if (sortId.isNullOrBlank()) {
            return null
        }
        return when (Integer.parseInt(sortId)) {
            ListClickTypes.slideSeriesClick.sortId -> ListClickTypes.slideSeriesClick
            ListClickTypes.bottomSeriesClick.sortId -> ListClickTypes.bottomSeriesClick
            ListClickTypes.seriesFoldOpenClick.sortId -> ListClickTypes.seriesFoldOpenClick
            else -> null
        }
    }

    companion object {
        private const val SAVE_PREFERENCE = "保存为常用筛选"
    }

    private fun showSaveFilterDialog() {
        val dialog = HeroSaveFilterPreferenceDialog()
        dialog.arguments = Bundle().apply {
            putString("SAVE_PREFERENCE_TYPE", "")
        }
        dialog.setCallBack(object : FinishableCallback<String> {
            override fun accept(result: String?) {
                result?.let {
                    viewLifecycleOwner.lifecycleScope.launch {
                        val isSaveResult = handleSavePreference(it)
                        if (isSaveResult) {
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                }
            }

            override fun onFinish() {
                dialog.dismissAllowingStateLoss()
            }
        })
        if (!isVisibleToUser()) return
        dialog.show(parentFragmentManager, "save_preference_dialog")
    }

    private fun trackFilterClick() {
        val params = mutableMapOf<String, String>()
        appendCommonParams(params, true)
        ExposureTracker.reportSectionClick(getTrackClickPageId(), "107", params)
    }

    private fun trackListAreaExposure() {
        val params = mutableMapOf<String, String>()
        appendCommonParams(params)
        params["isEmpty"] = BooleanUtils.booleanToString(mAdapter.data.isEmpty())
        ExposureTracker.reportSectionExposure(this, "100", params)
    }

    private fun trackListItemAreaExposure(position: Int, data: LeadsVo) {
        val params = mutableMapOf<String, String>()
        appendListItemParams(params, position, data)
        ExposureTracker.reportSectionExposure(this, "120", params)
    }

    private fun trackListItemClick(position: Int, data: LeadsVo) {
        val params = mutableMapOf<String, String>()
        appendListItemParams(params, position, data)
        ExposureTracker.reportZpmClickDefault(getTrackClickPageId(), "120", ListClickTypes.cardClick, params)
    }

    private fun trackPreferenceFilterClick(sort: ZpmSort?, map: MutableMap<String, String> = mutableMapOf()) {
        if (!isSearchResultPage()) {
            map["channelname"] = "1"
        }
        map["firsttab"] = pageType.state
        // 保存常用筛选点击保存时补充上报参数
        if (sort == ListClickTypes.saveMyFilter) {
            appendCommonParams(map)
        }
        val sectionId = getFilterSectionId(sort)
        ExposureTracker.reportZpmClickDefault(getTrackClickPageId(), sectionId, sort, map)
    }

    private fun getFilterSectionId(sort: ZpmSort?): String {
        return when (sort) {
            ListClickTypes.saveMyFilter -> "109"
            ListClickTypes.commonFilter -> "108"
            ListClickTypes.manageMyFilter, ListClickTypes.filterItem -> "110"
            ListClickTypes.slideSeriesClick, ListClickTypes.bottomSeriesClick, ListClickTypes.seriesFoldOpenClick -> "111"
            else -> ""
        }
    }

    private fun scrollToTop(useAnimation: Boolean) {
        if (useAnimation) {
            val linearSmoothScroller = FastSmoothScroller(mBinding.rvContent)
            ScrollUtils.smoothScrollTo(mBinding.rvContent, 0, linearSmoothScroller)
        } else {
            mBinding.rvContent.scrollToPosition(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventMainThread(event: MainTabChangeEvent?) {
        if (event != null && event.mainTab == MainTab.LEADS_GRAB && isVisibleToUser()) {
            scrollToTop(true)
            if (event.isRefresh) {
                mIsForceRefreshResetFilter = true
                mBinding.ptrFrameLayout.autoRefresh()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventMainThread(event: LoginTypeRequest?) {
        val loginTypeInfo: LoginTypeInfoVo = event?.loginTypeInfo ?: return
        if (loginTypeInfo.isLoginSuccess()) {
            loadFilterHistory()
            mIsForceRefreshResetFilter = true
            refreshData()
        }
    }

    private fun appendCommonParams(params: MutableMap<String, String>, isNeedLastFilterKey: Boolean = false) {
        LeadsPoolHelper.findPoolFragment(this)?.appendCommonParams(params)

        val queryMap = mBinding.filterBarView.getQueryMap()
        if (isSearchResultPage() && queryMap?.isNotEmpty() == true) {
            queryMap.remove("searchText")
        }
        params["screenparam"] = mTrackGson.toJson(getFilterMap(queryMap))
        if (isNeedLastFilterKey) {
            val key = mBinding.filterBarView.getLastQueryKey() ?: ""
            val query = queryMap[key] ?: return
            val lastQueryMap: MutableMap<String, Any?> = mutableMapOf()
            FilterHelper.addQueryParam(key, query, lastQueryMap)
            params["thisscreen"] = mTrackGson.toJson(lastQueryMap)
        }
    }

    private fun appendListItemParams(params: MutableMap<String, String>, position: Int, data: LeadsVo) {
        appendCommonParams(params)
        params["listid"] = position.toString()
        params["moduleid"] = data.clueId.orEmpty()
        params["belonguid"] = data.uid.orEmpty()
        params["cardtype"] = if (CommonUtils.isCurrentUser(data.uid)) "2" else "1"
    }

    private fun getTrackClickPageId(): String {
        return LeadsPoolHelper.findPoolFragment(this)?.getTrackClickPageId() ?: "G5620"
    }
}
