/*
 * Handles the network reply for one page of the clue list and writes the outcome into the view
 * model's list LiveData. Each result is a pair of the refresh flag and a resource state. On
 * success it moves the model's page index forward and, on a refresh, stores the first search time.
 * Errors and failures are turned into list states by ListStateHelper.
 */
package com.ralsavex.zennolio.business.mine

import androidx.lifecycle.LifecycleOwner
import app.util2.ListStateHelper
import com.ralsavex.zennolio.common.vo.DataListVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback

class ClueListCallback(owner: LifecycleOwner, val model: MineClueViewModel, val page: Int, val isRefresh: Boolean) : ZZCallback<Any>(owner) {
    /**
     * Snapshot of the model's generation taken at construction. Only onSuccess compares it, so
     * successes from an older request are dropped, while errors and failures still post.
     */
    private val generation = model.requestGeneration

    override fun onError(throwable: Throwable) {
        model._dataList.value = ListStateHelper.networkErrorResult(page, throwable)
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        model._dataList.value = ListStateHelper.errorResult(page, respCode, errMsg)
    }

    override fun onSuccess(data: Any?) {
        if (generation != model.requestGeneration) return
        val vo = data as DataListVo<*>?
        model.pageIndex = page + 1
        if (isRefresh) {
            model.firstSearchTime = vo?.firstSearchTime ?: 0L
        }
        val dataList = vo?.data ?: listOf<Any>()
        val totalPage = vo?.totalPage
        // More pages remain only while hasNext is not false, the page is within totalPage and data came back
        model._dataList.value = if (vo?.hasNext != false && (totalPage == null || page < totalPage) && dataList.isNotEmpty()) {
            Pair(isRefresh, ComponentResource.success(dataList))
        } else {
            Pair(isRefresh, ComponentResource.complete(dataList))
        }
    }
}
