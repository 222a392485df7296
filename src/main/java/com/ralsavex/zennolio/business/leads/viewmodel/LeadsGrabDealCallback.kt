/*
 * Writes the outcome of the request started by LeadsGrabViewModel.getDealData into _dealData,
 * handing the lifecycle owner to ZZCallback.
 */
package com.ralsavex.zennolio.business.leads.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.business.leads.vo.LeadsGrabDealVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class LeadsGrabDealCallback(
    owner: LifecycleOwner, private val model: LeadsGrabViewModel
): ZZCallback<LeadsGrabDealVo>(owner) {
    /**
     * Errors and failures both publish null, so observers of dealData must handle null.
     */
    override fun onError(throwable: Throwable) {
        model._dealData.value = null
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        model._dealData.value = null
    }

    override fun onSuccess(data: LeadsGrabDealVo?) {
        model._dealData.value = data
    }
}
