/*
 * Publishes keyword suggestions to the view model and resets them on any failure.
 */
package com.ralsavex.zennolio.business.search.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.business.search.vo.CommonSearchSuggestionVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class SuggestionCallback(lifecycleOwner: LifecycleOwner, private val viewModel: CommonSearchViewModel) : ZZCallback<CommonSearchSuggestionVo?>(lifecycleOwner) {

    override fun onFail(respCode: Int, errMsg: String?) {
        // Setting null on failure or error clears suggestions left from an earlier keyword, so
        // observers get null here as well as from a null success payload.
        viewModel._suggestion.value = null
    }

    override fun onError(throwable: Throwable) {
        viewModel._suggestion.value = null
    }

    override fun onSuccess(data: CommonSearchSuggestionVo?) {
        viewModel._suggestion.value = data
    }
}
