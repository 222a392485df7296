/*
 * Converts each response for one page of the recycle sheet list into a ComponentResource on the
 * model's LiveData. Each value is paired with whether it was for page 1. pageIndex advances only
 * after a non-empty success.
 */
package com.ralsavex.zennolio.business.publish.quotation

import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.business.publish.vo.RecycleSheetListVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback

class QuotationListCallback(fragment : BaseFragment,private val model : QuotationViewModel) : ZZCallback<RecycleSheetListVo>(fragment){

    override fun onSuccess(data: RecycleSheetListVo?) {
        val result = data
        // This is read before any increment, so it describes the page that was requested.
        val firstPage = model.pageIndex == 1
        // An empty list on page 1 gives empty(). On a later page, for example page 3, it gives
        // complete(null), and pageIndex stays put.
        if(result!=null &&(result.data != null && result.data!!.isEmpty())){
            if(model.pageIndex == 1){
                model._recycleSheetList.setValue(Pair(firstPage,ComponentResource.empty()))
            }else{
                model._recycleSheetList.setValue(Pair(firstPage,ComponentResource.complete(null)))
            }

        }else {
            // A null body or a null list also lands here as a success. For example, page 1
            // succeeds and pageIndex becomes 2.
            model._recycleSheetList.setValue(Pair(firstPage,ComponentResource.success(result)))
            model.pageIndex++
        }
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        // pageIndex is left unchanged, so calling again requests the same page.
        model._recycleSheetList.setValue(Pair(model.pageIndex == 1,ComponentResource.error(respCode,errMsg?:"网络异常，请稍后重试")))
    }

    override fun onError(throwable: Throwable) {
        model._recycleSheetList.setValue(Pair(model.pageIndex == 1,ComponentResource.error(-1,"网络异常，请稍后重试")))
    }
}
