/*
 * Completes the chat info load by clearing the fragment's busy state and publishing the received
 * value. After an error or failure it publishes null, so observers see that nothing is loaded.
 */
package com.ralsavex.zennolio.business.im.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.business.im.vo.C2CChatInfoVo
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback

class ChatInfoCallback(
    private val fragment: BaseFragment,
    private val model: C2CChatInfoViewModel,
    owner: LifecycleOwner
) : ZZCallback<C2CChatInfoVo>(owner) {

    /**
     * vo may itself be null and is published as is.
     */
    override fun onSuccess(vo: C2CChatInfoVo?) {
        fragment.setOnBusyDelay(false)
        model._chatInfo.value = vo
    }

    override fun onError(throwable: Throwable) {
        throwable.printStackTrace()
        fragment.setOnBusyDelay(false)
        CommonUtils.showErrorMessage()
        // With null stored, later setBlack and setNotRemind calls return early until a load
        // succeeds.
        model._chatInfo.value = null
    }

    override fun onFail(respCode: Int, msg: String?) {
        fragment.setOnBusyDelay(false)
        CommonUtils.showToastMessage(msg)
        model._chatInfo.value = null
    }

}
