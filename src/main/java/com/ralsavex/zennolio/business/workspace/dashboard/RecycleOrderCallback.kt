/*
 * Receives the result of the quotation request started by queryRecycleOrderRelatedData and
 * publishes it to recycleOrderRelatedData as an error or a success.
 */
package com.ralsavex.zennolio.business.workspace.dashboard

import androidx.fragment.app.Fragment
import com.ralsavex.zennolio.business.workspace.vo.QuotationVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback

class RecycleOrderCallback(fragment: Fragment, val model: DashboardViewModel) : ZZCallback<QuotationVo>(fragment) {
    override fun onFail(respCode: Int, errMsg: String?) {
        // Keeps the server's response code, so observers can tell these failures apart from the -1
        // used for thrown errors.
        model.recycleOrderRelatedData.value = ComponentResource.error(respCode, errMsg
                ?: "网络异常，请稍后重试")
    }

    override fun onError(throwable: Throwable) {
        model.recycleOrderRelatedData.value = ComponentResource.error(-1, "网络异常，请稍后重试")
    }

    override fun onSuccess(enity: QuotationVo?) {
        // Nothing is posted on a null body.
        val vo = enity ?: return
        model.recycleOrderRelatedData.run {
            model.recycleOrderRelatedData.value = ComponentResource.success(vo)
        }
    }
}
