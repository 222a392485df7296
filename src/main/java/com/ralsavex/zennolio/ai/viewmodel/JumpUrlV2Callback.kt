/*
 * Converts the outcome of getJumpUrlByVoiceTextV2 into the same _searchResult Triple layout as
 * JumpUrlCallback.
 */
package com.ralsavex.zennolio.ai.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.ai.vo.PriceInquirySearchResultVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

internal class JumpUrlV2Callback(owner: LifecycleOwner, private val model: PriceInquiryViewModel) : ZZCallback<PriceInquirySearchResultVo?>(owner) {
    override fun onSuccess(vo: PriceInquirySearchResultVo?) {
        // This shares one LiveData with JumpUrlCallback, so whichever response arrives last
        // replaces the other.
        model._searchResult.value = Triple(true, vo, null)
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        model._searchResult.value = Triple(true, null, errMsg)
    }

    override fun onError(throwable: Throwable) {
        model._searchResult.value = Triple(true, null, null)
    }

}
