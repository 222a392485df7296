/*
 * Handles the response to PriceInquiryViewModel.getConfig by storing a non-null config in _config.
 * A null payload, a failure or an error shows a message and keeps any earlier config.
 */
package com.ralsavex.zennolio.ai.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.ai.vo.PriceInquiryConfigVo
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback

internal class ConfigCallback(owner: LifecycleOwner, private val model: PriceInquiryViewModel) : ZZCallback<PriceInquiryConfigVo?>(owner) {
    override fun onSuccess(vo: PriceInquiryConfigVo?) {
        if (vo == null) {
            CommonUtils.showDataError()
        } else {
            // Once this is set, getASRJumpDelayMillis reads its jumpDelayMillis instead of
            // returning 0, and config emits only if the value differs from the previous one.
            model._config.value = vo
        }
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        CommonUtils.showToastMessage(errMsg)
    }

    override fun onError(throwable: Throwable) {
        CommonUtils.showDataError()
    }

}
