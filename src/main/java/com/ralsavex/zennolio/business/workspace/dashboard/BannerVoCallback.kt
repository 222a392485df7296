/*
 * Maps the outcome of the banner request onto the view model's bannerVoData as an error or success
 * resource, so the dashboard observes one stream for this panel.
 */
package com.ralsavex.zennolio.business.workspace.dashboard

import androidx.fragment.app.Fragment
import com.ralsavex.zennolio.business.workspace.vo.BannerVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback

class BannerVoCallback(fragment: Fragment, val model: DashboardViewModel) : ZZCallback<BannerVo>(fragment) {
    override fun onFail(respCode: Int, errMsg: String?) {
        // A server-side failure keeps its response code, and a null message falls back to the
        // fixed retry text.
        model.bannerVoData.value = ComponentResource.error(respCode, errMsg
                ?: "网络异常，请稍后重试")
    }

    override fun onError(throwable: Throwable) {
        model.bannerVoData.value = ComponentResource.error(-1, "网络异常，请稍后重试")
    }

    override fun onSuccess(enity: BannerVo?) {
        // A null entity posts nothing, so observers keep their previous state.
        val vo = enity ?: return
        model.bannerVoData.run {
            model.bannerVoData.value = ComponentResource.success(vo)
        }
    }
}
