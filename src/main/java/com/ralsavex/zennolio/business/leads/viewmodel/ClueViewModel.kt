/*
 * Loads a paged list of clue items for one tab and one target user, and publishes the outcome of
 * each page through dataList. refresh sets the page counter back to 1 and bumps requestGeneration
 * before it requests. loadMore requests whatever page pageIndex holds. getDataList copies
 * pageIndex and firstSearchTime into both the request body and a PageCallback. On success the
 * callback moves pageIndex forward, records the first page's firstSearchTime and posts the
 * ListStateHelper result, unless a refresh has happened since the request was made.
 */
package com.ralsavex.zennolio.business.leads.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.ListStateHelper
import leads.api.ClueListApi
import app.callback2.ZZCallHolder
import com.ralsavex.zennolio.business.leads.activity.ClueListActivity.TabIndex
import com.ralsavex.zennolio.business.leads.vo.ClueVo
import com.ralsavex.zennolio.common.vo.DataListVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback

class ClueViewModel : ViewModel() {
    /**
     * Next page to request. Only a current-generation success moves it forward, so after a failed
     * page the following loadMore asks for that same page again.
     */
    private var pageIndex = 1
    private val pageSize = 20
    /**
     * Zero means no anchor has been recorded, and later pages are then sent without
     * firstSearchTime.
     */
    private var firstSearchTime = 0L
    // Bumped on every refresh so responses to requests made before it are ignored.
    private var requestGeneration = 0
    private val _dataList = MutableLiveData<Pair<Boolean, ComponentResource<List<ClueVo>>>>()
    val dataList: LiveData<Pair<Boolean, ComponentResource<List<ClueVo>>>> = _dataList

    fun refresh(lifecycleOwner: LifecycleOwner, tabIndex: TabIndex, targetUid: String) {
        requestGeneration++
        pageIndex = 1
        getDataList(lifecycleOwner, tabIndex, targetUid)
    }

    fun loadMore(lifecycleOwner: LifecycleOwner, tabIndex: TabIndex, targetUid: String) {
        getDataList(lifecycleOwner, tabIndex, targetUid)
    }

    private fun getDataList(owner: LifecycleOwner, tabIndex: TabIndex, targetUid: String) {
        // Read once so the request body and the callback agree on which page this is. For example,
        // after page 1 succeeds pageIndex is 2, so loadMore sends pageNum 2 with the stored
        // firstSearchTime.
        val page = pageIndex
        val firstTime = firstSearchTime
        val firstPage = page == 1
        LinkedHashMap<String, Any>().apply {
            put("tabType", tabIndex.tabType)
            put("targetUid", targetUid)
            // later pages are anchored to the time of the first page's search
            if (firstTime > 0L && !firstPage) {
                put("firstSearchTime", firstTime)
            }
            put("pageNum", page)
            put("pageSize", pageSize)
        }.also { reqData ->
            ZZCallHolder.create(ClueListApi::class.java).getIMClueListBaseType(ZZRequestVo(reqData))
                .enqueue(PageCallback(owner, this@ClueViewModel, page,firstPage))
        }
    }

    private class PageCallback constructor(
        owner: LifecycleOwner,
        private val viewModel: ClueViewModel,
        private val pageIndex: Int,
        private val firstPage: Boolean
    ) : ZZCallback<DataListVo<ClueVo>>(owner) {
        /**
         * Captured when getDataList builds the callback, which comes right after any refresh bump.
         * A refresh issued while this request is in flight makes the two values differ.
         */
        private val generation = viewModel.requestGeneration

        override fun onError(throwable: Throwable) {
            viewModel._dataList.value = ListStateHelper.networkErrorResult(pageIndex, throwable)
        }

        override fun onFail(respCode: Int, errMsg: String?) {
            viewModel._dataList.value = ListStateHelper.errorResult(pageIndex, respCode, errMsg)
        }

        override fun onSuccess(vo: DataListVo<ClueVo>?) {
            if (generation != viewModel.requestGeneration) return
            // For example, a success for page 3 sets the next request to page 4.
            viewModel.pageIndex = pageIndex + 1
            if (firstPage) {
                // Only the first page sets the anchor. A null vo stores 0, so later pages are sent
                // without it.
                viewModel.firstSearchTime = vo?.firstSearchTime ?: 0L
            }
            viewModel._dataList.value = ListStateHelper.pageResult(pageIndex, vo)
        }
    }
}
