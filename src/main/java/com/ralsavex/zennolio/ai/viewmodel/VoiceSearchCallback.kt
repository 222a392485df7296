package com.ralsavex.zennolio.ai.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.ai.vo.QueryDataInfoListByVoiceTextVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

internal class VoiceSearchCallback(owner: LifecycleOwner, private val model: PriceInquiryViewModel) : ZZCallback<QueryDataInfoListByVoiceTextVo?>(owner) {
    override fun onSuccess(vo: QueryDataInfoListByVoiceTextVo?) {
        // The flag is always true, then the payload on success, the server message on failure, or
        // nulls for both on an error.
        model._lASRResult.value = Triple(true, vo, null)
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        model._lASRResult.value = Triple(true, null, errMsg)
    }

    override fun onError(throwable: Throwable) {
        model._lASRResult.value = Triple(true, null, null)
    }

}
