/*
 * Publishes the group filter options fetched by ChatGroupViewModel.getFilterData, or shows a toast
 * when the request fails, errors or returns no data.
 */
package com.ralsavex.zennolio.business.im.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * 筛选数据回调类
 */
class FilterDataCallback(owm: LifecycleOwner, private val vm: ChatGroupViewModel): ZZCallback<FilterDataVo>(owm) {
    override fun onSuccess(data: FilterDataVo?) {
        val dataVo = data
        // A null body is treated like an error, so filterData keeps its previous value.
        if (dataVo == null) {
            CommonUtils.showDefaultErrorToast()
        } else {
            vm._filterData.value = dataVo
        }
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        CommonUtils.showToastMessage(errMsg)
    }

    override fun onError(throwable: Throwable) {
        CommonUtils.showDefaultErrorToast()
    }
}
