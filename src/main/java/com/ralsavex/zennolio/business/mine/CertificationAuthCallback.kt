/*
 * Receives the result of a request for a CertificationAuthVo and writes it into MineViewModel's
 * _hasCertificationAuth. On success the payload is stored as received, including null. A network
 * error and a failed response both clear the value to null; the error then reports through
 * netErrToast and the failure through interfaceError. Each override first asks PatchProxy whether
 * a Robust patch handles the call, and if one does, it returns without running its own body.
 */
package com.ralsavex.zennolio.business.mine

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.peers.vo.CertificationAuthVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class CertificationAuthCallback(
    fragment: MineFragment,
    private val viewModel: MineViewModel
): ZZCallback<CertificationAuthVo?>(fragment) {

    override fun onError(throwable: Throwable) {
        // When changeQuickRedirect is null or has no patch for this method, isSupported is false
        // and the body below runs.
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 7154,
                arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        viewModel._hasCertificationAuth.value = null
        viewModel.netErrToast()
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(arrayOf(Integer.valueOf(respCode), errMsg), this, changeQuickRedirect, false, 7153,
                arrayOf(Integer.TYPE, String::class.java), Void.TYPE).isSupported) {
            return
        }
        viewModel._hasCertificationAuth.value = null
        viewModel.interfaceError(errMsg)
    }

    override fun onSuccess(data: CertificationAuthVo?) {
        if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 7155,
                arrayOf(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        val auth = data
        if (!PatchProxy.proxy(arrayOf(auth), this, changeQuickRedirect, false, 7152,
                arrayOf(CertificationAuthVo::class.java), Void.TYPE).isSupported) {
            viewModel._hasCertificationAuth.value =  auth
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
