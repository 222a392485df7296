/*
 * Stores the FirstShareRecycleSheetVo returned by a request in MineViewModel's
 * _firstShareRecycleSheet. No path shows anything to the user. Error and failure both set the
 * field to null, and success stores whatever arrived, including null. Every override checks
 * PatchProxy first and exits if a Robust patch has taken over that call.
 */
package com.ralsavex.zennolio.business.mine

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.business.mine.vo.FirstShareRecycleSheetVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class FirstShareRecycleSheetCallback(fragment: BaseFragment, private val viewModel: MineViewModel): ZZCallback<FirstShareRecycleSheetVo?>(fragment) {
    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 7162, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        viewModel._firstShareRecycleSheet.value = null
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(Integer.valueOf(respCode), errMsg), this, changeQuickRedirect, false, 7161, arrayOf<Class<*>>(Integer.TYPE, String::class.java), Void.TYPE).isSupported) {
            return
        }
        viewModel._firstShareRecycleSheet.value = null
    }

    override fun onSuccess(t: FirstShareRecycleSheetVo?) {
        if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 7163, arrayOf(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        val sheet = t
        if (!PatchProxy.proxy(arrayOf(sheet), this, changeQuickRedirect, false, 7160, arrayOf<Class<*>>(FirstShareRecycleSheetVo::class.java), Void.TYPE).isSupported) {
            viewModel._firstShareRecycleSheet.value = sheet
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
