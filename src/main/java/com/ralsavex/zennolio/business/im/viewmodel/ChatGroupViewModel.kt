/*
 * Holds the state of the group chat list screen. It starts the ad, filter, list and notify
 * requests, and their callbacks write results into its internal event fields, which screens
 * observe through read-only LiveData. The list is paged: refresh resets pageIndex to 1 and bumps
 * requestGeneration, loadMore reuses the current pageIndex, and the list callback advances
 * pageIndex and stores firstSearchTime from page 1 for later pages to send. setNotifyId must come
 * before getNotifyData, which does nothing without an id.
 */
package com.ralsavex.zennolio.business.im.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ralsavex.zennolio.ad.vo.AdvertisementGroupVo
import com.ralsavex.zennolio.business.base.config.ChatGroupPageType
import com.ralsavex.zennolio.business.im.vo.ChatGroupVo
import com.ralsavex.zennolio.business.peers.utils.SingleLiveEvent
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import im.api.GroupChatApi
import ad.exposure.api.AdConfigApi
import app.callback2.ZZCallHolder

/**
 * 群聊页
 */
class ChatGroupViewModel : ViewModel() {
    /**
     * Writable within the module, where the callbacks set it; other code observes adData.
     */
    internal val _adData = SingleLiveEvent<AdvertisementGroupVo>()
    val adData: LiveData<AdvertisementGroupVo> get() = _adData

    internal val _filterData = SingleLiveEvent<FilterDataVo>()
    val filterData: LiveData<FilterDataVo> get() = _filterData

    /**
     * Page number of the next list request; reset to 1 by refresh and set to page + 1 by
     * ChatGroupListCallback on success.
     */
    internal var pageIndex = 1
    /**
     * The Boolean tells whether the result belongs to page 1; the resource carries success,
     * complete or error with the groups.
     */
    internal val _dataList = SingleLiveEvent<Pair<Boolean, ComponentResource<List<ChatGroupVo>>>>()
    val dataList: LiveData<Pair<Boolean, ComponentResource<List<ChatGroupVo>>>> get() = _dataList

    internal val _notifyData = SingleLiveEvent<List<ChatGroupVo>>()
    val notifyData: LiveData<List<ChatGroupVo>> get() = _notifyData
    /**
     * Cleared by NotifyDataCallback after a successful fetch, so one id is fetched once.
     */
    private var notifyId : String? = null
    /**
     * 0 means none; set from each page-1 response and sent with every later page.
     */
    internal var firstSearchTime =  0L
    // Bumped on every refresh so responses to requests made before it are ignored.
    internal var requestGeneration = 0



    fun setNotifyId(notifyId: String?) {
        this.notifyId = notifyId
    }

    /**
     * The page type's tab type value selects which module config is fetched.
     */
    fun getAdData(lifecycleOwner: LifecycleOwner, pageType: ChatGroupPageType) {
        ZZCallHolder.create(AdConfigApi::class.java)
            .fetchModuleConfig(pageType.tabType.value)
            .enqueue(AdDataCallback(lifecycleOwner, this))
    }

    fun getFilterData(lifecycleOwner: LifecycleOwner) {
        ZZCallHolder.create(GroupChatApi::class.java).getHomePageGroupFilterItem("3")
            .enqueue(FilterDataCallback(lifecycleOwner, this))
    }

    fun refresh(lifecycleOwner: LifecycleOwner, filterMap: Map<String, Any?>) {
        // Incrementing before the request makes responses to older list requests fail the
        // generation check in ChatGroupListCallback.
        requestGeneration++
        pageIndex = 1
        getGroupList(lifecycleOwner, filterMap)
    }

    /**
     * Uses pageIndex as left by the last successful page; if that request failed or has not
     * returned, the same page is asked for again.
     */
    fun loadMore(lifecycleOwner: LifecycleOwner, filterMap: Map<String, Any?>) {
        getGroupList(lifecycleOwner, filterMap)
    }

    private fun getGroupList(owm: LifecycleOwner, filterMap: Map<String, Any?>) {
        // The page is captured and handed to the callback, so a response is matched to the page it
        // asked for even if pageIndex changes meanwhile.
        val page = pageIndex
        val isFirstPage = page == 1
        val params = mutableMapOf<String, Any?>()
        params.putAll(filterMap)
        // Fixed keys are written after the filter map, so they override any filter entries with
        // the same names, such as a pageNum.
        params["tabType"] = 3
        // Page 1 omits it, and a new value is then stored from its response.
        if (firstSearchTime > 0 && !isFirstPage) {
            params["firstSearchTime"] = firstSearchTime
        }
        params["pageNum"] = page
        params["pageSize"] = 20
        ZZCallHolder.create(GroupChatApi::class.java).getHomePageGroupList(ZZRequestVo(params as Map<String, Any>))
            .enqueue(ChatGroupListCallback(owm, this, page, isFirstPage))
    }

    fun getNotifyData(lifecycleOwner: LifecycleOwner) {
        // Copied to a local so the null check smart-casts it for the call below.
        val notifyId = this.notifyId
        if (notifyId.isNullOrEmpty()) {
            return
        }
        ZZCallHolder.create(GroupChatApi::class.java).getHomePageGroupDetail(notifyId).enqueue(NotifyDataCallback(lifecycleOwner, this))
    }
}
