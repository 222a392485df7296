package com.ralsavex.zennolio.business.leads.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * Loads filter options; a null body or error shows a toast and keeps the last filter data.
 */
class FilterDataCallback(owner: LifecycleOwner, val viewModel: LeadsViewModel) : ZZCallback<FilterDataVo>(owner) {
    override fun onSuccess(o: FilterDataVo?) {
        val filterDataVo = o
        if (filterDataVo == null) {
            CommonUtils.showToastDefault()
        } else {
            viewModel._filterData.value = filterDataVo
        }
    }

    override fun onError(throwable: Throwable) {
        CommonUtils.showToastDefault()
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        // The server message is shown as is and may be null.
        CommonUtils.showToastMessage(errMsg)
    }

}
