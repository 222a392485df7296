/*
 * Publishes the groups fetched for the pending notify id and clears the id; on failure or error it
 * does nothing, so the id stays and a later getNotifyData requests it again.
 */
package com.ralsavex.zennolio.business.im.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.business.im.vo.ChatGroupListVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class NotifyDataCallback(owm: LifecycleOwner, private val vm: ChatGroupViewModel): ZZCallback<ChatGroupListVo>(owm) {
    override fun onSuccess(data: ChatGroupListVo?) {
        val dataList = data
        vm.setNotifyId(null)
        vm._notifyData.value = dataList?.data
    }

    override fun onFail(respCode: Int, errMsg: String?) {

    }

    override fun onError(throwable: Throwable) {

    }
}
