package com.ralsavex.zennolio.business.im.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.business.im.vo.ChatMessageHistoryVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class ChatHistoryCallback(owner: LifecycleOwner, private val viewModel: ChatMessageHistoryViewModel) :
    ZZCallback<List<ChatMessageHistoryVo>>(owner) {

    override fun onSuccess(data: List<ChatMessageHistoryVo>?) {
        this.viewModel._dataList.value = data
    }

    override fun onFail(respCode: Int, errMsg: String?) {

    }

    override fun onError(throwable: Throwable) {

    }
}
