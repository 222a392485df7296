/*
 * Shows one mixed list of search result cards for a keyword and keyword type received as route
 * parameters, and reports exposure and clicks for that list. onViewCreated builds the list,
 * registers the pull-to-refresh and LiveData observers, then starts the first load through
 * CompositeViewModel. Each dataList emission replaces the adapter contents and reports a
 * list-level exposure. Item exposures and clicks reuse appendListItemParams, which works out group
 * and position by scanning the adapter's current data. A separate leads-notify path
 * (setLeadsNotifyId, getLeadsNotifyData, onResume) swaps a single leads card in place when the
 * view model publishes a changed one.
 */
package com.ralsavex.zennolio.business.search.fragment

import i.d0.e.l.callback.TrackClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ai.vo.AISearchResultVo
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.base.config.TabType
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo
import com.ralsavex.zennolio.business.leads.vo.LeadsVo
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.business.search.adapter.CompositeAdapter
import com.ralsavex.zennolio.business.search.view.CompositeDecoration
import com.ralsavex.zennolio.business.search.viewmodel.CompositeViewModel
import com.ralsavex.zennolio.business.search.vo.CommonSearchKeywordType
import com.ralsavex.zennolio.business.search.vo.CompositeCardType
import com.ralsavex.zennolio.business.search.vo.CompositeItemType
import com.ralsavex.zennolio.business.search.vo.CompositeTrackClickType
import com.ralsavex.zennolio.business.search.vo.QuotationVo
import com.ralsavex.zennolio.common.view.RVItemExposureListener
import com.ralsavex.zennolio.common.vo.ContentRiskVo
import com.ralsavex.zennolio.databinding.FragmentCompositeBinding
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.RouteParam
import app.peers.misc.EditCheckManager
import app.search.composite.CompositeVo
import app.search.result.CommonSearchResultFinder
import app.dialog.promotion.CardEvents
import app.util2.BooleanUtils
import app.util2.ExposureTracker
import app.util2.ListStateHelper
import app.util2.UrlParamUtils
import app.util2.isFragmentAlive
import app.ptr.PtrListenerAdapter
import app.ptr.PullRefreshHeader
import app.ptr.ScrollUtils
import app.router2.RouteDispatcher
import app.analytics.newLinkedMapWithEntry
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

@RouteParam
@NBSInstrumented
@ZPMPage(id = "X4159", level = 0)
class CompositeFragment : HeroBaseFragment() {
    private var _binding: FragmentCompositeBinding? = null
    /**
     * Throws when read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val mBinding get() = _binding!!

    @RouteParam(name = "searchKeywordType")
    private var mKeywordType: CommonSearchKeywordType? = null

    @RouteParam(name = "searchKeyword")
    private val mKeyword = ""

    /**
     * One adapter instance is shared by the decoration, the exposure listener and every tracking
     * lookup, so their positions all refer to the same data.
     */
    private val mAdapter: CompositeAdapter by lazy { CompositeAdapter(this) }

    /**
     * Scoped to the fragment rather than its view, so it outlives view recreation; the first
     * access creates it.
     */
    private val mViewModel: CompositeViewModel by lazy {
        ViewModelProvider(this)[CompositeViewModel::class.java]
    }

    /**
     * Stays null until initListener runs; it is reset before each new data set and set ready only
     * after the list-level exposure is sent.
     */
    private var mRVItemExposureListener: RVItemExposureListener? = null

    /**
     * When the keyword type is null, keyWordType becomes an empty string rather than null; both
     * list-level and item-level tracking start from these three entries.
     */
    private fun appendCommonParams(commonParams: MutableMap<String, String?>) {
        commonParams["keyWord"] = mKeyword
        commonParams["keyWordType"] = mKeywordType?.value ?: ""
        commonParams["channelname"] = "1"
    }

    private fun appendListItemParams(commonParams: MutableMap<String, String?>, position: Int, item: CompositeVo<*>) {
        appendCommonParams(commonParams)
        // The card type comes from itemType first and falls back to tabType; when both fail to
        // match, cardtype is stored as null.
        var cardType = CompositeCardType.fromItemType(item.itemType)
        if (cardType == null) {
            cardType = when (item.tabType) {
                TabType.FIND_PEER -> CompositeCardType.FIND_PEER
                TabType.PEERS -> CompositeCardType.PEERS
                TabType.LEADS -> CompositeCardType.LEADS
                TabType.QUOTATION -> CompositeCardType.QUOTATION
                TabType.COMMODITY -> CompositeCardType.COMMODITY
                else -> null
            }
        }
        commonParams["cardtype"] = cardType?.value
        commonParams["groupId"] = getGroupId(item).toString()
        commonParams["listid"] = getListId(item).toString()
        var belongUid: String? = null
        var groupType: String? = null
        var isWhiteList: String? = null
        // moduleid is the content id and belonguid the owner uid of the card's data, e.g. a
        // LeadsVo gives clueId and uid; any other data type leaves both null.
        val moduleId: String? = when (item.data) {
            is MainCardInfoVo -> (item.data as MainCardInfoVo).uid.also { belongUid = it }
            is AISearchResultVo -> (item.data as AISearchResultVo).uid.also { belongUid = it }
            is PeersDataVo -> (item.data as PeersDataVo).contentId.also {
                belongUid = (item.data as PeersDataVo).uid
                groupType = (item.data as PeersDataVo).group
                isWhiteList = (item.data as PeersDataVo).isWhiteGroup
            }
            is MineGoodsItemVo -> (item.data as MineGoodsItemVo).commodityId.also {
                belongUid = (item.data as? MineGoodsItemVo)?.userInfo?.uid
            }
            is LeadsVo -> (item.data as LeadsVo).clueId.also {
                belongUid = (item.data as? LeadsVo)?.uid
            }
            is QuotationVo -> (item.data as QuotationVo).quotationId.also {
                belongUid = (item.data as? QuotationVo)?.uid
            }
            else -> null.also { belongUid = null }
        }
        commonParams["moduleid"] = moduleId
        commonParams["belonguid"] = belongUid
        // grouptype and iswhitelist are added only for peers cards; a null iswhitelist becomes an
        // empty string, while grouptype may stay null.
        if (item.data is PeersDataVo) {
            commonParams["grouptype"] = groupType
            commonParams["iswhitelist"] = isWhiteList ?: ""
        }
    }

    // 获取 item 所在的分组是第几组，从一开始数
    private fun getGroupId(item: CompositeVo<*>): Int {
        // A group is a run of consecutive entries sharing a tabType, so a tab that shows up again
        // later starts a new group: tabs [A, A, B, A] give groups 1, 1, 2, 3. Matching uses
        // identity (===), and -1 is returned when the item is no longer in the adapter.
        var groupId = 1
        var lastTab = mAdapter.data.firstOrNull()?.tabType
        for (posTab in mAdapter.data) {
            val curTab = posTab?.tabType
            if (curTab != lastTab) {
                groupId++
                lastTab = curTab
            }
            if (posTab === item) {
                return groupId
            }
        }
        return -1
    }

    // 获取 item 在同个类型里是第几个
    private fun getListId(item: CompositeVo<*>): Int {
        // Counts earlier entries of the same itemType across the whole list, ignoring groups, so
        // the result is zero-based: for types [H, X, X, H, X] the last X returns 2.
        var listId: Int? = 0
        for (posTab in mAdapter.data) {
            if (posTab === item) {
                return listId ?: -1
            }
            if (posTab?.itemType == item.itemType) {
                listId = (listId ?: 0) + 1
            }
        }
        return -1
    }

    private fun initData() {
        refreshData()
    }

    private fun initListener() {
        setTrackListener()
        // A pull is accepted only while the list is scrolled to the top, and releasing it runs the
        // same load as the first open.
        mBinding.ptrFrameLayout.ptrListener = object : PtrListenerAdapter() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                refreshData()
            }

            override fun checkCanDoRefresh(content: ArrayList<View>, x1: Float, y1: Float, x2: Float, y2: Float): Boolean {
                return ScrollUtils.isAtTop(mBinding.rvContent)
            }
        }
        // Observers are bound to the view lifecycle, so they stop at onDestroyView before the
        // binding they touch is cleared.
        mViewModel.dataList.observe(viewLifecycleOwner) {
            refreshListView(it)
        }
        mViewModel.contentRisk.observe(viewLifecycleOwner) {
            refreshContentRisk(it)
        }
        mViewModel.leadsNotifyData.observe(viewLifecycleOwner) {
            refreshLeadsNotifyData(it)
        }
    }

    private fun initLiveData() {
        // Results are ignored while this page is not visible to the user, or unless the check
        // reports an edit with a non-empty post id; in that case the publish screen opens with the
        // post id and edit type as query parameters.
        EditCheckManager.checkResultEvent.observe(viewLifecycleOwner) {
            if (!isVisibleToUser) {
                return@observe
            }
            val editCheckVo = it?.first
            val postId = it?.second
            if (editCheckVo == null || editCheckVo.isEdit != true || postId.isNullOrEmpty()) {
                return@observe
            }
            val params = newLinkedMapWithEntry("postId", postId)
                .apply { put("key_publish_type", editCheckVo.editType.toString()) }
            val routeStr = UrlParamUtils.appendParams(
                "zzheroclub://jump/core/publishMoments/jump",
                params
            )
            RouteDispatcher.buildBusFromString(routeStr).navigate(this)
        }
    }

    private fun initView() {
        // The empty layout is shown by the adapter whenever its data is empty; the decoration
        // receives the adapter so it can inspect items by position.
        mBinding.ptrFrameLayout.setHeaderView(PullRefreshHeader.create(mBinding.ptrFrameLayout))
        mBinding.rvContent.layoutManager = LinearLayoutManager(context)
        mBinding.rvContent.addItemDecoration(CompositeDecoration(this, mAdapter))
        mAdapter.setEmptyView(R.layout.layout_empty_list, mBinding.rvContent)
        mBinding.rvContent.adapter = mAdapter
    }

    private fun isSearchResultPage(): Boolean {
        return CommonSearchResultFinder.hasResultFragment(this)
    }

    private fun refreshContentRisk(contentRiskVo: ContentRiskVo?) {
        ListStateHelper.showEmptyView(mAdapter, contentRiskVo)
    }

    private fun refreshData() {
        // A pull refresh already shows the pull header, so the separate loading state is turned on
        // only for loads the user did not start by pulling.
        if (!mBinding.ptrFrameLayout.isRefreshing()) {
            setLoadingDelay(true)
        }
        refreshListData()
    }

    private fun refreshLeadsNotifyData(leadsVo: LeadsVo?) {
        if (leadsVo == null) {
            return
        }
        // Finds the first card whose data is a LeadsVo with the same clueId; no match, or new data
        // equal to the old, leaves the list unchanged.
        val index = mAdapter.data.indexOfFirst {
            val data = it?.data as? LeadsVo
            data?.clueId == leadsVo.clueId
        }
        if (index < 0) {
            return
        }
        val needChangeItem = mAdapter.data.getOrNull(index) ?: return
        val oldData = needChangeItem.data as LeadsVo
        if (oldData == leadsVo) {
            return
        }

        // Called with the current card's data before the new object goes into the adapter.
        leadsVo.syncData(oldData)

        // The new entry keeps the old itemType, tabType and keywordList, so only the data of that
        // one position changes.
        mAdapter.setData(
            index, CompositeVo(
                itemType = needChangeItem.itemType,
                tabType = needChangeItem.tabType,
                data = leadsVo,
                keywordList = needChangeItem.keywordList
            )
        )
    }

    private fun refreshListData() {
        mViewModel.getData(viewLifecycleOwner, mKeyword)
    }

    private fun refreshListView(dataList: List<CompositeVo<*>>?) {
        // Loading and the pull refresh end first. The exposure listener is reset before the swap
        // so earlier positions are not counted against the new items, and it is set ready only
        // after the list-level exposure has been sent.
        setLoadingDelay(false)
        mBinding.ptrFrameLayout.refreshComplete()
        mRVItemExposureListener?.reset()
        mAdapter.setNewData(dataList)
        trackListAreaExposure()
        mRVItemExposureListener?.ready = true
    }

    private fun setTrackListener() {
        mRVItemExposureListener = RVItemExposureListener(
            mBinding.rvContent,
            object : RVItemExposureListener.ExposureCallback {
                override fun onExposure(position: Int) {
                    // Positions that do not hold a CompositeVo are dropped from the exposure
                    // record, so they are not reported.
                    val item = mAdapter.getItem(position) as? CompositeVo<*>
                    if (item != null) {
                        trackListItemAreaExposure(position, item)
                    } else {
                        mRVItemExposureListener?.removeExposure(position)
                    }
                }

                override fun onUpload(exposureIndex: MutableList<Int>?): Boolean {
                    return false
                }

            },
            object : RVItemExposureListener.HeaderCountProvider {
                // The adapter's header count is supplied as an offset, so callback positions match
                // adapter data positions.
                override fun getOffset(): Int {
                    return mAdapter.headerLayoutCount
                }
            }
        )
        // Every card click kind is routed to trackListItemClick with the adapter position and
        // item.
        mAdapter.setOnTrackClickListener(object : TrackClickListener<CompositeTrackClickType, CompositeVo<*>> { override fun track(type: CompositeTrackClickType, position: Int, item: CompositeVo<*>) {
            trackListItemClick(
                type as CompositeTrackClickType,
                position,
                item as CompositeVo<*>
            )
        } })
    }

    private fun trackListAreaExposure() {
        val commonParams =
            LinkedHashMap<String, String?>().also { appendCommonParams(it) }.also {
                // isEmpty reflects the whole adapter data. cardtype lists each distinct item type
                // once, in order of first appearance and without group headers and footers; a type
                // with no card mapping adds an empty segment, e.g. "a,,b".
                it["isEmpty"] = BooleanUtils.booleanToString(mAdapter.data.isEmpty())
                val cardType = LinkedHashSet<CompositeItemType>()
                mAdapter.data.forEach { item ->
                    (item?.itemType ?: return@forEach).run {
                        if (this != CompositeItemType.GROUP_HEADER && this != CompositeItemType.GROUP_FOOTER) {
                            cardType.add(this)
                        }
                    }
                }
                it["cardtype"] = cardType.joinToString(",") { type ->
                    CompositeCardType.fromItemType(type)?.value ?: ""
                }
            }
        ExposureTracker.reportSectionExposure(this, "100", commonParams)
    }

    private fun trackListItemAreaExposure(position: Int, item: CompositeVo<*>) {
        val itemType = item.itemType
        // Group headers and footers are not cards, so they produce no item exposure.
        if (itemType == CompositeItemType.GROUP_HEADER || itemType == CompositeItemType.GROUP_FOOTER) {
            return
        }
        val commonParams =
            LinkedHashMap<String, String?>().also { appendListItemParams(it, position, item) }
        ExposureTracker.reportSectionExposure(this, "110", commonParams)
    }

    private fun trackListItemClick(type: CompositeTrackClickType, position: Int, item: CompositeVo<*>) {
        // The when covers all five click types, so adding a new type makes this mapping fail to
        // compile until it is handled.
        val zpm = when (type) {
            CompositeTrackClickType.IMAGE -> CardEvents.imageClick
            CompositeTrackClickType.VIDEO -> CardEvents.videoClick
            CompositeTrackClickType.ALL_BTN -> CardEvents.viewAll
            CompositeTrackClickType.CONTENT -> CardEvents.cardContentClick
            CompositeTrackClickType.AVATAR -> CardEvents.cardUserAvatarClick
        }
        val commonParams =
            LinkedHashMap<String, String?>().also { appendListItemParams(it, position, item) }
        // Uses the same page id as the class annotation and the same section as the item exposure,
        // so clicks and exposures of a card share one key set.
        ExposureTracker.reportZpmClick(
            "X4159",
            "110",
            zpm,
            commonParams
        )
    }

    /**
     * The view model keeps the id; this fragment then loads and applies the matching leads data.
     */
    fun setLeadsNotifyId(id: String?) {
        mViewModel.setLeadsNotifyId(id)
    }

    fun getLeadsNotifyData(id: String?) {
        // viewLifecycleOwner throws when the fragment has no view, so the call is skipped unless
        // the fragment is alive.
        if (!this.isFragmentAlive()) {
            return
        }
        mViewModel.getLeadsNotifyData(viewLifecycleOwner, id)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; the fragment manager attaches the
        // returned root itself.
        _binding = FragmentCompositeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment holds no views once its view is destroyed.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Each resume while visible asks the view model for leads-notify data without an id, so a
        // leads card edited elsewhere can be refreshed on return.
        if (!isVisibleToUser) {
            return
        }
        mViewModel.getLeadsNotifyData(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because the listeners need rvContent and the adapter; initData
        // comes after the observers, so the first emission is received.
        initView()
        initListener()
        initData()
        initLiveData()
    }

    companion object {
    }
}
