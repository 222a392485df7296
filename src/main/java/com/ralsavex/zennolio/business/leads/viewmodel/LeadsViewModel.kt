/*
 * Loads and holds the state of a paged lead list screen: the filter options, the main lead list, a
 * separate recommendation list, a count of newly added leads, a single lead opened from a push
 * message, and saved filter presets. Each public method builds a parameter map and sends a request
 * through ClueFilterApi on ZZCallHolder.redirectConfig. A private callback class then writes the
 * result into the matching LiveData. The filter response supplies firstSearchTime, which the list
 * and new-count requests read later, so getFilterData needs to succeed before those requests can
 * send it. Page numbers only move forward when a response arrives, and refresh cancels every list
 * call still in flight before it starts again from page 1.
 */
package com.ralsavex.zennolio.business.leads.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralsavex.zennolio.business.base.config.LeadsPageType
import com.ralsavex.zennolio.business.leads.vo.ExtraVo
import com.ralsavex.zennolio.business.leads.vo.HeroCluePreferenceVo
import com.ralsavex.zennolio.business.selling.vo.TempGroupIds
import com.ralsavex.zennolio.business.leads.vo.LeadsNewDataVo
import com.ralsavex.zennolio.business.leads.vo.LeadsVo
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.common.vo.ContentRiskVo
import com.ralsavex.zennolio.common.vo.DataListVo
import com.ralsavex.zennolio.common.vo.ExtraDataListVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.common.vo.base.makeComponentResource
import kotlinx.coroutines.suspendCancellableCoroutine
import leads.api.ClueFilterApi
import lib.base.net.request.call.CallError
import lib.base.net.request.call.CallExtension
import app.callback2.ZZCallHolder
import lib.base.net.request.call.LifeCycleCallback
import lib.base.net.request.call.LifeCycleCanceledCallback
import app.callback2.NetworkCall
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume

class LeadsViewModel : ViewModel() {
    companion object {
        private const val ERROR_MSG = "保存失败，请稍后尝试"
        private const val SUCCESS_SAVE_PRE = "保存成功，可通过\u201C常用筛选\u201D进行管理"
    }

    /**
     * This is written only by FilterDataCallback, and 0 means no filter response has arrived yet.
     * getNewData does nothing while it is 0 or less. getDataList leaves it out on page 1 and while
     * it is not positive. getRecommendDataList always sends it, even when it is 0.
     */
    private var firstSearchTime = 0L

    var isSearchMode = false
        private set
    /**
     * This is the fallback clue id for getNotifyData when no id is passed in. NotifyCallback
     * overwrites it with the id whose lead actually loaded.
     */
    internal var notifyId: String? = null

    // 筛选条件-VO
    internal val _filterData: MutableLiveData<FilterDataVo> = MutableLiveData()
    val filterData: LiveData<FilterDataVo> = _filterData

    // 筛选条件-套数
    private val _filterDataCount: MutableLiveData<Pair<Int, ExtraVo?>> = MutableLiveData()
    /**
     * The first element is the total count, and the second is the extra business data. This is
     * posted only when page 1 of the main list comes back empty.
     */
    val filterDataCount: LiveData<Pair<Int, ExtraVo?>> = _filterDataCount

    // 卖家零售线索列表
    private var pageIndex = 1
    /**
     * This fixed size of 10 is sent as pageSize with every main and recommendation list request.
     */
    private val pageSize = 10
    /**
     * The Boolean is true when the payload is page 1, which lets observers tell a replacement from
     * an appended page.
     */
    private val _dataList: MutableLiveData<Pair<Boolean, ComponentResource<List<LeadsVo>>>> =
        MutableLiveData()
    val dataList: LiveData<Pair<Boolean, ComponentResource<List<LeadsVo>>>> = _dataList
    /**
     * This holds the call in flight for each page number, so a repeat request for the same page
     * cancels the older one first, and refresh can cancel them all.
     */
    private val dataCallMap = ConcurrentHashMap<Int, NetworkCall<*>>()
    /**
     * This stays true until a response arrives, and then it mirrors the last successful response's
     * hasNext, with null counting as false.
     */
    var hasNext = true
        private set

    // 卖家零售线索列表-本期推荐
    private var recommendPageIndex = 1
    /**
     * This has the same shape as _dataList: the Boolean is true only when the response is for
     * recommendation page 1.
     */
    private val _recommendDataList: MutableLiveData<Pair<Boolean, ComponentResource<List<LeadsVo>>>> =
        MutableLiveData()
    val recommendDataList: LiveData<Pair<Boolean, ComponentResource<List<LeadsVo>>>> = _recommendDataList
    /**
     * This keys recommendation calls by page number, in the same way dataCallMap does for the main
     * list.
     */
    private val recommendDataCallMap = ConcurrentHashMap<Int, NetworkCall<*>>()
    var recommendHasNext = true
        private set

    private val _contentRisk: MutableLiveData<ContentRiskVo?> = MutableLiveData()
    val contentRisk: LiveData<ContentRiskVo?> = _contentRisk

    // 消息推送-卖家零售线索详情
    internal val _notifyData: MutableLiveData<LeadsVo?> = MutableLiveData()
    val notifyData: LiveData<LeadsVo?> = _notifyData

    // 卖家零售线索新增套数
    internal val _newData: MutableLiveData<LeadsNewDataVo> = MutableLiveData()
    val newData: LiveData<LeadsNewDataVo> = _newData

    /**
     * The id stored here is used by a later getNotifyData call that passes no id of its own.
     */
    fun setNotifyId(notifyId: String?) {
        this.notifyId = notifyId
    }

    /**
     * getDataList calls this whenever hasRedDot is true, and it runs alongside the list request.
     */
    fun getSellingGoodsClueFilterTempGroupList(lifecycleOwner: LifecycleOwner) {
        ZZCallHolder.redirectConfig
            .create(ClueFilterApi::class.java)
            .getSellingGoodsClueFilterTempGroupList()
            .enqueue(TempGroupCallback(lifecycleOwner))
    }

    private class TempGroupCallback(lifecycleOwner: LifecycleOwner) :
        LifeCycleCallback<TempGroupIds>(lifecycleOwner) {

        override fun onSuccess(data: TempGroupIds?, extension: CallExtension?) {
        }

        override fun onFail(error: CallError?) {
        }
    }

    /**
     * This requests the page in pageIndex, which only a successful response moves forward. If the
     * previous page has not answered yet, the same page is requested again and the older call for
     * it is cancelled.
     */
    fun loadMore(
        lifecycleOwner: LifecycleOwner,
        pageType: LeadsPageType,
        filterMap: Map<String, Any>,
        hasRedDot: Boolean = false,
        cluePreferenceId: String? = null,
    ) {
        getDataList(lifecycleOwner, pageType, filterMap, hasRedDot, cluePreferenceId)
    }

    /**
     * This uses recommendPageIndex, which RecommendDataCallback moves forward on success and
     * refresh resets to 1.
     */
    fun loadMoreRecommend(
        lifecycleOwner: LifecycleOwner,
        pageType: LeadsPageType,
        filterMap: Map<String, Any>,
    ) {
        getRecommendDataList(lifecycleOwner, pageType, filterMap)
    }

    /**
     * This resets both page counters and cancels every call in flight in both maps, but it
     * re-requests only page 1 of the main list. The next loadMoreRecommend starts again from page
     * 1.
     */
    fun refresh(
        lifecycleOwner: LifecycleOwner,
        pageType: LeadsPageType,
        filterMap: Map<String, Any>,
        hasRedDot: Boolean = false,
        cluePreferenceId: String? = null,
    ) {
        // The reset has to happen before getDataList reads pageIndex, or the request would be for
        // the old page.
        pageIndex = 1
        recommendPageIndex = 1
        dataCallMap.values.forEach { it.cancel() }
        dataCallMap.clear()
        recommendDataCallMap.values.forEach { it.cancel() }
        recommendDataCallMap.clear()
        getDataList(lifecycleOwner, pageType, filterMap, hasRedDot, cluePreferenceId)
    }

    /**
     * This returns false straight away if there is no owner or the name is blank. Otherwise it
     * suspends until the callback's onComplete runs and returns true only if onSuccess ran before
     * that. The preset name is written after the filter entries, so it replaces any filter key of
     * the same name.
     */
    suspend fun savePreference(
        lifecycleOwner: LifecycleOwner?,
        filterMap: Map<String, Any>,
        cluePreferenceName: String?,
    ): Boolean {
        if (lifecycleOwner == null || cluePreferenceName.isNullOrBlank()) return false
        var isSuccess = false
        return suspendCancellableCoroutine { continuation ->
            val cluePreferenceParamMap = mutableMapOf<String, Any>()
            cluePreferenceParamMap.putAll(filterMap)
            cluePreferenceParamMap["cluePreferenceName"] = cluePreferenceName.orEmpty()
            ZZCallHolder.redirectConfig
                .create(ClueFilterApi::class.java)
                .saveCluePreference(ZZRequestVo(cluePreferenceParamMap))
                .enqueue(SavePreferenceCallback(lifecycleOwner, { isSuccess = it }, {
                    // The isActive check stops a resume after the coroutine was cancelled or
                    // already resumed.
                    if (continuation.isActive) continuation.resume(isSuccess)
                }))
        }
    }

    private fun getDataList(
        lifecycleOwner: LifecycleOwner,
        pageType: LeadsPageType,
        filterMap: Map<String, Any>,
        hasRedDot: Boolean,
        cluePreferenceId: String? = null,
    ) {
        // The red dot only adds the temp group request; the list request below goes out either
        // way.
        if (hasRedDot) getSellingGoodsClueFilterTempGroupList(lifecycleOwner)
        // The page number is captured now, so the callback knows which page it answers even if
        // pageIndex changes first.
        val pageNum = pageIndex
        val firstSearchTimeValue = firstSearchTime
        val isFirstPage = pageNum == 1
        val hasFilterMode = filterMap.isNotEmpty()
        // This is true whenever the map holds any key other than searchText. For example,
        // {searchText} gives false, {searchText, a} gives true, {a} gives true, and an empty map
        // gives false.
        val onlySearchTextMode = filterMap.run {
            if (containsKey("searchText")) size > 1
            else isNotEmpty()
        }
        // This is true if any one of the three product keys is present, whatever its value.
        val quotationProductMode = filterMap.run {
            containsKey("pgCateList")
                    || containsKey("finenessIds")
                    || containsKey("skuParams")
        }
        val cluePageStateParamMap = mutableMapOf<String, Any>()
        cluePageStateParamMap.putAll(filterMap)
        // 传递CluePageState
        cluePageStateParamMap["cluePageState"] = pageType.state
        // firstSearchTime is sent only from page 2 on and only once it is known. Page 1 never
        // carries it.
        if (firstSearchTimeValue > 0 && !isFirstPage) {
            cluePageStateParamMap["firstSearchTime"] = firstSearchTimeValue
        }
        // These keys are written after putAll, so they replace any pageNum or pageSize already in
        // filterMap.
        cluePageStateParamMap["pageNum"] = pageNum
        cluePageStateParamMap["pageSize"] = pageSize
        if (!cluePreferenceId.isNullOrBlank()) {
            cluePageStateParamMap["cluePreferenceId"] = cluePreferenceId.orEmpty()
        }
        val call = ZZCallHolder.redirectConfig
            .create(ClueFilterApi::class.java)
            .getClueHallListInfo(ZZRequestVo(cluePageStateParamMap))
        // 同一页的旧请求先取消
        dataCallMap[pageNum]?.cancel()
        dataCallMap[pageNum] = call
        call.enqueue(
            DataListCallback(
                lifecycleOwner,
                this,
                pageNum,
                hasFilterMode,
                isFirstPage,
                pageType,
                quotationProductMode,
                onlySearchTextMode,
            )
        )
    }

    private fun getRecommendDataList(
        lifecycleOwner: LifecycleOwner,
        pageType: LeadsPageType,
        filterMap: Map<String, Any>,
    ) {
        // Unlike the main list, this sends no red dot request, preference id or filter mode flags,
        // and it always includes firstSearchTime.
        val pageNum = recommendPageIndex
        val firstSearchTimeValue = firstSearchTime
        val cluePageStateParamMap = mutableMapOf<String, Any>()
        cluePageStateParamMap.putAll(filterMap)
        // 传递CluePageState
        cluePageStateParamMap["cluePageState"] = pageType.state
        cluePageStateParamMap["firstSearchTime"] = firstSearchTimeValue
        cluePageStateParamMap["pageNum"] = pageNum
        cluePageStateParamMap["pageSize"] = pageSize
        val call = ZZCallHolder.redirectConfig
            .create(ClueFilterApi::class.java)
            .getClueHallListForFilterIsNull(ZZRequestVo(cluePageStateParamMap))
        recommendDataCallMap[pageNum]?.cancel()
        recommendDataCallMap[pageNum] = call
        call.enqueue(RecommendDataCallback(lifecycleOwner, this, pageNum))
    }

    /**
     * The response sets firstSearchTime, which later list pages and getNewData depend on.
     */
    fun getFilterData(
        lifecycleOwner: LifecycleOwner,
        pageType: LeadsPageType,
        isSearchResultPage: Boolean = false,
    ) {
        val cluePageStateParamMap = mutableMapOf<String, Any>()
        // 传递CluePageState
        cluePageStateParamMap["type"] = pageType.state
        cluePageStateParamMap["resultPage"] = isSearchResultPage
        ZZCallHolder.redirectConfig
            .create(ClueFilterApi::class.java)
            .getClueFilterV3(ZZRequestVo(cluePageStateParamMap))
            .enqueue(FilterDataCallback(lifecycleOwner, this))
    }

    // 获取新增的套数
    fun getNewData(
        lifecycleOwner: LifecycleOwner,
        pageType: LeadsPageType,
        filterMap: Map<String, Any>,
    ) {
        val firstSearchTimeValue = firstSearchTime
        // Until a filter response has set a positive time, no new-count request is made.
        if (firstSearchTimeValue <= 0) return
        val cluePageStateParamMap = mutableMapOf<String, Any>()
        cluePageStateParamMap.putAll(filterMap)
        // 传递CluePageState
        cluePageStateParamMap["cluePageState"] = pageType.state
        // 以首次搜索时间为起点统计新增
        cluePageStateParamMap["gtFirstRequestTime"] = firstSearchTimeValue
        ZZCallHolder.redirectConfig
            .create(ClueFilterApi::class.java)
            .getClueAddDataCountByTime(ZZRequestVo(cluePageStateParamMap))
            .enqueue(NewDataCallback(lifecycleOwner, this))
    }

    // 根据消息跳传递clueId，加载消息推送的线索数据
    fun getNotifyData(
        lifecycleOwner: LifecycleOwner,
        pageType: LeadsPageType,
        notifyId: String? = null,
    ) {
        // An id passed as an argument wins over the stored one, and if both are null or empty
        // nothing is sent.
        val clueId = notifyId ?: this.notifyId
        if (clueId.isNullOrEmpty()) return
        val cluePageStateParamMap = mutableMapOf<String, Any>("clueId" to clueId)
        // 传递CluePageState
        cluePageStateParamMap["cluePageState"] = pageType.state
        ZZCallHolder.redirectConfig
            .create(ClueFilterApi::class.java)
            .getClueInfoByClueIdAndType(ZZRequestVo(cluePageStateParamMap))
            .enqueue(NotifyCallback(lifecycleOwner, clueId, this))
    }

    /**
     * isSaveSuccess is only ever called with true, so a failed save leaves savePreference
     * returning false. The suspended caller resumes only when onComplete fires.
     */
    private class SavePreferenceCallback(
        lifecycleOwner: LifecycleOwner,
        private val isSaveSuccess: (Boolean) -> Unit,
        private val onComplete: () -> Unit,
    ) : LifeCycleCanceledCallback<HeroCluePreferenceVo>(lifecycleOwner) {

        override fun onSuccess(data: HeroCluePreferenceVo?, extension: CallExtension?) {
            isSaveSuccess(true)
        }

        override fun onFail(error: CallError?, extension: CallExtension?) {
        }

        override fun onComplete() {
            onComplete.invoke()
        }
    }

    private class FilterDataCallback(
        lifecycleOwner: LifecycleOwner,
        private val mainVM: LeadsViewModel,
    ) : LifeCycleCallback<FilterDataVo>(lifecycleOwner) {

        /**
         * A null body changes nothing. The time is stored before the LiveData is set, so observers
         * that react by loading pages already see it.
         */
        override fun onSuccess(data: FilterDataVo?, extension: CallExtension?) {
            if (data == null) return

            mainVM.firstSearchTime = data.firstSearchTime
            mainVM._filterData.value = data
        }

        override fun onFail(error: CallError?) {
        }
    }

    /**
     * This carries the request's page number and mode flags, because the view model's own state
     * may have changed by the time the response arrives.
     */
    private class DataListCallback(
        lifecycleOwner: LifecycleOwner,
        private val mainVM: LeadsViewModel,
        private val pn: Int,
        private val isHasFilterMode: Boolean,
        private val isFirstPage: Boolean,
        private val pageType: LeadsPageType,
        private val isQuotationProductMode: Boolean,
        private val isOnlySearchTextMode: Boolean,
    ) : LifeCycleCanceledCallback<ExtraDataListVo<LeadsVo, ExtraVo>>(lifecycleOwner) {

        override fun onSuccess(data: ExtraDataListVo<LeadsVo, ExtraVo>?, extension: CallExtension?) {
            if (data == null) return

            // A null list counts as empty here, the same as a list with no elements.
            val isArrayEmpty = data.data.isNullOrEmpty()
            // The count is posted only when the first page comes back empty. The total count (0 when
            // missing) goes with the extra data.
            if (isFirstPage && isArrayEmpty) {
                mainVM._filterDataCount.value = Pair(data.totalCount ?: 0, data.businessExtra)
            }
            mainVM.hasNext = data.hasNext == true
            // The next page comes from the page this response answered, not from the current
            // pageIndex. For example, a page 2 response sets pageIndex to 3. Refresh cancels
            // calls still in flight, so an older page cannot answer after it.
            mainVM.pageIndex = pn + 1

            // Null elements are dropped from the list. A null list stays null and is not turned
            // into an empty one.
            mainVM._dataList.value = Pair(
                isFirstPage,
                makeComponentResource(
                    data = data.data?.filterNotNull(),
                    errorMsg = null,
                    isHasNextPage = data.hasNext ?: false,
                ),
            )
        }

        /**
         * Only page 1 failures carry an error message, and later pages post null data with no
         * message. pageIndex and hasNext stay as they were, so the next loadMore asks for the same
         * page again.
         */
        override fun onFail(error: CallError?, extension: CallExtension?) {
            val errorMsg = error?.message

            mainVM._dataList.value = Pair(
                isFirstPage,
                makeComponentResource(
                    data = null,
                    errorMsg = errorMsg.takeIf { isFirstPage },
                    isHasNextPage = false,
                ),
            )
        }
    }

    private class RecommendDataCallback(
        lifecycleOwner: LifecycleOwner,
        private val mainVM: LeadsViewModel,
        private val rcPn: Int,
    ) : LifeCycleCanceledCallback<DataListVo<LeadsVo>>(lifecycleOwner) {

        /**
         * A null body leaves both the recommendation page counter and recommendHasNext unchanged.
         */
        override fun onSuccess(data: DataListVo<LeadsVo>?, extension: CallExtension?) {
            if (data == null) return

            mainVM.recommendHasNext = data.hasNext == true
            mainVM.recommendPageIndex = rcPn + 1

            mainVM._recommendDataList.value = Pair(
                rcPn == 1,
                makeComponentResource(
                    data = data.data?.filterNotNull(),
                    errorMsg = null,
                    isHasNextPage = data.hasNext ?: false,
                ),
            )
        }

        /**
         * Unlike the main list, the error message is passed on for every page, not just page 1.
         */
        override fun onFail(error: CallError?, extension: CallExtension?) {
            val errorMsg = error?.message

            mainVM._recommendDataList.value = Pair(
                rcPn == 1,
                makeComponentResource(
                    data = null,
                    errorMsg = errorMsg,
                    isHasNextPage = false,
                ),
            )
        }
    }

    private class NewDataCallback(
        lifecycleOwner: LifecycleOwner,
        private val mainVM: LeadsViewModel,
    ) : LifeCycleCallback<LeadsNewDataVo>(lifecycleOwner) {

        /**
         * A null body is ignored, so observers keep the previous count.
         */
        override fun onSuccess(data: LeadsNewDataVo?, extension: CallExtension?) {
            if (data == null) return

            mainVM._newData.value = data
        }

        override fun onFail(error: CallError?) {
        }
    }

    private class NotifyCallback(
        lifecycleOwner: LifecycleOwner,
        private val notifyId: String?,
        private val mainVM: LeadsViewModel,
    ) : LifeCycleCallback<LeadsVo>(lifecycleOwner) {

        /**
         * The id is saved only when a lead actually comes back, so the stored notifyId always
         * matches the last lead that was posted.
         */
        override fun onSuccess(data: LeadsVo?, extension: CallExtension?) {
            if (data == null) return

            mainVM.notifyId = notifyId
            mainVM._notifyData.value = data
        }

        override fun onFail(error: CallError?) {
        }
    }
}
