/*
 * Runs a paged quotation search and publishes each page, or its failure, through two LiveData
 * streams. refresh restarts at page 1 and begins a new generation, while loadMore asks for the
 * next page. Both go through getDataList, which builds the request and hands the reply to a
 * DataListCallback. That callback changes the shared page index and first-search time only while
 * its generation is still current, so a reply overtaken by a refresh changes nothing.
 */
package com.ralsavex.zennolio.business.search.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callback2.ZZCallHolder
import app.net.search.QuotationSearchApi
import app.util2.ListStateHelper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.base.config.IPageType
import com.ralsavex.zennolio.business.search.vo.QuotationVo
import com.ralsavex.zennolio.common.vo.ContentRiskVo
import com.ralsavex.zennolio.common.vo.DataListVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback

class QuotationViewModel : ViewModel() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * One-based number of the next page to request. It moves forward only when a page loads, so
     * after a failure loadMore asks for the same page again.
     */
    private var mPageIndex = 1
    private val mPageSize = 10
    /**
     * Value taken from the first page's reply. 0 means none, and follow-up pages then leave it out
     * of the request.
     */
    private var mFirstSearchTime: Long = 0L
    /**
     * Raised by each refresh; every callback compares it with the value it captured when it was
     * created.
     */
    private var mRefreshGeneration = 0

    /**
     * Each value is built by ListStateHelper from the page index and the reply or error.
     */
    private val _dataList: MutableLiveData<Pair<Boolean, ComponentResource<List<QuotationVo>>>> = MutableLiveData()
    val dataList: LiveData<Pair<Boolean, ComponentResource<List<QuotationVo>>>>
        get() = _dataList
    /**
     * Holds the code and message of a failed reply, and is reset to null after a success or a
     * network error.
     */
    private val _contentRisk: MutableLiveData<ContentRiskVo?> = MutableLiveData()
    val contentRisk: LiveData<ContentRiskVo?>
        get() = _contentRisk

    fun refresh(lifecycleOwner: LifecycleOwner, pageType: IPageType, keyword: String) {
        if (PatchProxy.proxy(arrayOf(lifecycleOwner, pageType, keyword), this, changeQuickRedirect, false, 10644, arrayOf(LifecycleOwner::class.java, IPageType::class.java, String::class.java), Void.TYPE).isSupported) return
        // Example: after pages 1 and 2 have loaded, mPageIndex is 3; this sets it back to 1, so
        // the next request is page 1 again.
        mPageIndex = 1
        mRefreshGeneration++
        getDataList(lifecycleOwner, pageType, keyword)
    }

    fun loadMore(lifecycleOwner: LifecycleOwner, pageType: IPageType, keyword: String) {
        if (PatchProxy.proxy(arrayOf(lifecycleOwner, pageType, keyword), this, changeQuickRedirect, false, 10645, arrayOf(LifecycleOwner::class.java, IPageType::class.java, String::class.java), Void.TYPE).isSupported) return
        getDataList(lifecycleOwner, pageType, keyword)
    }

    private fun getDataList(owner: LifecycleOwner, pageType: IPageType, keyword: String) {
        if (PatchProxy.proxy(arrayOf(owner, pageType, keyword), this, changeQuickRedirect, false, 10646, arrayOf(LifecycleOwner::class.java, IPageType::class.java, String::class.java), Void.TYPE).isSupported) return
        // The request and its callback use these copies, even if a refresh changes the fields
        // before the reply arrives.
        val pageIndex = mPageIndex
        val firstSearchTime = mFirstSearchTime
        val isFirstPage = pageIndex == 1
        val map = mutableMapOf<String, Any>(
            "tabType" to pageType.getTabType().value,
            "searchWord" to keyword,
        )
        // Follow-up pages send the time of the first search along
        if (firstSearchTime > 0L && !isFirstPage) {
            map["firstSearchTime"] = firstSearchTime
        }
        // Example: with mPageIndex 2 and a first-search time recorded, the map holds tabType,
        // searchWord, firstSearchTime, pageNum 2 and pageSize 10.
        map["pageNum"] = pageIndex
        map["pageSize"] = mPageSize
        ZZCallHolder.redirectConfig.create(QuotationSearchApi::class.java)
            .searchQuotation(ZZRequestVo(map))
            .enqueue(DataListCallback(
                owner = owner,
                model = this,
                pageIndex = pageIndex,
                isFirstPage = isFirstPage,
            ))
    }

    private class DataListCallback(owner: LifecycleOwner, private val model: QuotationViewModel, private val pageIndex: Int, private val isFirstPage: Boolean) : ZZCallback<DataListVo<QuotationVo>>(
        owner) {

        // Replies from before the latest refresh are ignored.
        private val generation = model.mRefreshGeneration

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onSuccess(httpResult: DataListVo<QuotationVo>?) {
            if (PatchProxy.proxy(arrayOf(httpResult), this, changeQuickRedirect, false, 10650, arrayOf(Any::class.java), Void.TYPE).isSupported) return

            val dataListVo = httpResult
            onSuccessList(dataListVo)
        }

        fun onSuccessList(dataListVo: DataListVo<QuotationVo>?) {
            if (PatchProxy.proxy(arrayOf(dataListVo), this, changeQuickRedirect, false, 10647, arrayOf(DataListVo::class.java), Void.TYPE).isSupported) return
            // Example: a loadMore for page 3 captures generation 1. If refresh runs before that
            // reply comes, the generation becomes 2 and the reply is dropped.
            if (generation != model.mRefreshGeneration) return

            model.mPageIndex = pageIndex + 1
            if (isFirstPage) {
                // Only the first page's reply sets the time, and it replaces any value left by an
                // earlier search. A missing value stores 0.
                model.mFirstSearchTime = dataListVo?.firstSearchTime ?: 0L
            }
            model._dataList.value = ListStateHelper.pageResult(pageIndex, dataListVo)
            model._contentRisk.value = null
        }

        override fun onFail(respCode: Int, errMsg: String?) {
            if (PatchProxy.proxy(arrayOf(respCode, errMsg), this, changeQuickRedirect, false, 10648, arrayOf(Int::class.javaPrimitiveType, String::class.java), Void.TYPE).isSupported) return
            if (generation != model.mRefreshGeneration) return

            // Unlike the other two outcomes, a failed reply also publishes its code and message as
            // a ContentRiskVo.
            model._dataList.value = ListStateHelper.errorResult(pageIndex, respCode, errMsg)
            model._contentRisk.value = ContentRiskVo(respCode, errMsg)
        }

        override fun onError(throwable: Throwable) {
            if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 10649, arrayOf(Throwable::class.java), Void.TYPE).isSupported) return
            if (generation != model.mRefreshGeneration) return

            model._dataList.value = ListStateHelper.networkErrorResult(pageIndex, throwable)
            model._contentRisk.value = null
        }
    }


}
