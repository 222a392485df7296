/*
 * Handles the result of clearing search history: success refetches the config for the same page
 * type, and failures only show a message.
 */
package com.ralsavex.zennolio.business.search.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.business.base.config.IPageType
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * Keeps the owner and page type so the follow-up config request uses the same ones as the delete.
 */
class DeleteHistoryWordCallback(private val lifecycleOwner: LifecycleOwner, private val viewModel: CommonSearchViewModel, private val pageType: IPageType) : ZZCallback<String?>(lifecycleOwner) {

    override fun onFail(respCode: Int, errMsg: String?) {
        CommonUtils.showToastMessage(errMsg)
    }

    override fun onSuccess(data: String?) {
        // Reload the search config once the history words are deleted
        viewModel.getConfig(lifecycleOwner, pageType)
    }

    override fun onError(throwable: Throwable) {
        CommonUtils.showNetworkError()
    }
}
