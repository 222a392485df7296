/*
 * Handles the pin or unpin request: it stores the returned status in MineViewModel and shows a red
 * retry toast on every failure path.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.base.page.BaseFragment
import com.ralsavex.module.network.retrofitzz.ZZCallback
import app.toast.ToastStyle
import app.toast.ToastUtils

class TopOrCancelTopCallback(
    fragment: BaseFragment,
    private val model: MineViewModel
) : ZZCallback<Boolean>(fragment) {

    override fun onSuccess(status: Boolean?) {
        // A null body is treated as failure, so only a non-null status reaches observers, and no
        // success toast is shown.
        if (status == null) {
            ToastUtils.makeAppText("操作失败，请重试",ToastStyle.redStyle).show()
        } else {
            model._topOrCancelTop.value = status
        }
    }

    override fun onError(throwable: Throwable) {
        ToastUtils.makeAppText("操作失败，请重试",ToastStyle.redStyle).show()
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        // An empty server message falls back to the fixed retry text.
        ToastUtils.makeAppText(if (errMsg.isNullOrEmpty()) "操作失败，请重试" else errMsg,ToastStyle.redStyle).show()
    }

}
