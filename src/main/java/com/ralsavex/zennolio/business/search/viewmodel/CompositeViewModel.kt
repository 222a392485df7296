/*
 * Runs a composite search by sending two requests with the same timestamp: a general search and an
 * AI search. Each response is stored with that timestamp in its own LiveData. A MediatorLiveData
 * watches both and publishes a flattened list only when the two timestamps match. The list holds a
 * header, the items and a footer for each result group, with the AI result placed inside the
 * find-peer group. The class also exposes content-risk notices from failed searches and fetches
 * one pending leads record by its notify id.
 */
package com.ralsavex.zennolio.business.search.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.ai.vo.AISearchResultVo
import com.ralsavex.zennolio.business.base.config.LeadsPageType
import com.ralsavex.zennolio.business.base.config.TabType
import com.ralsavex.zennolio.business.leads.vo.LeadsVo
import com.ralsavex.zennolio.business.peers.vo.GroupType
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.business.search.vo.CompositeItemType
import com.ralsavex.zennolio.business.search.vo.CompositeRespVo
import com.ralsavex.zennolio.common.vo.ContentRiskVo
import com.ralsavex.zennolio.common.vo.DataListVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback

import leads.api.ClueFilterApi
import ai.api.AiSearchApi
import app.net.search.GeneralSearchApi
import app.search.composite.CompositeVo
import app.callback2.ZZCallHolder
import app.analytics.newLinkedMapWithEntry

/**
 * Every method first passes its arguments to PatchProxy.proxy, and it returns at once when the
 * result reports isSupported, so none of its normal logic runs in that case.
 */
class CompositeViewModel : ViewModel() {
    companion object {
        /**
         * Every PatchProxy.proxy call in this class reads this field; it stays null unless
         * something outside this class assigns it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    
    /**
     * Only checkPostDataList writes this value, and only when both sources below carry the same
     * request time.
     */
    private val _dataList = MediatorLiveData<List<CompositeVo<*>>?>()
    val dataList: LiveData<List<CompositeVo<*>>?> = _dataList
    /**
     * The first value is the request time from getData; the second is the raw group list, or null
     * when the request failed.
     */
    private val _dataListResp = MutableLiveData<Pair<Long, List<CompositeRespVo>?>>()

    //内容审核弹窗通知——只弹窗不停留
    private val _contentRisk = MutableLiveData<ContentRiskVo?>()
    /**
     * Failed searches set this, and successful or errored searches reset it to null, so observers
     * see it once per failure.
     */
    val contentRisk: LiveData<ContentRiskVo?> = _contentRisk

    /**
     * Holds the same timestamp as _dataListResp, so the two responses can be paired; null data
     * means no AI item.
     */
    private val _aiSearchResult = MutableLiveData<Pair<Long, AISearchResultVo?>>()
    private val _leadsNotifyData = MutableLiveData<LeadsVo?>()
    val leadsNotifyData: LiveData<LeadsVo?> = _leadsNotifyData

    /**
     * Used as a fallback id by getLeadsNotifyData, which clears it after a successful fetch for
     * that same id.
     */
    private var mLeadsNotifyId: String? = null

    /**
     * Either response may arrive first; both sources call the same check, so the list is posted by
     * whichever matching response lands second.
     */
    init {
        _dataList.addSource(_dataListResp) {
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 10626, arrayOf(Pair::class.java), Void.TYPE).isSupported) return@addSource
            checkPostDataList()
        }
        _dataList.addSource(_aiSearchResult) {
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 10628, arrayOf(Pair::class.java), Void.TYPE).isSupported) return@addSource
            checkPostDataList()
        }
    }

    fun setLeadsNotifyId(notifyId: String?) {
        mLeadsNotifyId = notifyId
    }

    /**
     * Example: data stored with time 1000 and AI stored with 1000 posts a list; data with 2000 and
     * AI with 1000 posts nothing until AI for 2000 arrives. If either value is still unset, it
     * returns without posting.
     */
    private fun checkPostDataList() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10619, arrayOf(), Void.TYPE).isSupported) return
        val dataListResp = _dataListResp.value ?: return
        val dataListReqTime = dataListResp.first
        val dataListRespData = dataListResp.second
        val aiResultResp = _aiSearchResult.value ?: return
        val aiResultReqTime = aiResultResp.first
        val aiResultRespData = aiResultResp.second
        if (dataListReqTime != aiResultReqTime) { //如果两者请求时间不同，则放弃本次
            return
        }

        // A null or empty response becomes null here, and null is then published, which clears the
        // shown list.
        val dataList = transformDataList(dataListRespData)

        // The AI item must be inserted before the list is assigned, because observers receive the
        // list as it is at assignment.
        insertData(dataList, aiResultRespData)

        //拿到dataList和aiResultData后才能设置数据
        _dataList.value = dataList
    }

    /**
     * Each outcome (empty keyword, success, failure or error) stores exactly one pair with
     * reqTime, so the paired data request is never left waiting.
     */
    private fun getAISearchData(lifecycleOwner: LifecycleOwner, keyword: String?, reqTime: Long) {
        if (PatchProxy.proxy(arrayOf<Any?>(lifecycleOwner, keyword, reqTime), this, changeQuickRedirect, false, 10618, arrayOf(LifecycleOwner::class.java, String::class.java, java.lang.Long.TYPE), Void.TYPE).isSupported) return
        // An empty or null keyword sends no AI request; it posts its reqTime with null data so the
        // new list is still shown without the AI item.
        if (keyword == null || keyword.isEmpty()) {
            _aiSearchResult.value = Pair(reqTime, null)
            return
        }

        val paramMap = newLinkedMapWithEntry("keyword", keyword)
        ZZCallHolder.instance.create(AiSearchApi::class.java)
                .searchPersonAiResult(ZZRequestVo(paramMap))
                .enqueue(object : ZZCallback<AISearchResultVo?>(lifecycleOwner) {
                    override fun onSuccess(data: AISearchResultVo?) {
                        if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 10630, arrayOf(AISearchResultVo::class.java), Void.TYPE).isSupported)
                            return
                        // A successful call with null data stores null, the same as a failure, so
                        // the list is shown without the AI item.
                        _aiSearchResult.value = Pair(reqTime, data)
                    }

                    override fun onFail(respCode: Int, errMsg: String?) {
                        if (PatchProxy.proxy(arrayOf<Any?>(respCode, errMsg), this, changeQuickRedirect, false, 10631, arrayOf(Int::class.javaPrimitiveType, String::class.java), Void.TYPE).isSupported)
                            return
                        _aiSearchResult.value = Pair(reqTime, null)
                    }

                    override fun onError(throwable: Throwable) {
                        if (PatchProxy.proxy(arrayOf<Any?>(throwable), this, changeQuickRedirect, false, 10632, arrayOf(Throwable::class.java), Void.TYPE).isSupported)
                            return
                        _aiSearchResult.value = Pair(reqTime, null)
                    }
                })
    }

    /**
     * Example: [header(find-peer), peer, footer] becomes [header, AI result, peer, footer]. If the
     * list or the data is null, or no find-peer group header exists, the AI result is dropped.
     */
    private fun insertData(dataList: MutableList<CompositeVo<*>>?, data: AISearchResultVo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(dataList, data), this, changeQuickRedirect, false, 10622, arrayOf(MutableList::class.java, AISearchResultVo::class.java), Void.TYPE).isSupported)
            return
        if (dataList == null || data == null) return
        var targetIndex = dataList.indexOfFirst {
            it.tabType == TabType.FIND_PEER_RECOMMEND
                    && it.itemType == CompositeItemType.GROUP_HEADER
        }
        if (targetIndex < 0) return
        dataList.add(targetIndex + 1, CompositeVo(CompositeItemType.FIND_PEER_AI_SEARCH_RESULT,
                TabType.FIND_PEER_RECOMMEND,
                data,
                null)
        )
    }

    /**
     * Appends one group as a header, then its items, then a footer, all tagged with the group's
     * tab type. A group with two items adds four entries. A null tab type or an unmapped tab type
     * skips the whole group.
     */
    private fun insertData(dataList: MutableList<CompositeVo<*>>?, data: CompositeRespVo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(dataList, data), this, changeQuickRedirect, false, 10621, arrayOf(MutableList::class.java, CompositeRespVo::class.java), Void.TYPE).isSupported) return
        if (dataList == null || data == null) return
        val tabType = data.getTabType() ?: return
        val defItemType = when (tabType) {
            TabType.COMMODITY_RECOMMEND -> CompositeItemType.COMMODITY
            TabType.LEADS -> CompositeItemType.LEADS
            TabType.FIND_PEER_RECOMMEND -> CompositeItemType.FIND_PEER
            TabType.PEERS_RECOMMEND -> CompositeItemType.PEERS
            TabType.QUOTATION -> CompositeItemType.QUOTATION
            else -> null
        } ?: return
        // The header, the footer and every item share the same non-null split words.
        val searchWords = data.splitWords?.filterNotNull()

        //header
        dataList.add(CompositeVo(CompositeItemType.GROUP_HEADER, tabType, data.modelName, searchWords))

        // A null item list still produces a header and a footer with nothing between them.
        data.dataList?.run {
            forEach {
                var finalItemType = defItemType
                // Peer items are sorted into the A–D item types by their group; an unmatched group
                // keeps the default PEERS type.
                if (it is PeersDataVo) {
                    finalItemType = when (GroupType.getInstance(it.group)) {
                        GroupType.TYPE_A -> CompositeItemType.PEERS_A
                        GroupType.TYPE_B -> CompositeItemType.PEERS_B
                        GroupType.TYPE_C -> CompositeItemType.PEERS_C
                        GroupType.TYPE_D -> CompositeItemType.PEERS_D
                        else -> defItemType
                    }
                }
                dataList.add(CompositeVo(finalItemType, tabType, it, searchWords))
            }
        }

        //footer
        dataList.add(CompositeVo(CompositeItemType.GROUP_FOOTER, tabType, data.modelName, searchWords))
    }

    /**
     * Groups are appended in response order. A non-empty response whose groups are all skipped
     * returns an empty list, not null.
     */
    private fun transformDataList(dataList: List<CompositeRespVo>?): MutableList<CompositeVo<*>>? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(dataList), this, changeQuickRedirect, false, 10620, arrayOf(MutableList::class.java), MutableList::class.java)
        if (result.isSupported)
            return result.result as MutableList<CompositeVo<*>>?
        if (dataList == null || dataList.isEmpty()) {
            return null
        }
        return ArrayList<CompositeVo<*>>().apply {
            dataList.forEach {
                insertData(this, it)
            }
        }
    }

    /**
     * One timestamp is shared by both requests, so the mediator can match their responses. After a
     * newer call, an older response overwrites its source with a stale time and fails the match
     * until the newer response arrives.
     */
    fun getData(lifecycleOwner: LifecycleOwner, keyword: String) {
        if (PatchProxy.proxy(arrayOf(lifecycleOwner, keyword), this, changeQuickRedirect, false, 10616, arrayOf(LifecycleOwner::class.java, String::class.java), Void.TYPE).isSupported) return
        val reqTime = System.currentTimeMillis()
        getDataList(lifecycleOwner, keyword, reqTime)
        getAISearchData(lifecycleOwner, keyword, reqTime)
    }

    private fun getDataList(lifecycleOwner: LifecycleOwner, keyword: String, reqTime: Long) {
        if (PatchProxy.proxy(arrayOf<Any?>(lifecycleOwner, keyword, reqTime), this, changeQuickRedirect, false, 10617, arrayOf(LifecycleOwner::class.java, String::class.java, java.lang.Long.TYPE), Void.TYPE).isSupported) return
        // The general search sends the keyword as "searchWord", while the AI search sends it as
        // "keyword".
        val paramMap = newLinkedMapWithEntry("searchWord", keyword)
        ZZCallHolder.instance.create(GeneralSearchApi::class.java)
                .generalSearch(ZZRequestVo(LinkedHashMap<String, Any>(paramMap)))
                .enqueue(object : ZZCallback<DataListVo<CompositeRespVo>?>(lifecycleOwner) {
                    override fun onSuccess(data: DataListVo<CompositeRespVo>?) {
                        if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 10634, arrayOf(DataListVo::class.java), Void.TYPE).isSupported) return
                        // A success with null data stores a null list, so the shown list is
                        // cleared and no risk notice is raised.
                        _dataListResp.value = Pair(reqTime, data?.data)
                        //清除数据异常弹窗

                        _contentRisk.value = null
                    }

                    override fun onFail(respCode: Int, errMsg: String?) {
                        if (PatchProxy.proxy(arrayOf<Any?>(respCode, errMsg), this, changeQuickRedirect, false, 10635, arrayOf(Int::class.javaPrimitiveType, String::class.java), Void.TYPE).isSupported) return
                        // The stored pair has null data, so the shown list is cleared. The code
                        // and message go to contentRisk for the review dialog.
                        CommonUtils.showToastMessage(errMsg)
                        _dataListResp.value = Pair(reqTime, null)
                        _contentRisk.value = ContentRiskVo(respCode, errMsg)
                    }

                    override fun onError(throwable: Throwable) {
                        if (PatchProxy.proxy(arrayOf<Any?>(throwable), this, changeQuickRedirect, false, 10636, arrayOf(Throwable::class.java), Void.TYPE).isSupported) return
                        // Network errors only show a toast and clear the list; no content-risk
                        // notice is raised.
                        CommonUtils.showNetworkErrorToast()
                        _dataListResp.value = Pair(reqTime, null)
                        _contentRisk.value = null
                    }
                })
    }

    /**
     * An explicit notifyId overrides the stored one. With no usable id (null or empty), it returns
     * without a request. The request always asks for the pending page state.
     */
    fun getLeadsNotifyData(lifecycleOwner: LifecycleOwner, notifyId: String? = null) {
        if (PatchProxy.proxy(arrayOf<Any?>(lifecycleOwner, notifyId), this, changeQuickRedirect, false, 10623, arrayOf(LifecycleOwner::class.java, String::class.java), Void.TYPE).isSupported) return
        val tempNotifyId = notifyId ?: mLeadsNotifyId
        if (tempNotifyId == null || tempNotifyId.isEmpty()) return
        val paramMap = newLinkedMapWithEntry("clueId", tempNotifyId)
        paramMap["cluePageState"] = LeadsPageType.PENDING.state
        ZZCallHolder.instance.create(ClueFilterApi::class.java)
                .getClueInfoByClueIdAndType(ZZRequestVo(paramMap))
                .enqueue(object : ZZCallback<LeadsVo?>(lifecycleOwner) {
                    override fun onSuccess(data: LeadsVo?) {
                        if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 10638, arrayOf(LeadsVo::class.java), Void.TYPE).isSupported) return
                        // The stored id is cleared only if it still equals the id that was
                        // fetched. For example, if setLeadsNotifyId("B") runs while "A" is
                        // loading, "B" is kept for a later call.
                        if (tempNotifyId == mLeadsNotifyId) {
                            setLeadsNotifyId(null)
                        }
                        _leadsNotifyData.value = data
                    }


                    // Failures and errors leave both the published data and the stored id
                    // unchanged, so a later call with no id retries the stored id.
                    override fun onFail(respCode: Int, errMsg: String?) = Unit
                    override fun onError(throwable: Throwable) {
                        if (PatchProxy.proxy(arrayOf<Any?>(throwable), this, changeQuickRedirect, false, 10639, arrayOf(Throwable::class.java), Void.TYPE).isSupported) return
                    }
                })
    }
}
