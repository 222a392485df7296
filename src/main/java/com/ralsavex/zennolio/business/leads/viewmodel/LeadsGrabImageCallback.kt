/*
 * Writes the response of LeadsGrabViewModel.getImageData into _imageGroup, handing the lifecycle
 * owner to ZZCallback.
 */
package com.ralsavex.zennolio.business.leads.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.business.leads.vo.LeadsGrabImageGroupVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class LeadsGrabImageCallback(
    owner: LifecycleOwner, private val model: LeadsGrabViewModel
): ZZCallback<LeadsGrabImageGroupVo>(owner) {
    /**
     * Errors and failures are ignored, so imageGroup keeps its last value.
     */
    override fun onError(throwable: Throwable) {}

    override fun onFail(respCode: Int, errMsg: String?) {}

    override fun onSuccess(data: LeadsGrabImageGroupVo?) {
        model._imageGroup.value = data
    }
}
