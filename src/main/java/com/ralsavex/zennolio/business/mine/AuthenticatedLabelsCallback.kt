/*
 * Stores the untyped authenticated labels result in MineViewModel and resets it to null on any
 * failure before reporting that failure.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.module.network.retrofitzz.ZZCallback

class AuthenticatedLabelsCallback(
    fragment: MineFragment,
    private val model: MineViewModel
) : ZZCallback<Any>(fragment) {

    override fun onSuccess(data: Any?) {
        model._authenticatedLabels.value = data
    }

    override fun onError(throwable: Throwable) {
        model._authenticatedLabels.value = null
        model.netErrToast()
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        model._authenticatedLabels.value = null
        // Server failures pass their message to interfaceError, while thrown errors use the
        // generic network toast.
        model.interfaceError(errMsg)
    }

}
