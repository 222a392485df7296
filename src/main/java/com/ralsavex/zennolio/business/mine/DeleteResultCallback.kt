/*
 * Reports a delete request's result with toasts and, on success, stores the returned status in
 * MineViewModel's delete info.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.base.page.BaseFragment
import com.ralsavex.module.network.retrofitzz.ZZCallback
import app.toast.ToastStyle
import app.toast.ToastUtils

class DeleteResultCallback(
    fragment: BaseFragment,
    private val model: MineViewModel
) : ZZCallback<Boolean>(fragment) {

    override fun onSuccess(status: Boolean?) {
        // A null body counts as failure and shows the same red retry toast as thrown errors. Any
        // non-null status is stored after the success toast, even when it is false.
        if (status == null) {
            ToastUtils.makeAppText("删除失败，请重试",ToastStyle.redStyle).show()
        } else {
            ToastUtils.makeAppText("删除成功",ToastStyle.tertiaryStyle).show()
            model._deleteInfo.value = status
        }
    }

    override fun onError(throwable: Throwable) {
        ToastUtils.makeAppText("删除失败，请重试",ToastStyle.redStyle).show()
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        // An empty server message falls back to the fixed retry text.
        ToastUtils.makeAppText(if (errMsg.isNullOrEmpty()) "删除失败，请重试" else errMsg,ToastStyle.redStyle).show()
    }


}
