/*
 * Stores the price inquiry entrance returned by the server in the view model.
 */
package com.ralsavex.zennolio.business.search.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.ai.vo.PriceInquiryEntranceVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class PriceInquiryEntranceCallback(lifecycleOwner: LifecycleOwner, private val viewModel: CommonSearchViewModel) : ZZCallback<PriceInquiryEntranceVo?>(lifecycleOwner) {

    override fun onSuccess(data: PriceInquiryEntranceVo?) {
        viewModel._priceInquiryEntrance.value = data
    }

    /**
     * Failures and errors show nothing and keep the last entrance value, unlike the config and
     * delete callbacks, which show a message.
     */
    override fun onFail(respCode: Int, errMsg: String?) {

    }

    override fun onError(throwable: Throwable) {

    }
}
