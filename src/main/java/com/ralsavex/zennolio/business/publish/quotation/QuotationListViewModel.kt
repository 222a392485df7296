/*
 * Holds the paging state for a quotation sheet list tied to recycleUid and publishes the results
 * through LiveData. getPublishQuotationList builds a QuerySheetList from recycleUid and pageIndex
 * and enqueues it with a RecycleSheetCallback, which writes the outcome into _recycleSheetList and
 * moves pageIndex forward. refresh resets pageIndex to 1 before loading, so it serves the first
 * page and getPublishQuotationList serves the following ones. Factory passes recycleUid in because
 * the view model has no no-argument constructor.
 */
package com.ralsavex.zennolio.business.publish.quotation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callback2.ZZCallHolder
import publish.api.PublishApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.business.publish.vo.QuerySheetList
import com.ralsavex.zennolio.business.publish.vo.RecycleSheetListVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource

/**
 * 发布报价列表数据
 */
class QuotationListViewModel(
        private val recycleUid: String?) : ViewModel() {
    /**
     * Page to request next: it starts at 1, refresh sets it back to 1, and RecycleSheetCallback
     * increments it after any success whose data list is not empty.
     */
    internal var pageIndex = 1

    fun getPublishQuotationList(fragment: BaseFragment) {
        if (PatchProxy.proxy(arrayOf<Any?>(fragment), this, changeQuickRedirect, false, 9719, arrayOf(BaseFragment::class.java), Void.TYPE).isSupported) return
        // The request carries the current pageIndex, and the callback reads model.pageIndex again
        // when the reply arrives to decide whether that reply is for page 1.
        val listRequest = QuerySheetList(recycleUid, pageIndex)
        val callback = ZZCallHolder.create(PublishApi::class.java).queryRecycleSheetList(listRequest)
        callback.enqueue(RecycleSheetCallback(fragment, this))
    }

    /**
     * RecycleSheetCallback sets this value; the Boolean in the Pair is true when pageIndex was 1
     * at the time of the reply.
     */
    internal val _recycleSheetList = MutableLiveData<Pair<Boolean, ComponentResource<RecycleSheetListVo>>>()
    val recycleSheetList: LiveData<Pair<Boolean, ComponentResource<RecycleSheetListVo>>>
        get() = _recycleSheetList

    /**
     * 用来刷新
     */
    fun refresh(fragment: BaseFragment) {
        if (PatchProxy.proxy(arrayOf<Any?>(fragment), this, changeQuickRedirect, false, 9718, arrayOf(BaseFragment::class.java), Void.TYPE).isSupported) return
        // Resetting first makes the request fetch page 1 and makes the reply carry true as its
        // first-page flag.
        pageIndex = 1
        getPublishQuotationList(fragment)
    }

    class Factory(private val recycleUid: String?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(modelClass), this, changeQuickRedirect, false, 9720, arrayOf(Class::class.java), ViewModel::class.java)
            if (proxy.isSupported) {
                return proxy.result as T
            }
            // isAssignableFrom also accepts a supertype such as ViewModel itself, and any
            // unrelated class ends in the exception below.
            if (modelClass.isAssignableFrom(QuotationListViewModel::class.java)) {
                return QuotationListViewModel(recycleUid) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
