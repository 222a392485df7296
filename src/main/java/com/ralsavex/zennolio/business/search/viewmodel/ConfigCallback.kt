/*
 * Writes a fetched search config into the view model, or tells the user why the fetch failed.
 */
package com.ralsavex.zennolio.business.search.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.business.search.vo.CommonSearchConfigVo
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback

class ConfigCallback(lifecycleOwner: LifecycleOwner, private val viewModel: CommonSearchViewModel) : ZZCallback<CommonSearchConfigVo?>(lifecycleOwner) {

    /**
     * Failures show the server message and leave the previous config in place.
     */
    override fun onFail(respCode: Int, errMsg: String?) {
        CommonUtils.showToastMessage(errMsg)
    }

    override fun onError(throwable: Throwable) {
        CommonUtils.showNetworkError()
    }

    override fun onSuccess(data: CommonSearchConfigVo?) {
        // A null payload is stored as is, so config observers can receive null.
        viewModel._config.value = data
    }
}
