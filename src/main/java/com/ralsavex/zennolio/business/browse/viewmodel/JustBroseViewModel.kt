/*
 * Loads the recommended-person list one page at a time and publishes each outcome as a pair:
 * whether it is the first page, and a ComponentResource. getData sends the current page, and for
 * later pages also the stored firstSearchTime, then enqueues a DataCallback tied to that page and
 * the current generation. refresh bumps the generation and restarts at page one.
 */
package com.ralsavex.zennolio.business.browse.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.ralsavex.zennolio.business.base.config.FindPeerPageType
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoV2Vo
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback
import app.findpeer.api.FindPeerApi
import app.callback2.ZZCallHolder
import app.util2.ListStateHelper

/**
 * class describe：just browse list ViewModel
 *
 */
class JustBroseViewModel : ViewModel() {
    //拉取数据的时间戳
    private var firstSearchTime: Long = 0L

    //当前页码
    private var pageIndex = 1

    // Bumped on every refresh so responses to requests made before it are ignored.
    private var requestGeneration = 0


    private val _dataList =
        MutableLiveData<Pair<Boolean, ComponentResource<List<MainCardInfoVo>>>>()
    val dataList: LiveData<Pair<Boolean, ComponentResource<List<MainCardInfoVo>>>>
        get() = _dataList

    fun getData(owner: LifecycleOwner?) {
        if (owner == null) return
        // The page and timestamp are copied into locals, so the request and its callback keep the
        // values from the moment of the call.
        val pageIndex = pageIndex
        val isFirstPage = pageIndex == 1
        val firstSearchTime: Long = this.firstSearchTime
        val params = mutableMapOf<String, Any>()
        // The timestamp is sent only after page one: page 3 with a stored 1700 adds it, while page
        // 1 never does.
        if (firstSearchTime>0 && !isFirstPage) {
            params["firstSearchTime"] = firstSearchTime
        }

        params["sceneCode"] = FindPeerPageType.RECOMMEND.getSceneCode()
        params["tabType"] = 1
        params["pageNum"] = pageIndex
        params["pageSize"] = 20
        val json = Gson().toJson(params)
        ZZCallHolder.redirectConfig
            .create(FindPeerApi::class.java)
            .recommendPersons(ZZRequestVo(json))
            .enqueue(DataCallback(owner, this, pageIndex, isFirstPage))

    }

    fun refresh(owner: LifecycleOwner?) {
        requestGeneration++
        pageIndex = 1
        getData(owner)
    }

    private class DataCallback(
        owner: LifecycleOwner,
        private val viewModel: JustBroseViewModel,
        private val pageIndex: Int,
        private val isFirstPage: Boolean
    ) : ZZCallback<MainCardInfoV2Vo?>(owner) {
        /**
         * Captured when getData creates the callback, so any later refresh makes this request
         * stale.
         */
        private val generation = viewModel.requestGeneration

        override fun onError(throwable: Throwable) {
            viewModel._dataList.value = ListStateHelper.networkErrorResult(
                pageIndex,
                throwable
            )
        }

        override fun onFail(respCode: Int, errMsg: String?) {
            viewModel._dataList.value = ListStateHelper.errorResult(pageIndex, respCode, errMsg)
        }

        override fun onSuccess(data: MainCardInfoV2Vo?) {
            // Drops a success from before the latest refresh, for example generation 2 against a
            // current 3, so it cannot replace the new first page.
            if (generation != viewModel.requestGeneration) return
            // Advances from the requested page rather than the live field, so a success for page 2
            // sets pageIndex to 3.
            viewModel.pageIndex = pageIndex + 1
            if (isFirstPage) {
                // Only the first page stores the timestamp; if it is missing, 0 is stored and
                // later pages do not send it.
                viewModel.firstSearchTime = data?.firstSearchTime ?: 0L
            }
            // Keeps only entries with contentType 1; a null response or null list gives an empty
            // list.
            val result = data?.list?.filter {
                it.contentType == 1
            } ?: emptyList()

            // An empty filtered page is published as complete instead of success, even if the
            // server returned entries of other types.
            if (result.isEmpty()) {
                viewModel._dataList.value = isFirstPage to ComponentResource.complete(result)
            } else {
                viewModel._dataList.value = isFirstPage to ComponentResource.success(result)
            }
        }
    }
}
