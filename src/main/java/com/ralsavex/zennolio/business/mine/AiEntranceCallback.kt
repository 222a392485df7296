/*
 * Handles the AI profile entrance request for MineViewModel. Every outcome first reports a success
 * or error event under the caller's request tag, then writes the entrance value. That value is
 * null after any failure, so observers clear the entrance.
 */
package com.ralsavex.zennolio.business.mine

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.ai.vo.AIProfileEnterVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class AiEntranceCallback(
    owner: LifecycleOwner,
    private val model: MineViewModel,
    private val requestTag: String,
) : ZZCallback<AIProfileEnterVo?>(owner) {

    override fun onSuccess(data: AIProfileEnterVo?) {
        model.trackApmAIEntranceRequestSuccess(requestTag, data)
        model._aiEntrance.value = data
    }

    override fun onError(throwable: Throwable) {
        // Thrown errors have no response code, so the fixed code "-1" is reported together with
        // the exception message.
        model.trackApmAIEntranceRequestError(requestTag, "-1", "throwable: ${throwable.message}")
        model._aiEntrance.value = null
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        model.trackApmAIEntranceRequestError(requestTag, respCode.toString(), errMsg)
        model._aiEntrance.value = null
    }

}
