/*
 * Posts the outcome of querySjkStoreData to sJKVoData in the same way as the other dashboard
 * callbacks.
 */
package com.ralsavex.zennolio.business.workspace.dashboard

import androidx.fragment.app.Fragment
import com.ralsavex.zennolio.business.workspace.vo.SJKVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback

class SjkVoCallback(fragment: Fragment, val model: DashboardViewModel) : ZZCallback<SJKVo>(fragment) {
    override fun onFail(respCode: Int, errMsg: String?) {
        // A null errMsg falls back to the same fixed retry text that onError uses.
        model.sJKVoData.value = ComponentResource.error(respCode, errMsg
                ?: "网络异常，请稍后重试")
    }

    override fun onError(throwable: Throwable) {
        model.sJKVoData.value = ComponentResource.error(-1, "网络异常，请稍后重试")
    }

    override fun onSuccess(enity: SJKVo?) {
        // A successful call with an empty body sends no update at all.
        val vo = enity ?: return
        model.sJKVoData.run {
            model.sJKVoData.value = ComponentResource.success(vo)
        }
    }
}
