package com.ralsavex.zennolio.business.im.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.business.im.vo.MessageCountVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class MessageCountCallback(owner: LifecycleOwner, private val viewModel: IMViewModel) :
    ZZCallback<MessageCountVo>(owner) {

    override fun onSuccess(data: MessageCountVo?) {
        this.viewModel.messageCount.value = data
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        this.viewModel.messageCount.value = null
    }

    override fun onError(throwable: Throwable) {
        this.viewModel.messageCount.value = null
    }
}
