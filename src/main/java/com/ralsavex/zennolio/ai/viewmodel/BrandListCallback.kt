/*
 * Receives the brand-list response started by PriceInquiryViewModel.getBrandInfoList and publishes
 * it through the model's _brandList. A null payload, a failure or an error only shows a message
 * and leaves the current list unchanged.
 */
package com.ralsavex.zennolio.ai.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuBrandLabelVo
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback

internal class BrandListCallback(owner: LifecycleOwner, private val model: PriceInquiryViewModel) : ZZCallback<MutableList<PanGuBrandLabelVo?>>(owner) {
    override fun onSuccess(vo: MutableList<PanGuBrandLabelVo?>?) {
        if (vo == null) {
            CommonUtils.showDataError()
        } else {
            // Null entries are dropped. An empty list is still posted, so observers get an empty
            // brandList rather than no update.
            model._brandList.value = vo.filterNotNull()
        }
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        CommonUtils.showToastMessage(errMsg)
    }

    override fun onError(throwable: Throwable) {
        CommonUtils.showDataError()
    }

}
