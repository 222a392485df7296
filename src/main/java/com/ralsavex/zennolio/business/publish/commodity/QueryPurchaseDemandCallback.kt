/*
 * Pushes a non-null purchase demand feedback to the view model's query stream. A null body, a
 * failure and an exception all leave that stream unchanged, so observers keep its last value.
 */
package com.ralsavex.zennolio.business.publish.commodity

import androidx.fragment.app.Fragment
import com.ralsavex.zennolio.business.publish.vo.PurchaseDemandFeedbackVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class QueryPurchaseDemandCallback(fragment: Fragment, private val model: PublishCommodityViewModel) :
    ZZCallback<PurchaseDemandFeedbackVo>(fragment) {

    override fun onSuccess(o: PurchaseDemandFeedbackVo?) {
        val vo = o ?: return
        model._commodityQueryPurchaseDemand.value = vo

    }

    override fun onError(throwable: Throwable) {
    }

    override fun onFail(respCode: Int, errMsg: String?) {
    }
}
