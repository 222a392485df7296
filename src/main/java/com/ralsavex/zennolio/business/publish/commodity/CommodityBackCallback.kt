/*
 * Turns the outcome of the commodity-detail request into a ComponentResource on the view model's
 * commodityBackResult, so a single observer sees both success and error. Success wraps the body as
 * it comes, even when it is null. A server failure keeps its response code and message, and a
 * thrown error is reported with code -1. Each of the three paths sets the value exactly once, and
 * each first lets PatchProxy take the call.
 */
package com.ralsavex.zennolio.business.publish.commodity

import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.publish.vo.CommodityBackVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback

class CommodityBackCallback(
    fragment: Fragment,
    private val model: PublishCommodityViewModel,
) : ZZCallback<CommodityBackVo>(fragment) {

    override fun onSuccess(vo: CommodityBackVo?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(vo),
                this,
                changeQuickRedirect,
                false,
                9470,
                arrayOf(
                    CommodityBackVo::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // vo is not null-checked here, so observers must handle a success whose data is null.
        model.commodityBackResult.value = ComponentResource.success(vo)
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    respCode, errMsg
                ),
                this,
                changeQuickRedirect,
                false,
                9471,
                arrayOf(
                    Int::class.java,
                    String::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A null errMsg falls back to the same network-error text that onError uses, so the screen
        // always has a message to show.
        model.commodityBackResult.value =
            ComponentResource.Companion.error<CommodityBackVo>(
                respCode,
                errMsg ?: "网络异常，请稍后重试"
            )
    }

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(
                arrayOf<Any>(throwable),
                this,
                changeQuickRedirect,
                false,
                9472,
                arrayOf(
                    Throwable::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A thrown error carries no response code, so -1 is used, which keeps it apart from the
        // codes passed on by onFail.
        model.commodityBackResult.value =
            ComponentResource.Companion.error<CommodityBackVo>(-1, "网络异常，请稍后重试")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? =
            null
    }
}
