/*
 * Handles the first dashboard request and gates the rest: on success it both publishes
 * socialAndBusiness and triggers the remaining loads.
 */
package com.ralsavex.zennolio.business.workspace.dashboard

import androidx.fragment.app.Fragment
import com.ralsavex.zennolio.business.workspace.vo.SocialAndBusinessVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * The fragment is kept as a property because onSuccess passes it on to loadData.
 */
class SocialAndBusinessCallback(val fragment: Fragment, val model: DashboardViewModel) : ZZCallback<SocialAndBusinessVo>(fragment) {
    override fun onFail(respCode: Int, errMsg: String?) {
        model.socialAndBusiness.value = ComponentResource.error(respCode, errMsg
                ?: "网络异常，请稍后重试")
    }

    override fun onError(throwable: Throwable) {
        model.socialAndBusiness.value = ComponentResource.error(-1, "网络异常，请稍后重试")
    }

    override fun onSuccess(enity: SocialAndBusinessVo?) {
        val vo = enity ?: return
        // The result is posted before loadData runs; a failure, an error or a null body skips
        // loadData, so the other panels stay unloaded.
        model.socialAndBusiness.value = ComponentResource.success(vo)
        model.loadData(fragment)
    }
}
