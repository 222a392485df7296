/*
 * Loads the tab configuration for a search result page and exposes it as LiveData. getConfig sends
 * the request asynchronously, and SearchResultCallback writes the reply into _config. Observers of
 * config therefore see each successful reply, including a null one, while errors leave it
 * unchanged.
 */
package com.ralsavex.zennolio.business.search.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralsavex.zennolio.business.base.config.IPageType
import com.ralsavex.zennolio.business.search.vo.CommonSearchResultTabVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import app.callback2.ZZCallHolder
import app.net.search.GeneralTabApi

/**
 * Description
 * 通用搜搜结果
 */

class CommonSearchResultViewModel : ViewModel() {
    /**
     * It is internal rather than private so SearchResultCallback can assign it; other code reads
     * the read-only config view.
     */
    internal val _config = MutableLiveData<List<CommonSearchResultTabVo>>()

    val config: LiveData<List<CommonSearchResultTabVo>> = _config

    fun getConfig(lifecycleOwner: LifecycleOwner, pageType: IPageType, keyword: String) {
        val params = mutableMapOf<String, Any>()
        params["tabType"] = pageType.getTabType().value
        params["searchWord"] = keyword
        // The callback is created with lifecycleOwner, which it passes to ZZCallback.
        ZZCallHolder.create(GeneralTabApi::class.java)
            .generalTabConfig(ZZRequestVo(params))
            .enqueue(SearchResultCallback(lifecycleOwner, this))
    }
}
