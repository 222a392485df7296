/*
 * Requests one page of business order events and publishes the outcome as a one-shot event for the
 * UI. queryBusinessOrderEvents builds the request map and enqueues it with an OrderEventCallback,
 * which writes a success or error ComponentResource into _orderEventData; observers read it
 * through orderEventData. Each method first asks the Robust PatchProxy whether an installed patch
 * handles the call, and returns early if so.
 */
package com.ralsavex.zennolio.business.workspace.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.order.api.OrderApi
import app.callback2.ZZCallHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.peers.utils.SingleLiveEvent
import com.ralsavex.zennolio.business.workspace.vo.OrderEventItem
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.common.vo.base.Pagination
import com.ralsavex.module.network.retrofitzz.ZZCallback

class EventMoreViewModel : ViewModel() {
    /**
     * Written only by OrderEventCallback, which reaches this private field through its outer-class
     * reference.
     */
    private val _orderEventData = SingleLiveEvent<ComponentResource<Pagination<OrderEventItem>>>()
    val orderEventData :SingleLiveEvent<ComponentResource<Pagination<OrderEventItem>>>  get() = _orderEventData

    /**
     * orderType is fixed at 1 and pageSize at 20, while pageNum is sent exactly as the caller
     * passes it, as a string. The fragment goes to the callback's ZZCallback base constructor.
     */
    fun queryBusinessOrderEvents(fragment: Fragment, pageNum: String) {
        if (PatchProxy.proxy(arrayOf(fragment, pageNum), this, changeQuickRedirect, false, 11811, arrayOf(
                androidx.fragment.app.Fragment::class.java,
                String::class.java
            ), Void.TYPE).isSupported) return

        val param = mapOf(
            "orderType" to 1,
            "pageNum" to pageNum,
            "pageSize" to 20
        )
        ZZCallHolder
            .getApi(OrderApi::class.java)
            .pageBusinessOrderEvents(ZZRequestVo(param))
            .enqueue(OrderEventCallback(fragment, this))
    }

    fun refresh() {

    }

    class OrderEventCallback (
        fragment: Fragment,
        private val viewModel: EventMoreViewModel) : ZZCallback<Pagination<OrderEventItem>>(fragment) {

        /**
         * A null entity leaves the event untouched, so observers get neither a success nor an
         * error for that response.
         */
        override fun onSuccess(entity: Pagination<OrderEventItem>?) {
            if (PatchProxy.proxy(arrayOf(entity), this, changeQuickRedirect, false, 11812, arrayOf(
                    Pagination::class.java
                ), Void.TYPE).isSupported) return

            if (entity == null) {
                return
            }
            viewModel._orderEventData.value = ComponentResource.success(entity)
        }

        /**
         * respCode passes through unchanged, and errMsg falls back to a fixed network-error
         * message when the server supplies none.
         */
        override fun onFail(respCode: Int, errMsg: String?) {
            if (PatchProxy.proxy(arrayOf(respCode, errMsg), this, changeQuickRedirect, false, 11813, arrayOf(
                    Int::class.java,
                    String::class.java
                ), Void.TYPE).isSupported) return

            viewModel._orderEventData.setValue(
                ComponentResource.error(
                    respCode,
                    errMsg ?: "网络异常，请稍后重试"
                )
            )
        }

        /**
         * Thrown failures become an error with code -1 and the same fixed message, so observers
         * get no exception detail.
         */
        override fun onError(throwable: Throwable) {
            if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 11814, arrayOf(
                    Throwable::class.java
                ), Void.TYPE).isSupported) return

            viewModel._orderEventData.setValue(
                ComponentResource.error(
                    -1,
                    "网络异常，请稍后重试"
                )
            )
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
