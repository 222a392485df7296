/*
 * Reports the Boolean outcome of a delete request to MineViewModel through _deleteCommodityStatus.
 * The success path passes the flag straight through, so true, false and null all reach that field.
 * Errors and failures never touch _deleteCommodityStatus. They only toast, using errMsg when it is
 * non-empty and netErrToast otherwise. When PatchProxy reports a Robust patch, the patch replaces
 * that handler's body.
 */
package com.ralsavex.zennolio.business.mine

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.module.network.retrofitzz.ZZCallback
import app.toast.ToastStyle
import app.toast.ToastUtils

class DeleteCommodityCallback(
    fragment: BaseFragment,
    private val viewModel: MineViewModel
) : ZZCallback<Boolean>(fragment) {

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 7130,
                arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        viewModel.netErrToast()
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(arrayOf(Integer.valueOf(respCode), errMsg), this, changeQuickRedirect, false, 7129,
                arrayOf(Integer.TYPE, String::class.java), Void.TYPE).isSupported) {
            return
        }
        if (errMsg.isNullOrEmpty()) {
            viewModel.netErrToast()
        } else {
            ToastUtils.makeAppText(errMsg, ToastStyle.quaternaryStyle).show()
        }
    }

    override fun onSuccess(data: Boolean?) {
        if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 7131,
                arrayOf(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        val deleted = data
        if (!PatchProxy.proxy(arrayOf(deleted), this, changeQuickRedirect, false, 7128,
                arrayOf(Boolean::class.javaObjectType), Void.TYPE).isSupported) {
            viewModel._deleteCommodityStatus.value = deleted
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
