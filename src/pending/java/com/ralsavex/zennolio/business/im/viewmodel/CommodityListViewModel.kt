/*
 * Loads the current user's goods list page by page and publishes each outcome through result as a
 * first-page flag paired with a resource. refresh resets pageIndex to 1 and bumps generation
 * before loading. loadPage sends the uid, pageIndex and a page size of 20. The callback advances
 * pageIndex on success and skips success responses whose captured generation is stale.
 */
package com.ralsavex.zennolio.business.im.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.zennolio.business.mine.vo.MineGoodsVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback

import app.base.service.mine.goods.remote.api.GoodsListApi
import app.base.account.user.info.UserInfoManager
import app.base.network.client.factory.ApiServiceFactory

class CommodityListViewModel : ViewModel() {

    private var pageIndex = 1
    /**
     * Incremented by each refresh so callbacks can tell whether a newer refresh has started.
     */
    private var generation = 0
    private val mutableResult =
        MutableLiveData<Pair<Boolean, ComponentResource<List<MineGoodsItemVo>>>>()
    val result: LiveData<Pair<Boolean, ComponentResource<List<MineGoodsItemVo>>>> = mutableResult

    fun refresh(lifecycleOwner: LifecycleOwner) {
        pageIndex = 1
        generation++
        loadPage(lifecycleOwner)
    }

    fun loadPage(lifecycleOwner: LifecycleOwner?) {
        val requestVo = LinkedHashMap<String, Any>().apply {
            put("targetUid", UserInfoManager.getInstance().getUid())
            put("pageIndex", pageIndex)
            put("pageSize", 20)
        }

        ApiServiceFactory.instance.create(GoodsListApi::class.java).getGoodsList(ZZRequestVo(requestVo))
            .enqueue(CommodityListCallback(lifecycleOwner, this, pageIndex))
    }

    class CommodityListCallback(
        lifecycleOwner: LifecycleOwner?, private val model: CommodityListViewModel,
        private val page: Int
    ) : ZZCallback<MineGoodsVo>(lifecycleOwner) {

        /**
         * Read when loadPage builds the callback, so any later refresh makes it differ from
         * model.generation.
         */
        private val generation = model.generation

        override fun onSuccess(data: MineGoodsVo?) {
            if (generation != model.generation) return
            val mineGoodsVo = data
            // Advances from the page this callback requested; responses sent before the latest
            // refresh are dropped above.
            model.pageIndex = page + 1
            // Only page-1 responses are flagged as refreshes.
            val isRefresh = page == 1
            val goodsList = mineGoodsVo?.data ?: emptyList()
            val totalPage = mineGoodsVo?.totalPage
            // A missing flag or response counts as "more pages may follow"
            val hasNext = mineGoodsVo?.hasNext != false
            // Example: page 3 of totalPage 3 completes even if hasNext is true, and an empty page
            // completes too.
            if (!hasNext || (totalPage != null && page >= totalPage) || goodsList.isEmpty()) {
                model.mutableResult.value = isRefresh to ComponentResource.complete(goodsList)
            } else {
                model.mutableResult.value = isRefresh to ComponentResource.success(goodsList)
            }
        }

        /**
         * Errors leave pageIndex unchanged, so the next loadPage asks for the same page again.
         */
        override fun onError(throwable: Throwable) {
            model.mutableResult.value =
                (page == 1) to ComponentResource.error(-1, "网络异常，请稍后重试")
        }

        /**
         * Keeps the server's code and falls back to the generic message only when errMsg is null.
         */
        override fun onFail(respCode: Int, errMsg: String?) {
            model.mutableResult.value =
                (page == 1) to ComponentResource.error(respCode, errMsg ?: "网络异常，请稍后重试")
        }
    }
}
