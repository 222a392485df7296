/*
 * Turns the outcome of the order-event request into a ComponentResource on orderEventData for the
 * dashboard to observe.
 */
package com.ralsavex.zennolio.business.workspace.dashboard

import androidx.fragment.app.Fragment
import com.ralsavex.zennolio.business.workspace.vo.OrderEventVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback

class OrderEventCallback(fragment: Fragment, val model: DashboardViewModel) : ZZCallback<OrderEventVo>(fragment) {
    override fun onFail(respCode: Int, errMsg: String?) {
        model.orderEventData.value = ComponentResource.error(respCode, errMsg
                ?: "网络异常，请稍后重试")
    }

    /**
     * Transport errors are not told apart: the throwable is dropped, and code -1 is posted with
     * the fixed retry text.
     */
    override fun onError(throwable: Throwable) {
        model.orderEventData.value = ComponentResource.error(-1, "网络异常，请稍后重试")
    }

    override fun onSuccess(enity: OrderEventVo?) {
        // On a null entity it returns without posting.
        val vo = enity ?: return
        model.orderEventData.run {
            model.orderEventData.value = ComponentResource.success(vo)
        }
    }
}
