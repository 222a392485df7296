/*
 * Backs a group chat listing with four requests: a paged and filterable group list, the filter
 * options, a list fetched with operateType "2", and the detail of one group for a pending
 * notifyId. The paged list works through refresh, loadMore, getDataList and PageCallback. refresh
 * resets pageIndex and bumps requestGeneration. The callback advances the page and the
 * firstSearchTime anchor only when no refresh has come since its request. The other three requests
 * each fire once per call, and each callback writes its own LiveData. getNotifyData falls back to
 * the stored notifyId, and NotifyCallback clears that id only while it still matches the id that
 * was requested.
 */
package com.ralsavex.zennolio.business.leads.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.ListStateHelper
import leads.api.TradeGroupApi
import app.callback2.ZZCallHolder
import com.ralsavex.zennolio.business.leads.vo.LeadsChatGroupVo
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.common.vo.DataListVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * 类用途 线索群聊ViewModel
 */
class LeadsChatGroupViewModel : ViewModel() {
    /**
     * Group id waiting for a detail lookup. It is assigned from outside, read by getNotifyData
     * when no id is passed, and cleared by NotifyCallback once that id's request succeeds.
     */
    var notifyId: String? = null
    /**
     * Anchor returned with the first page. Zero means none, and later pages then omit it.
     */
    private var firstSearchTime = 0L
    /**
     * Next page to request. Only a current-generation success moves it forward.
     */
    private var pageIndex = 1
    // Bumped on every refresh so responses to requests made before it are ignored.
    private var requestGeneration = 0
    private val _filterData = MutableLiveData<FilterDataVo>()
    val filterData: LiveData<FilterDataVo> = _filterData
    private val _dataList = MutableLiveData<Pair<Boolean, ComponentResource<List<LeadsChatGroupVo>>>>()
    val dataList: LiveData<Pair<Boolean, ComponentResource<List<LeadsChatGroupVo>>>> = _dataList
    private val _notifyData = MutableLiveData<List<LeadsChatGroupVo>>()
    val notifyData: LiveData<List<LeadsChatGroupVo>> = _notifyData
    private val _joinedList = MutableLiveData<List<LeadsChatGroupVo>>()
    val joinedList: LiveData<List<LeadsChatGroupVo>> = _joinedList

    fun refresh(lifecycleOwner: LifecycleOwner, filterMap: Map<String, Any?>) {
        requestGeneration++
        pageIndex = 1
        getDataList(lifecycleOwner, filterMap)
    }

    fun loadMore(lifecycleOwner: LifecycleOwner, filterMap: Map<String, Any?>) {
        getDataList(lifecycleOwner, filterMap)
    }

    private fun getDataList(owner: LifecycleOwner, filterMap: Map<String, Any?>) {
        val page = pageIndex
        val firstTime = firstSearchTime
        val firstPage = page == 1
        LinkedHashMap<String, Any?>().apply {
            // The filters go in first, so the paging keys written after them replace any filter
            // entry with the same name. For example, a "pageNum" in filterMap is overwritten by
            // the real page.
            putAll(filterMap)
            // later pages are anchored to the time of the first page's search
            if (firstTime > 0L && !firstPage) {
                put("firstSearchTime", firstTime)
            }
            put("pageNum", page)
            put("pageSize", 20)
        }.also { reqData ->
            ZZCallHolder.create(TradeGroupApi::class.java)
                .getHomePageTradeGroupList(ZZRequestVo(reqData))
                .enqueue(PageCallback(owner, this@LeadsChatGroupViewModel, page, firstPage))
        }
    }

    /**
     * Each call sends a new request. A failure keeps the previous filterData value and shows a
     * message.
     */
    fun getFilterData(lifecycleOwner: LifecycleOwner) {
        ZZCallHolder.create(TradeGroupApi::class.java)
            .getTradeGroupFilterItem()
            .enqueue(FilterCallback(lifecycleOwner, this))
    }

    fun getJoinedList(lifecycleOwner: LifecycleOwner) {
        LinkedHashMap<String, Any?>().apply {
            // Only the first 20 entries are fetched. This list has no paging state of its own.
            put("operateType", "2")
            put("pageNum", 1)
            put("pageSize", 20)
        }.also {  reqData ->
            ZZCallHolder.create(TradeGroupApi::class.java)
                .getHomePageTradeGroupList(ZZRequestVo(reqData))
                .enqueue(JoinedListCallback(lifecycleOwner, this@LeadsChatGroupViewModel))
        }
    }

    fun getNotifyData(lifecycleOwner: LifecycleOwner, notifyId: String? = null) {
        // An explicit argument takes priority over the stored id. When both are null or empty, no
        // request is made.
        val id = notifyId ?: this.notifyId
        if (id.isNullOrEmpty()) {
            return
        }
        // The id is passed to the callback so it can tell whether the pending notifyId changed
        // while the request was in flight.
        linkedMapOf("groupId" to id).also { reqData ->
            ZZCallHolder.create(TradeGroupApi::class.java)
                .getHomePageTradeGroupDetail(ZZRequestVo(reqData))
                .enqueue(NotifyCallback(lifecycleOwner, id, this@LeadsChatGroupViewModel))
        }
    }

    private class PageCallback constructor(
        owner: LifecycleOwner,
        private val viewModel: LeadsChatGroupViewModel,
        private val pageIndex: Int,
        private val firstPage: Boolean
    ) : ZZCallback<DataListVo<LeadsChatGroupVo>>(owner) {
        /**
         * A refresh made after this callback was built makes the value differ, and onSuccess then
         * returns without changing anything.
         */
        private val generation = viewModel.requestGeneration

        override fun onError(throwable: Throwable) {
            viewModel._dataList.value = ListStateHelper.networkErrorResult(pageIndex, throwable)
        }

        override fun onFail(respCode: Int, errMsg: String?) {
            viewModel._dataList.value = ListStateHelper.errorResult(pageIndex, respCode, errMsg)
        }

        override fun onSuccess(vo: DataListVo<LeadsChatGroupVo>?) {
            if (generation != viewModel.requestGeneration) return
            // For example, a success for page 2 makes the next loadMore request page 3.
            viewModel.pageIndex = pageIndex + 1
            if (firstPage) {
                // Only the first page's response sets the anchor that later pages send. A null vo
                // stores 0.
                viewModel.firstSearchTime = vo?.firstSearchTime ?: 0L
            }
            viewModel._dataList.value = ListStateHelper.pageResult(pageIndex, vo)
        }
    }

    private class FilterCallback constructor(
        owner: LifecycleOwner,
        private val viewModel: LeadsChatGroupViewModel
    ) : ZZCallback<FilterDataVo>(owner) {
        override fun onError(throwable: Throwable) {
            CommonUtils.showDataError()
        }

        override fun onFail(respCode: Int, errMsg: String?) {
            CommonUtils.showToastMessage(errMsg)
        }

        /**
         * A null body is reported like a data error, so filterData is only ever set to a non-null
         * value.
         */
        override fun onSuccess(vo: FilterDataVo?) {
            if (vo == null) {
                CommonUtils.showDataError()
            } else {
                viewModel._filterData.value = vo
            }
        }
    }

    private class JoinedListCallback constructor(
        owner: LifecycleOwner,
        private val viewModel: LeadsChatGroupViewModel
    ) : ZZCallback<DataListVo<LeadsChatGroupVo>>(owner) {
        /**
         * Errors are dropped silently, and joinedList keeps its last value.
         */
        override fun onError(throwable: Throwable) {}

        override fun onFail(respCode: Int, errMsg: String?) {}

        override fun onSuccess(vo: DataListVo<LeadsChatGroupVo>?) {
            // A null vo posts null, so observers get a null list rather than an empty one.
            viewModel._joinedList.value = vo?.data
        }
    }

    private class NotifyCallback constructor(
        owner: LifecycleOwner,
        private val notifyId: String?,
        private val viewModel: LeadsChatGroupViewModel
    ) : ZZCallback<DataListVo<LeadsChatGroupVo>>(owner) {
        override fun onError(throwable: Throwable) {}

        /**
         * A failure leaves notifyId set, so a later getNotifyData call without an argument
         * requests the same group again.
         */
        override fun onFail(respCode: Int, errMsg: String?) {}

        override fun onSuccess(vo: DataListVo<LeadsChatGroupVo>?) {
            // the pending id has been handled once its own request comes back
            if (notifyId == viewModel.notifyId) {
                viewModel.notifyId = null
            }
            // The detail list is posted even when the stored id has changed in the meantime.
            viewModel._notifyData.value = vo?.data
        }
    }
}
