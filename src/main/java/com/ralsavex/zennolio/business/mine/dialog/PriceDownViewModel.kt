/*
 * Holds the result of confirming a reduced price for an item. confirmPrice enqueues the
 * reduceCommodityPrice request with a ConfirmPriceCallback, and that callback later writes into
 * _confirmPriceDataVoResult. Screens observe only the read-only confirmPriceDataVoResult view of
 * that same LiveData.
 */
package com.ralsavex.zennolio.business.mine.dialog

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.network.request.call.CallHolder
import app.logout.api.MineApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.vo.base.ComponentResource

class PriceDownViewModel : ViewModel() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * This is internal so that the callback in this module can post results, while outside code
     * only gets the LiveData view below.
     */
    internal val _confirmPriceDataVoResult = MutableLiveData<ComponentResource<Boolean>>()
    val confirmPriceDataVoResult: LiveData<ComponentResource<Boolean>>
        get() = _confirmPriceDataVoResult

    fun confirmPrice(price: String, id: String, lifecycleOwner: LifecycleOwner) {
        if (PatchProxy.proxy(arrayOf(price, id, lifecycleOwner), this, changeQuickRedirect, false, 7405,
                arrayOf(String::class.java, String::class.java, LifecycleOwner::class.java), Void.TYPE).isSupported) return
        // The argument order flips: the API takes id first and then price. The lifecycle owner
        // goes only to the callback and is not kept by the view model.
        CallHolder.get<MineApi>(MineApi::class.java).reduceCommodityPrice(id, price).enqueue(ConfirmPriceCallback(lifecycleOwner, this))
    }
}
