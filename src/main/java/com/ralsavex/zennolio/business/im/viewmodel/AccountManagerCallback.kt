package com.ralsavex.zennolio.business.im.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.common.config.ConsultantConfigVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback

class AccountManagerCallback(owner: LifecycleOwner, private val viewModel: IMViewModel) :
    ZZCallback<ConsultantConfigVo>(owner) {

    override fun onSuccess(data: ConsultantConfigVo?) {
        this.viewModel._actionAccountManager.value = ComponentResource.success(data)
    }

    override fun onError(throwable: Throwable) {
        this.viewModel._actionAccountManager.value = ComponentResource.error(-1, throwable.message ?: "网络繁忙，请稍后重试")
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        this.viewModel._actionAccountManager.value = ComponentResource.error(respCode, errMsg ?: "网络繁忙，请稍后重试")
    }
}
