/*
 * Handles one page of a paged MineGoodsVo request and writes it to MineViewModel's
 * _listPersonalCenterCommodity. The page number given at construction decides whether a failure
 * touches that field. Only page 1 clears it to null; a later page leaves the list already held.
 * Success stores the received value for any page. Each handler defers to a Robust patch when
 * PatchProxy reports one.
 */
package com.ralsavex.zennolio.business.mine

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.business.mine.vo.MineGoodsVo
import com.ralsavex.module.network.retrofitzz.ZZCallback
import app.toast.ToastStyle
import app.toast.ToastUtils

class PersonalCommodityListCallback(
    fragment: BaseFragment,
    private val viewModel: MineViewModel,
    private val page: Int
) : ZZCallback<MineGoodsVo>(fragment) {

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 7138,
                arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        viewModel.netErrToast()
        if (page == 1) {
            viewModel._listPersonalCenterCommodity.value = null
        }
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(arrayOf(Integer.valueOf(respCode), errMsg), this, changeQuickRedirect, false, 7137,
                arrayOf(Integer.TYPE, String::class.java), Void.TYPE).isSupported) {
            return
        }
        if (errMsg.isNullOrEmpty()) {
            viewModel.netErrToast()
        } else {
            ToastUtils.makeAppText(errMsg, ToastStyle.quaternaryStyle).show()
        }
        if (page == 1) {
            viewModel._listPersonalCenterCommodity.value = null
        }
    }

    override fun onSuccess(data: MineGoodsVo?) {
        if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 7139,
                arrayOf(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        val goods = data
        if (!PatchProxy.proxy(arrayOf(goods), this, changeQuickRedirect, false, 7136,
                arrayOf(MineGoodsVo::class.java), Void.TYPE).isSupported) {
            viewModel._listPersonalCenterCommodity.value = goods
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
