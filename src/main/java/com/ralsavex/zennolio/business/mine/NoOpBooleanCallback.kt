/*
 * A callback for Boolean requests whose three handlers all do nothing, built with the parent's
 * no-argument constructor instead of a lifecycle owner.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.module.network.retrofitzz.ZZCallback

// The request result is ignored.
class NoOpBooleanCallback : ZZCallback<Boolean?>() {
    override fun onSuccess(result: Boolean?) {}

    override fun onError(throwable: Throwable) {}

    override fun onFail(respCode: Int, errMsg: String?) {}
}
