package com.ralsavex.zennolio.business.leads.viewmodel

import androidx.lifecycle.LifecycleOwner
import app.util2.ListStateHelper
import com.ralsavex.zennolio.common.vo.DataListVo
import com.ralsavex.zennolio.common.vo.base.ComponentState
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * Pages the recommend list the same way as the main list, using its own call map and page index.
 */
class RecommendDataCallback(owner: LifecycleOwner, private val viewModel: LeadsViewModel, private val page: Int) : ZZCallback<DataListVo>(
    owner
) {
    override fun onSuccess(o: DataListVo?) {
        val dataListVo = o as DataListVo?
        viewModel.recommendDataCallMap.remove(page)
        viewModel.recommendPageIndex = page + 1
        val pageResult = ListStateHelper.pageResult(page, dataListVo)
        // No further recommend pages once a page is not in the Success state.
        viewModel.recommendHasNext = pageResult.second.state == ComponentState.Success
        viewModel._recommendDataList.value = pageResult
    }

    override fun onError(throwable: Throwable) {
        viewModel.recommendDataCallMap.remove(page)
        viewModel._recommendDataList.value = ListStateHelper.networkErrorResult(page, throwable)
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        viewModel.recommendDataCallMap.remove(page)
        viewModel._recommendDataList.value = ListStateHelper.errorResult(page, respCode, errMsg)
    }
}
