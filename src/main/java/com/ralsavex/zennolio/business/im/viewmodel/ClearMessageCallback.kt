package com.ralsavex.zennolio.business.im.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.module.network.retrofitzz.ZZCallback

class ClearMessageCallback(owner: LifecycleOwner?, private val viewModel: IMViewModel) :
    ZZCallback<Any>(owner) {

    override fun onSuccess(data: Any?) {
        this.viewModel._messageClear.value = true
    }

    override fun onError(throwable: Throwable) {
        this.viewModel._messageClear.value = false
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        this.viewModel._messageClear.value = false
    }
}
