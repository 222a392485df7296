/*
 * Delivers the tab configuration response to CommonSearchResultViewModel. Network errors and
 * failure codes only show a message and leave config untouched, while success replaces it.
 */
package com.ralsavex.zennolio.business.search.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.business.search.vo.CommonSearchResultTabVo
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback

class SearchResultCallback(owner: LifecycleOwner,
                           private val viewModel: CommonSearchResultViewModel)
    : ZZCallback<List<CommonSearchResultTabVo>> (owner) {
    override fun onError(throwable: Throwable) {
        CommonUtils.showNetworkError()
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        CommonUtils.showToastMessage(errMsg)
    }

    override fun onSuccess(result: List<CommonSearchResultTabVo>?) {
        // Assigning value rather than calling postValue requires this to run on the main thread; a
        // null result is stored as is.
        viewModel._config.value = result
    }
}
