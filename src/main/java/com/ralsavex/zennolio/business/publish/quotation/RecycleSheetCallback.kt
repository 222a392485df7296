/*
 * Takes the reply to one quotation sheet list request and turns it into a ComponentResource on the
 * view model's _recycleSheetList, paired with whether model.pageIndex is 1. A success with an
 * empty data list gives empty on page 1 and complete on later pages, and leaves the page
 * unchanged. Any other success posts success and advances pageIndex. onFail and onError post an
 * error without touching pageIndex, so a retry asks for the same page again.
 */
package com.ralsavex.zennolio.business.publish.quotation

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.business.publish.vo.RecycleSheetListVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * 发布报价列表回调
 */
class RecycleSheetCallback(fragment: BaseFragment?, private val model: QuotationListViewModel) : ZZCallback<RecycleSheetListVo>(fragment) {
    override fun onSuccess(o: RecycleSheetListVo?) {
        if (PatchProxy.proxy(arrayOf(o), this, changeQuickRedirect, false, 9724, arrayOf(Any::class.java), Void.TYPE).isSupported) return
        updateValue(o)
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(arrayOf(respCode, errMsg), this, changeQuickRedirect, false, 9722, arrayOf(Int::class.java, String::class.java), Void.TYPE).isSupported) return
        // If the server sends no message, a fixed network error text is used in its place.
        model._recycleSheetList.setValue(Pair(model.pageIndex ==1, ComponentResource.error( respCode, errMsg?: "网络异常，请稍后重试")))
    }

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 9723, arrayOf(Throwable::class.java), Void.TYPE).isSupported) return
        // A thrown exception carries no response code, so -1 is posted as the code.
        model._recycleSheetList.setValue(Pair(model.pageIndex ==1, ComponentResource.error(-1, "网络异常，请稍后重试")))
    }

    private fun updateValue(vo: RecycleSheetListVo?) {
        if (PatchProxy.proxy(arrayOf(vo), this, changeQuickRedirect, false, 9721, arrayOf(RecycleSheetListVo::class.java), Void.TYPE).isSupported) return
        // This flag is taken before pageIndex is incremented below, so a successful page 1 is
        // still marked true; for example, pageIndex 1 with three items gives (true, success), and
        // pageIndex becomes 2.
        val isRefresh = model.pageIndex == 1
        // A null vo or a null data list does not count as empty and falls through to the success
        // branch, which still increments pageIndex.
        if (vo?.data?.isEmpty() == true) {
            if (model.pageIndex == 1) {
                model._recycleSheetList.setValue(Pair(isRefresh, ComponentResource.empty<RecycleSheetListVo>()));
            } else {
                // An empty page after the first means there is no more data, so complete is posted
                // with no payload.
                model._recycleSheetList.setValue(Pair(isRefresh, ComponentResource.complete<RecycleSheetListVo>(null)));
            }
        } else {
            model._recycleSheetList.setValue(Pair(isRefresh, ComponentResource.success<RecycleSheetListVo>(vo)) );
            model.pageIndex++
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
