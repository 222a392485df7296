/*
 * Routes the response for a MineInfoVo into MineViewModel's _mineInfoResp. A network error and a
 * failed response both set the field to null before reporting. The error reports through
 * netErrToast, and the failure reports through interfaceError with the server message. Success
 * stores the payload without a null check. All three overrides start by letting PatchProxy hand
 * the call to a Robust patch if one exists.
 */
package com.ralsavex.zennolio.business.mine

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.business.mine.vo.MineInfoVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class MineInfoCallback(
    fragment: BaseFragment,
    private val viewModel: MineViewModel
) : ZZCallback<MineInfoVo>(fragment) {

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 7142,
                arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        viewModel._mineInfoResp.value = null
        viewModel.netErrToast()
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(arrayOf(Integer.valueOf(respCode), errMsg), this, changeQuickRedirect, false, 7141,
                arrayOf(Integer.TYPE, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // interfaceError receives errMsg even when it is null, so the view model decides what a
        // missing message shows.
        viewModel._mineInfoResp.value = null
        viewModel.interfaceError(errMsg)
    }

    override fun onSuccess(data: MineInfoVo?) {
        if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 7143,
                arrayOf(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        val mineInfo = data
        if (!PatchProxy.proxy(arrayOf(mineInfo), this, changeQuickRedirect, false, 7140,
                arrayOf(MineInfoVo::class.java), Void.TYPE).isSupported) {
            viewModel._mineInfoResp.value =  mineInfo
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
