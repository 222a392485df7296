/*
 * Loads the current user's goods list page by page and posts each result to LiveData as a pair of
 * whether it was page 1 and a loading, complete or error resource. refresh resets to page 1 and
 * bumps a generation counter; loadPage requests whatever page is current. Each request gets its
 * own callback, which records the page and generation it was made for. A success that arrives
 * after a later refresh is dropped, and the next page number only advances on an accepted success.
 */
package com.ralsavex.zennolio.business.publish.commodity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.account.login.info.LoginInfoManager
import app.core.business.user.goods.remote.api.UserGoodsApi
import app.core.network.service.factory.ServiceFactory
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.zennolio.business.mine.vo.MineGoodsVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback
import kotlin.Pair

class CommodityListViewModel : ViewModel() {
    /**
     * The next page to request; starts at 1 and is only raised in onSuccess.
     */
    private var pageIndex = 1
    /**
     * Bumped by each refresh so callbacks made earlier can tell they are stale.
     */
    private var generation = 0

    val mutableResult = MutableLiveData<Pair<Boolean, ComponentResource<List<MineGoodsItemVo>>>>()
    /**
     * The same object as mutableResult, exposed under the read-only type.
     */
    val result = mutableResult as LiveData<Pair<Boolean, ComponentResource<List<MineGoodsItemVo>>>>

    private class PageLoadCallback(
        owner: LifecycleOwner,
        private val model: CommodityListViewModel,
        private val pageIndex: Int,
    ) : ZZCallback<MineGoodsVo>(owner) {
        // Captured when the callback is built, which is at enqueue time in loadPage.
        private val generation = model.generation

        override fun onError(throwable: Throwable) {
            // Page 1 errors are flagged as first-page so the consumer can treat them differently
            // from a failed load-more.
            model.mutableResult.value = Pair(
                pageIndex == 1,
                ComponentResource.error(static = -1, message = "网络异常，请稍后重试")
            )
        }

        override fun onSuccess(data: MineGoodsVo?) {
            if (generation != model.generation) return
            val fromResult: MineGoodsVo? = data as MineGoodsVo?
            val isFirstPage = pageIndex == 1
            // Advances from this request's own page, e.g. a page 3 response makes 4 the next
            // request.
            model.pageIndex = pageIndex + 1
            val list: List<MineGoodsItemVo> = fromResult?.data ?: emptyList()
            val totalPage = fromResult?.totalPage
            // No further pages when the server says so, the last page is reached or nothing came back
            if (fromResult?.hasNext == false
                || (totalPage != null && pageIndex >= totalPage)
                || list.isEmpty()
            ) {
                // complete marks the end of the list; e.g. totalPage 3 with pageIndex 3 ends here.
                model.mutableResult.value = Pair(
                    isFirstPage,
                    ComponentResource.complete(data = list),
                )
                return
            }
            model.mutableResult.value = Pair(
                isFirstPage,
                ComponentResource.success(data = list),
            )
        }

        override fun onFail(respCode: Int, errMsg: String?) {
            model.mutableResult.value = Pair(
                pageIndex == 1,
                ComponentResource.error(
                    static = respCode,
                    message = errMsg ?: "网络异常，请稍后重试"
                )
            )
        }
    }

    fun refresh(lifecycleOwner: LifecycleOwner) {
        pageIndex = 1
        // Both must change before loadPage so the new callback requests page 1 and captures the
        // new generation.
        generation++
        loadPage(lifecycleOwner)
    }

    fun loadPage(owner: LifecycleOwner) {
        // Copied so the callback keeps the page it asked for; a second call before a success
        // arrives requests the same page again.
        val pageIndex = this.pageIndex
        val params = mapOf(
            "targetUid" to LoginInfoManager.getInstance().getUid(),
            "pageIndex" to pageIndex,
            "pageSize" to 20,
        )
        ServiceFactory.instance.create(UserGoodsApi::class.java).getUserGoodsList(
            request = ZZRequestVo(body = params)
        ).enqueue(PageLoadCallback(owner, this, pageIndex))
    }
}
