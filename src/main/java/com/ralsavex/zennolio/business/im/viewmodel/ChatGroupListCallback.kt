/*
 * Handles one page of the group list request sent by ChatGroupViewModel.getGroupList. On success
 * it advances the view model's page index and publishes the page paired with a first-page flag. A
 * success is dropped when a refresh has happened since the request was built.
 */
package com.ralsavex.zennolio.business.im.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.business.im.vo.ChatGroupListVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * 群聊列表请求回调类
 */
class ChatGroupListCallback(owmLifecycle: LifecycleOwner, private val vm: ChatGroupViewModel, private val page: Int, private val isFirstPage: Boolean): ZZCallback<ChatGroupListVo>(owmLifecycle) {
    /**
     * Captured at construction, which getGroupList does just before enqueueing, so it records the
     * generation current when the request was sent.
     */
    private val generation = vm.requestGeneration

    override fun onSuccess(data: ChatGroupListVo?) {
        if (generation != vm.requestGeneration) return
        val listData = data
        // On success the next request asks for the following page; a page-2 response sets
        // pageIndex to 3.
        vm.pageIndex = page + 1
        if (isFirstPage) {
            // Taken only from page 1 so later pages reuse it; a missing value stores 0, which
            // getGroupList treats as absent.
            vm.firstSearchTime = listData?.firstSearchTime ?: 0L
        }
        val dataList = listData?.data ?: emptyList()
        val totalPage = listData?.totalPage
        // Success means more may follow: hasNext not false, page below totalPage and a non-empty
        // list; page 3 of totalPage 3, or a null body, gives complete.
        if ((listData == null || listData.hasNext != false) && (totalPage == null || page < totalPage) && dataList.isNotEmpty()) {
            vm._dataList.value = Pair(isFirstPage, ComponentResource.success(dataList))
        } else {
            vm._dataList.value = Pair(isFirstPage, ComponentResource.complete(dataList))
        }
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        vm._dataList.value = Pair(page == 1, ComponentResource.error(respCode, errMsg ?: "网络异常，请稍后重试"))
    }

    override fun onError(throwable: Throwable) {
        vm._dataList.value = Pair(page == 1, ComponentResource.error(-1, "网络异常，请稍后重试"))
    }
}
