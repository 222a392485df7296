/*
 * Puts a quote network result into the selling detail view model's quote LiveData. Success writes
 * the received item, which may itself be null. Failure and error both write null, so observers see
 * null for any unsuccessful request.
 */
package com.ralsavex.zennolio.business.selling

import androidx.lifecycle.LifecycleOwner

import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueQuoteItemVO
import com.ralsavex.module.network.retrofitzz.ZZCallback

class QuoteCallback(owner: LifecycleOwner, private val model:SellingDetailViewModel): ZZCallback<SellingGoodsClueQuoteItemVO?>(owner) {
    override fun onSuccess(data: SellingGoodsClueQuoteItemVO?) {
        model._sellingGoodsClueQuoteItemVO.value = data
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        model._sellingGoodsClueQuoteItemVO.value = null
    }

    override fun onError(throwable: Throwable) {
        model._sellingGoodsClueQuoteItemVO.value = null
    }
}
