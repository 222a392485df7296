/*
 * Loads the logged-in user's commodities twenty per page and publishes each page to dataList as a
 * pair of whether it is the first page and the resource. refresh resets to page 1 and increments a
 * generation counter. loadMore requests whatever page pageIndex currently holds. Each callback
 * remembers the page it asked for and the generation at send time.
 */
package com.ralsavex.zennolio.business.commodity.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callback2.ZZCallHolder
import app.config.callback.LoginInfoService
import app.search.api.ImSearchApi
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.zennolio.business.mine.vo.MineGoodsVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback

class CommodityListViewModel: ViewModel() {
    /**
     * Changed only by refresh, which sets it to 1, and by a current success, which sets it to that
     * page plus one, so two loadMore calls before a reply request the same page.
     */
    private var pageIndex = 1
    private var generation = 0
    private val _dataList = MutableLiveData<Pair<Boolean, ComponentResource<List<MineGoodsItemVo>>>>()
    val dataList: LiveData<Pair<Boolean, ComponentResource<List<MineGoodsItemVo>>>> = _dataList

    private fun getCommodityList(lifecycleOwner: LifecycleOwner) {
        val currentPageIndex = pageIndex
        val params = mapOf<String, Any>("targetUid" to LoginInfoService.getInstance().uid, "pageIndex" to pageIndex, "pageSize" to 20)
        ZZCallHolder.redirectConfig.create(ImSearchApi::class.java).searchImCommodity(ZZRequestVo(params)).enqueue(CommodityListCallback(lifecycleOwner, this, currentPageIndex))
    }
    fun loadMore(lifecycleOwner: LifecycleOwner) {
       getCommodityList(lifecycleOwner)
    }
    fun refresh(lifecycleOwner: LifecycleOwner) {
        pageIndex = 1
        generation++
        getCommodityList(lifecycleOwner)
    }

    class CommodityListCallback(
        owner: LifecycleOwner,
        private val model: CommodityListViewModel,
        private val pageIndex: Int,
        ): ZZCallback<MineGoodsVo>(owner) {
        /**
         * Read when the callback is built, which is right after any refresh increment, so a later
         * refresh makes this value stale.
         */
        private val generation = model.generation

        override fun onError(throwable: Throwable) {
            model._dataList.value = (pageIndex == 1) to ComponentResource.error(-1, "网络异常，请稍后重试")
        }

        override fun onFail(respCode: Int, errMsg: String?) {
            model._dataList.value = (pageIndex == 1) to ComponentResource.error(respCode, errMsg ?: "网络异常，请稍后重试")
        }

        override fun onSuccess(vo: MineGoodsVo?) {
            // A success from before the latest refresh is dropped, leaving pageIndex and dataList
            // untouched.
            if (generation != model.generation) return
            model.pageIndex = pageIndex + 1
            val isFirst = pageIndex == 1
            val list = vo?.data ?: emptyList<MineGoodsItemVo>()
            val hasNext = vo?.hasNext
            val totalPage = vo?.totalPage
            // 还有下一页时为 success，否则为 complete
            val condition = hasNext != false && (totalPage == null || pageIndex < totalPage) && list.isNotEmpty()
            if (condition) {
                model._dataList.value = isFirst to ComponentResource.success(list)
            } else {
                model._dataList.value = isFirst to ComponentResource.complete(list)
            }
        }
    }
}
