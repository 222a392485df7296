/*
 * Turns the outcome of a price-confirmation network call into a ComponentResource, posted on the
 * view model's mutable LiveData so that observers of confirmPriceDataVoResult see success or
 * error. Each override first offers the call to PatchProxy, and if the redirect handles it,
 * nothing is posted.
 */
package com.ralsavex.zennolio.business.mine.dialog

import androidx.lifecycle.LifecycleOwner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback

class ConfirmPriceCallback(
    owner: LifecycleOwner,
    private val model: PriceDownViewModel
) : ZZCallback<Boolean>(owner) {

    /**
     * The redirect shared by every override of this class. When PatchProxy reports the call as
     * supported, the override returns before touching the view model.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(arrayOf(respCode, errMsg), this, changeQuickRedirect, false, 7407,
                arrayOf(Int::class.javaPrimitiveType, String::class.java), Void.TYPE).isSupported) return
        // A server-reported failure keeps its response code. A null message becomes an empty
        // string, so the error always carries a non-null message.
        model._confirmPriceDataVoResult.value = ComponentResource.error(respCode, errMsg ?: "")
    }

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 7408,
                arrayOf(Throwable::class.java), Void.TYPE).isSupported) return
        // A thrown error keeps none of its detail. It is posted as code -1 with an empty message,
        // and the throwable itself is not passed on.
        model._confirmPriceDataVoResult.value = ComponentResource.error(-1, "")
    }

    override fun onSuccess(data: Boolean?) {
        if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 7406,
                arrayOf(Boolean::class.javaObjectType), Void.TYPE).isSupported
        ) return
        // A null body counts as false, so a success always carries a non-null Boolean.
        model._confirmPriceDataVoResult.value = ComponentResource.success(data ?: false)
    }
}
