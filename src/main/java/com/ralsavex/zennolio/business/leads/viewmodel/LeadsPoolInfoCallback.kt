/*
 * Writes the outcome of LeadsPoolViewModel.getInfoData into _infoData, handing the lifecycle owner
 * to ZZCallback.
 */
package com.ralsavex.zennolio.business.leads.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.business.leads.vo.LeadsPoolInfoVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class LeadsPoolInfoCallback(
    owner: LifecycleOwner,
    private val model: LeadsPoolViewModel,
) : ZZCallback<LeadsPoolInfoVo>(owner) {
    /**
     * Assigning value directly requires this to run on the main thread, and errors and failures
     * publish null.
     */
    override fun onError(throwable: Throwable) {
        model._infoData.value = null
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        model._infoData.value = null
    }

    override fun onSuccess(data: LeadsPoolInfoVo?) {
        model._infoData.value = data
    }
}
