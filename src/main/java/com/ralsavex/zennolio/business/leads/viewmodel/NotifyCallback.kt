package com.ralsavex.zennolio.business.leads.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.business.leads.vo.LeadsVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * requestId ties this response to the notify request that started it.
 */
class NotifyCallback(owner: LifecycleOwner, private val requestId: String?, private val viewModel: LeadsViewModel) : ZZCallback<LeadsVo>(owner) {
    override fun onSuccess(o: LeadsVo?) {
        val notifyData = o
        // 仅当本次请求的id仍是当前的notifyId时才清除
        if (requestId == viewModel.notifyId) {
            viewModel.notifyId = null
        }
        viewModel._notifyData.value = notifyData
    }

    /**
     * Failures leave notifyId and the data as they were.
     */
    override fun onError(throwable: Throwable) {
    }

    override fun onFail(respCode: Int, errMsg: String?) {
    }
}
