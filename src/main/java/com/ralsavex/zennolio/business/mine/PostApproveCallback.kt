/*
 * Turns the approve request's Boolean into the model's _postApprove; a null body or a thrown error
 * falls back to model.netErrToast() and leaves _postApprove untouched.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.base.page.BaseFragment
import com.ralsavex.module.network.retrofitzz.ZZCallback
import app.toast.ToastStyle
import app.toast.ToastUtils

class PostApproveCallback(fragment: BaseFragment, private val model: MineViewModel) : ZZCallback<Boolean?>(fragment) {
    override fun onSuccess(t: Boolean?) {
        val b = t
        if (b!=null){
            model._postApprove.value = b
        }else{
            model.netErrToast()
        }
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        // A non-empty server message is toasted in quaternary style; only a null or empty one
        // falls back to netErrToast.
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
