/*
 * Delivers a list of MineGoodsQuickVo from a request into MineViewModel's _commodityQuickInfo.
 * Success writes the list without filtering, so a null or empty list replaces the previous value
 * as it is. On error or failure the stored list is left alone and only a toast appears: the
 * server's errMsg when it has text, otherwise netErrToast. Every handler returns early if
 * PatchProxy finds an installed Robust patch for it.
 */
package com.ralsavex.zennolio.business.mine

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.module.network.retrofitzz.ZZCallback
import com.ralsavex.zennolio.business.mine.vo.MineGoodsQuickVo
import app.toast.ToastStyle
import app.toast.ToastUtils

class CommodityQuickInfoCallback(
    fragment: BaseFragment,
    private val viewModel: MineViewModel
) : ZZCallback<List<MineGoodsQuickVo>?>(fragment) {

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 7122,
                arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        viewModel.netErrToast()
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(arrayOf(Integer.valueOf(respCode), errMsg), this, changeQuickRedirect, false, 7121,
                arrayOf(Integer.TYPE, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // isNullOrEmpty treats a null and a zero-length errMsg the same way, so either one shows
        // the generic network toast instead of a blank message.
        if (errMsg.isNullOrEmpty()) {
            viewModel.netErrToast()
        } else {
            ToastUtils.makeAppText(errMsg, ToastStyle.quaternaryStyle).show()
        }
    }

    override fun onSuccess(data: List<MineGoodsQuickVo>?) {
        if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 7123,
                arrayOf(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        val list = data
        if (!PatchProxy.proxy(arrayOf(list), this, changeQuickRedirect, false, 7120,
                arrayOf(List::class.java), Void.TYPE).isSupported) {
            viewModel._commodityQuickInfo.value = list
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
