/*
 * Sends the CommodityTradeInfoVo from a request to MineViewModel's _personalCommodityTradeInfo.
 * Success stores the value as received, including null. Error and failure leave the field
 * unchanged and only toast. For a failure, the toast text is errMsg in quaternaryStyle when it has
 * characters, otherwise the view model's netErrToast; an exception uses netErrToast. Each override
 * returns at once when PatchProxy finds a Robust patch for it.
 */
package com.ralsavex.zennolio.business.mine

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.business.mine.vo.CommodityTradeInfoVo
import com.ralsavex.module.network.retrofitzz.ZZCallback
import app.toast.ToastStyle
import app.toast.ToastUtils

class PersonalTradeInfoCallback(
    fragment: BaseFragment,
    private val viewModel: MineViewModel
) : ZZCallback<CommodityTradeInfoVo>(fragment) {

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 7126,
                arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        viewModel.netErrToast()
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(arrayOf(Integer.valueOf(respCode), errMsg), this, changeQuickRedirect, false, 7125,
                arrayOf(Integer.TYPE, String::class.java), Void.TYPE).isSupported) {
            return
        }
        if (errMsg.isNullOrEmpty()) {
            viewModel.netErrToast()
        } else {
            ToastUtils.makeAppText(errMsg, ToastStyle.quaternaryStyle).show()
        }
    }

    override fun onSuccess(data: CommodityTradeInfoVo?) {
        if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 7127,
                arrayOf(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        val tradeInfo = data
        // This second check is typed to CommodityTradeInfoVo and guards only the store, so a patch
        // that claims it leaves the field as it was.
        if (!PatchProxy.proxy(arrayOf(tradeInfo), this, changeQuickRedirect, false, 7124,
                arrayOf(CommodityTradeInfoVo::class.java), Void.TYPE).isSupported) {
            viewModel._personalCommodityTradeInfo.value = tradeInfo
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
