/*
 * Holds the search page's config, keyword suggestions and price inquiry entrance as LiveData, each
 * filled by an enqueued ZZCallHolder request whose callback writes the matching internal
 * MutableLiveData. Views observe only the read-only aliases. A successful history delete makes its
 * callback call getConfig. Every request except the price inquiry one is scoped by the page type's
 * tab value.
 */
package com.ralsavex.zennolio.business.search.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ai.api.PriceInquiryApi
import app.net.search.SearchSuggestApi
import app.callback2.ZZCallHolder
import com.ralsavex.zennolio.ai.vo.PriceInquiryEntranceVo
import com.ralsavex.zennolio.business.base.config.IPageType
import com.ralsavex.zennolio.business.search.vo.CommonSearchConfigVo
import com.ralsavex.zennolio.business.search.vo.CommonSearchSuggestionVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo

class CommonSearchViewModel : ViewModel() {

    /**
     * Internal so the callback classes can assign it; the same holds for the other two mutable
     * fields.
     */
    internal val _config = MutableLiveData<CommonSearchConfigVo>()
    val config: LiveData<CommonSearchConfigVo> = _config

    internal val _suggestion = MutableLiveData<CommonSearchSuggestionVo>()
    val suggestion: LiveData<CommonSearchSuggestionVo> = _suggestion

    internal val _priceInquiryEntrance = MutableLiveData<PriceInquiryEntranceVo>()
    val priceInquiryEntrance: LiveData<PriceInquiryEntranceVo> = _priceInquiryEntrance

    /**
     * Nothing is cleared locally; the callback refetches the config only after the server reports
     * success.
     */
    fun deleteHistoryWord(lifecycleOwner: LifecycleOwner, pageType: IPageType) {
        ZZCallHolder.instance
                .create(SearchSuggestApi::class.java)
                .deleteAllHistoryWord(pageType.getTabType().getValue())
                .enqueue(DeleteHistoryWordCallback(lifecycleOwner, this, pageType))
    }

    /**
     * The config comes from the history-word endpoint, which is why a delete reloads it.
     */
    fun getConfig(lifecycleOwner: LifecycleOwner, pageType: IPageType) {
        ZZCallHolder.instance
                .create(SearchSuggestApi::class.java)
                .searchHistoryWord(pageType.getTabType().getValue())
                .enqueue(ConfigCallback(lifecycleOwner, this))
    }

    fun getPriceInquiryEntrance(lifecycleOwner: LifecycleOwner) {
        ZZCallHolder.instance
                .create(PriceInquiryApi::class.java)
                .getQueryPriceMiddlePageConfig()
                .enqueue(PriceInquiryEntranceCallback(lifecycleOwner, this))
    }

    fun getSuggestion(lifecycleOwner: LifecycleOwner, pageType: IPageType, keyword: String) {
        // For keyword "shoe" the body is {"tabType": tab value, "searchWord": "shoe"}.
        val reqParams = mutableMapOf<String, Any>().apply {
            put("tabType", pageType.getTabType().getValue())
            put("searchWord", keyword)
        }

        ZZCallHolder.instance
                .create(SearchSuggestApi::class.java)
                .suggestWord(ZZRequestVo(reqParams))
                .enqueue(SuggestionCallback(lifecycleOwner, this))
    }
}
