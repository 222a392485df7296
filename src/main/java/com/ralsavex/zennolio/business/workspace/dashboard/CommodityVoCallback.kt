/*
 * Delivers the commodity card request result into commodityVoData, wrapping a failure, a thrown
 * error or a non-null body in a ComponentResource.
 */
package com.ralsavex.zennolio.business.workspace.dashboard

import androidx.fragment.app.Fragment
import com.ralsavex.zennolio.business.workspace.vo.CommodityVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback

class CommodityVoCallback(fragment: Fragment, val model: DashboardViewModel) : ZZCallback<CommodityVo>(fragment) {
    override fun onFail(respCode: Int, errMsg: String?) {
        model.commodityVoData.value = ComponentResource.error(respCode, errMsg
                ?: "网络异常，请稍后重试")
    }

    /**
     * Any throwable becomes code -1, so observers never see its cause.
     */
    override fun onError(throwable: Throwable) {
        model.commodityVoData.value = ComponentResource.error(-1, "网络异常，请稍后重试")
    }

    override fun onSuccess(enity: CommodityVo?) {
        // A null body ends here without an update.
        val vo = enity ?: return
        model.commodityVoData.run {
            model.commodityVoData.value = ComponentResource.success(vo)
        }
    }
}
