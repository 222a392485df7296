/*
 * Routes a commodity publish result by the params the request was built with. A non-empty String
 * purchaseDemandId sends the whole returned object to the purchase demand stream. Otherwise only
 * its successJumpUrl reaches the post result stream. Failures and exceptions both go to the post
 * result stream, with code -1 for exceptions.
 */
package com.ralsavex.zennolio.business.publish.commodity

import androidx.fragment.app.Fragment
import com.ralsavex.zennolio.business.publish.vo.CommoditySucVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback

class PublishCommodityCallback(
    fragment: Fragment,
    private val params: Map<String, Any?>,
    private val model: PublishCommodityViewModel
) : ZZCallback<CommoditySucVo>(fragment) {
    override fun onSuccess(data: CommoditySucVo?) {
        val vo = data
        // A non-empty purchase demand id routes the result to the purchase demand stream
        if (params["purchaseDemandId"] is String && (params["purchaseDemandId"] as String).isNotEmpty()) {
            // A null body on the purchase demand path posts nothing, so that stream's observers
            // get no update.
            if (vo != null) {
                model._postPurchaseDemandCommodityResult.value = vo
            }
        } else {
            model._postCommodityResult.value = ComponentResource.success(vo?.successJumpUrl ?: "")
        }
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        model._postCommodityResult.value =
            ComponentResource.error(respCode, errMsg ?: "网络异常，请稍后重试")
    }

    override fun onError(throwable: Throwable) {
        model._postCommodityResult.value = ComponentResource.error(-1, "网络异常，请稍后重试")
    }
}
