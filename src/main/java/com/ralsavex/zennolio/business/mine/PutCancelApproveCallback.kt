/*
 * Puts the cancel-approve request's Boolean into the model's _putCancelApprove when it is
 * non-null; a null body or a thrown error only calls model.netErrToast(), leaving
 * _putCancelApprove unchanged.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.base.page.BaseFragment
import com.ralsavex.module.network.retrofitzz.ZZCallback
import app.toast.ToastStyle
import app.toast.ToastUtils

class PutCancelApproveCallback(fragment: BaseFragment, private val model: MineViewModel) : ZZCallback<Boolean?>(fragment) {
    override fun onSuccess(t: Boolean?) {
        val b = t
        if (b!=null){
            model._putCancelApprove.value = b
        }else{
            model.netErrToast()
        }
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        // The server's own error text, when present, is shown in quaternary style in place of the
        // generic network error toast.
        if (!errMsg.isNullOrEmpty()){
            ToastUtils.makeAppText(errMsg, ToastStyle.quaternaryStyle).show()
        }else{
            model.netErrToast()
        }
    }

    override fun onError(throwable: Throwable) {
        model.netErrToast()
    }
}
