/*
 * Puts the RecycleSheetListVo from a request into MineViewModel's _recycleSheetList. It never
 * toasts. On error or failure the field becomes null, and on success it takes the received value,
 * which may itself be null. Each override first offers the call to PatchProxy and stops if a
 * Robust patch handles it.
 */
package com.ralsavex.zennolio.business.mine

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.business.mine.vo.RecycleSheetListVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class RecycleSheetListCallback(
    fragment: BaseFragment,
    private val viewModel: MineViewModel
) : ZZCallback<RecycleSheetListVo>(fragment) {

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 7150,
                arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        // Setting null here instead of keeping the previous list means a failed reload empties
        // what the field holds.
        viewModel._recycleSheetList.value = null
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(arrayOf(Integer.valueOf(respCode), errMsg), this, changeQuickRedirect, false, 7149,
                arrayOf(Integer.TYPE, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // A failed response is treated like a network error: there is no message, and the field is
        // set to null.
        viewModel._recycleSheetList.value = null
    }

    override fun onSuccess(data: RecycleSheetListVo?) {
        if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 7151,
                arrayOf(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        val sheetList = data
        if (!PatchProxy.proxy(arrayOf(sheetList), this, changeQuickRedirect, false, 7148,
                arrayOf(RecycleSheetListVo::class.java), Void.TYPE).isSupported) {
            viewModel._recycleSheetList.value = sheetList
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
