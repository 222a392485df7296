/*
 * Writes the response of LeadsPoolViewModel.getBusinessData into _businessData, handing the
 * lifecycle owner to ZZCallback.
 */
package com.ralsavex.zennolio.business.leads.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.business.leads.vo.LeadsPoolBusinessVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class LeadsPoolBusinessCallback(
    owner: LifecycleOwner,
    private val model: LeadsPoolViewModel,
) : ZZCallback<LeadsPoolBusinessVo>(owner) {
    override fun onSuccess(data: LeadsPoolBusinessVo?) {
        model._businessData.value = data
    }

    /**
     * Errors and failures leave businessData unchanged, unlike LeadsPoolInfoCallback, which clears
     * its data.
     */
    override fun onError(throwable: Throwable) {
    }

    override fun onFail(respCode: Int, errMsg: String?) {
    }
}
