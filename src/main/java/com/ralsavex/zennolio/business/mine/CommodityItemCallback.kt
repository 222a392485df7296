/*
 * Handles the response for a single MineGoodsItemVo and publishes it on MineViewModel's
 * _getPersonalCommodityItem. Neither an error nor a failure clears the stored item, so the
 * previously delivered one stays. A failure picks its message: a server-supplied errMsg is toasted
 * in quaternaryStyle, and a null or empty one falls back to the view model's generic netErrToast.
 * Each override defers to a Robust patch when PatchProxy reports one is installed.
 */
package com.ralsavex.zennolio.business.mine

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.module.network.retrofitzz.ZZCallback
import app.toast.ToastStyle
import app.toast.ToastUtils

class CommodityItemCallback(
    fragment: BaseFragment,
    private val viewModel: MineViewModel
) : ZZCallback<MineGoodsItemVo>(fragment) {

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 7146,
                arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        viewModel.netErrToast()
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(arrayOf(Integer.valueOf(respCode), errMsg), this, changeQuickRedirect, false, 7145,
                arrayOf(Integer.TYPE, String::class.java), Void.TYPE).isSupported) {
            return
        }
        if (errMsg.isNullOrEmpty()) {
            viewModel.netErrToast()
        } else {
            ToastUtils.makeAppText(errMsg, ToastStyle.quaternaryStyle).show()
        }
    }

    override fun onSuccess(data: MineGoodsItemVo?) {
        if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 7147,
                arrayOf(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        val item = data
        if (!PatchProxy.proxy(arrayOf(item), this, changeQuickRedirect, false, 7144,
                arrayOf(MineGoodsItemVo::class.java), Void.TYPE).isSupported && item != null) {
            viewModel._getPersonalCommodityItem.value = item
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
