/*
 * Holds the find-peer page's two asynchronous results, ad configuration and AI people search, each
 * as a mutable SingleLiveEvent exposed through a read-only LiveData getter. Each request method
 * builds the call with ZZCallHolder and enqueues a callback that holds this view model and writes
 * the internal event directly. Both request methods return early when PatchProxy reports the call
 * as supported.
 */
package com.ralsavex.zennolio.business.main.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.ad.vo.AdvertisementGroupVo
import com.ralsavex.zennolio.ai.vo.AISearchResultVo
import com.ralsavex.zennolio.business.base.config.FindPeerPageType
import com.ralsavex.zennolio.business.peers.utils.SingleLiveEvent
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import ad.exposure.api.AdConfigApi
import ai.api.AiSearchApi
import app.callback2.ZZCallHolder

/**
 * @Description: 找小伙伴页面ViewModel
 */
class FindPeerViewModel : ViewModel() {

    val adData: LiveData<AdvertisementGroupVo>
        get() = _adData

    /**
     * Internal so AdDataCallback can set it, while adData exposes only the read side.
     */
    internal val _adData: SingleLiveEvent<AdvertisementGroupVo> = SingleLiveEvent()

    fun getAdData(
        lifecycleOwner: LifecycleOwner,
        pageType: FindPeerPageType
    ) {
        if (PatchProxy.proxy(
                arrayOf(lifecycleOwner, pageType),
                this,
                changeQuickRedirect,
                false,
                6092,
                arrayOf(
                    LifecycleOwner::class.java,
                    FindPeerPageType::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The page type's tabType value selects which module config is fetched; the lifecycle
        // owner goes to the callback, not the request.
        ZZCallHolder.create(AdConfigApi::class.java)
            .fetchModuleConfig(pageType.tabType.value)
            .enqueue(AdDataCallback(lifecycleOwner, this))
    }


    val aiSearchResult: LiveData<Pair<String?,AISearchResultVo?>>
    get() = _aiSearchResult

    internal val _aiSearchResult: SingleLiveEvent<Pair<String?,AISearchResultVo?>> = SingleLiveEvent()

    fun getAISearchData(lifecycleOwner: LifecycleOwner, keyword: String?) {
        if (PatchProxy.proxy(
                arrayOf(lifecycleOwner, keyword),
                this, changeQuickRedirect, false, 6093,
                arrayOf(LifecycleOwner::class.java, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Null or empty keywords skip the network and publish at once. For example, "" gives
        // Pair("", null), the same shape a failed search produces.
        if (keyword.isNullOrEmpty()) {
            _aiSearchResult.value = Pair(keyword, null)
        } else {
            // The body carries the single entry keyword, wrapped in ZZRequestVo.
            val requestBodyParamMap: MutableMap<String, String?> = LinkedHashMap()
            requestBodyParamMap["keyword"] = keyword
            ZZCallHolder.create(AiSearchApi::class.java)
                .searchPersonAiResult(ZZRequestVo(requestBodyParamMap))
                .enqueue(
                    AiSearchCallback(lifecycleOwner, this, keyword)
                )
        }
    }

    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
