/*
 * Pages the recycle sheet list for one recycleUid. refresh resets the page and then requests it.
 * QuotationListCallback posts the results to recycleSheetList and advances pageIndex. The Factory
 * supplies the constructor argument.
 */
package com.ralsavex.zennolio.business.publish.quotation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.business.publish.vo.QuerySheetList
import com.ralsavex.zennolio.business.publish.vo.RecycleSheetListVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource

import publish.api.PublishApi
import app.callback2.ZZCallHolder

class QuotationViewModel(private val recycleUid : String?) : ViewModel() {

    /**
     * A factory is needed because the ViewModel takes a constructor argument. It rejects every
     * other class.
     */
    class Factory(private val recycleUid : String?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(QuotationViewModel::class.java)) {
                return QuotationViewModel(recycleUid) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * The page number starts at 1. The callback writes it, which is why it is internal.
     */
    internal var pageIndex = 1

    /**
     * The Boolean is true when the value answers a page 1 request.
     */
    internal val _recycleSheetList = MutableLiveData<Pair<Boolean, ComponentResource<RecycleSheetListVo>>>()
    val recycleSheetList: LiveData<Pair<Boolean, ComponentResource<RecycleSheetListVo>>>
        get() = _recycleSheetList

    /**
     * 刷新列表
     */
    fun refresh(fragment : BaseFragment){
        // The reset must come before the request so that the request sends page 1.
        pageIndex = 1
        getPublishQuotationList(fragment)
    }

    /**
     * 获取数据
     */
    fun getPublishQuotationList(fragment : BaseFragment){
        // This sends the current pageIndex. Calling it again before a response arrives requests
        // the same page, since only the callback advances it.
        ZZCallHolder.instance.create(PublishApi::class.java)
            .queryRecycleSheetList(QuerySheetList(recycleUid, pageIndex))
            .enqueue(QuotationListCallback(fragment,this))
    }
}
