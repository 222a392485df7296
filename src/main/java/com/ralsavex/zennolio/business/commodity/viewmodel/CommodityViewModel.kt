/*
 * Sends four kinds of request through ZZCallHolder.redirectConfig: ad module config, filter items,
 * a commodity search, and unlooking one commodity. Each request is handed to a nested ZZCallback
 * that writes the outcome into the matching LiveData field. A screen starts a request with the
 * public method and observes the result through the getter or the exposed LiveData. Both the ad
 * request and the filter request are keyed by pageType.tabType.value. Failures show a toast or the
 * default error from CommonUtils; for search and ads they also appear as a null value.
 */
package com.ralsavex.zennolio.business.commodity.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callback2.ZZCallHolder
import app.search.api.SearchApi
import ad.exposure.api.AdConfigApi
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.ad.vo.AdvertisementGroupVo
import com.ralsavex.zennolio.business.base.config.CommodityPageType
import com.ralsavex.zennolio.business.mine.vo.MineGoodsVo
import com.ralsavex.zennolio.business.peers.utils.SingleLiveEvent
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.common.vo.ContentRiskVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback

class CommodityViewModel : ViewModel() {
    private val _searchCommodity = SingleLiveEvent<MineGoodsVo?>()
    //封控的数据
    private val _contentRisk = MutableLiveData<ContentRiskVo?>()
    val contentRisk: LiveData<ContentRiskVo?> = _contentRisk
    // value 第一个值为 item index，第二个值为`是否上架`，如果返回空，表示下架失败
    private val _unLookCommodity = SingleLiveEvent<Pair<Int, Boolean>?>()
    private val _commodityFilterItem = SingleLiveEvent<FilterDataVo?>()
    private val _adDataCommodity = SingleLiveEvent<AdvertisementGroupVo?>()
    val adDataCommodity: LiveData<AdvertisementGroupVo?> = _adDataCommodity
    /**
     * The result arrives through adDataCommodity, where an error, a failure and an empty success
     * all look the same, as null.
     */
    fun getAdDataCommodity(lifecycleOwner: LifecycleOwner, pageType: CommodityPageType) {
        ZZCallHolder.redirectConfig.create(AdConfigApi::class.java).fetchModuleConfig(pageType.tabType.value).enqueue(AdDataCallback(lifecycleOwner, this))
    }
    /**
     * This overload starts the fetch; the no-argument overload below only returns the event that
     * it fills.
     */
    fun getCommodityFilterItem(fragment: BaseFragment, pageType: CommodityPageType) {
        ZZCallHolder.redirectConfig.create(SearchApi::class.java).getFilterItems(pageType.tabType.value)
            .enqueue(FilterDataCallback(fragment, this))
    }
    /**
     * params is wrapped in ZZRequestVo as given, and the reply feeds both getSearchCommodity() and
     * contentRisk.
     */
    fun getPeersGoodsList(fragment: BaseFragment, params: Map<String, Any>) {
        ZZCallHolder.redirectConfig.create(SearchApi::class.java).searchCommodities(ZZRequestVo(params))
            .enqueue(SearchCommodityCallback(fragment, this))
    }
    fun getSearchCommodity(): SingleLiveEvent<MineGoodsVo?> = _searchCommodity
    fun getUnLookCommodity(): SingleLiveEvent<Pair<Int, Boolean>?> = _unLookCommodity
    /**
     * position is passed through the callback unchanged so the observer can match the reply to its
     * list item.
     */
    fun unLookCommodity(fragment: BaseFragment, commodityId: String, position: Int) {
        ZZCallHolder.redirectConfig.create(SearchApi::class.java).unlookCommodity(
            commodityId
        ).enqueue(UnLookCommodityCallback(fragment, this, position))
    }
    fun getCommodityFilterItem(): SingleLiveEvent<FilterDataVo?> = _commodityFilterItem
    class AdDataCallback(
        owner: LifecycleOwner,
        private val model: CommodityViewModel,
    ) :
        ZZCallback<AdvertisementGroupVo>(owner) {
        override fun onError(throwable: Throwable) {
            model._adDataCommodity.value = null
        }
        override fun onFail(respCode: Int, errMsg: String?) {
            model._adDataCommodity.value = null
        }
        override fun onSuccess(vo: AdvertisementGroupVo?) {
            model._adDataCommodity.value = vo
        }
    }
    class FilterDataCallback(fragment: BaseFragment, private val model: CommodityViewModel) :
        ZZCallback<FilterDataVo>(fragment) {
        override fun onError(throwable: Throwable) {
            CommonUtils.showDefaultError()
        }
        override fun onFail(respCode: Int, errMsg: String?) {
            CommonUtils.showToastMessage(errMsg)
        }
        override fun onSuccess(vo: FilterDataVo?) {
            // A null body is treated as an error: the default error is shown and nothing is
            // emitted.
            if (vo == null) {
                CommonUtils.showDefaultError()
            } else {
                model._commodityFilterItem.value = vo
            }
        }
    }
    class SearchCommodityCallback(fragment: BaseFragment, private val model: CommodityViewModel) :
        ZZCallback<MineGoodsVo>(fragment) {
        override fun onError(throwable: Throwable) {
            CommonUtils.showDefaultError()
            // On a transport error both outputs are reset to null, so contentRisk observers see no
            // risk data.
            model._searchCommodity.value = null
            model._contentRisk.value = null
        }
        override fun onFail(respCode: Int, errMsg: String?) {
            CommonUtils.showToastMessage(errMsg)
            model._searchCommodity.value = null
            // A server-side failure is the only path that fills contentRisk, carrying its respCode
            // and errMsg, while the goods result is still set to null.
            model._contentRisk.value = ContentRiskVo(respCode, errMsg)
        }
        override fun onSuccess(params: MineGoodsVo?) {
            model._searchCommodity.value = params
            model._contentRisk.value = null
        }
    }
    class UnLookCommodityCallback(fragment: BaseFragment, private val model: CommodityViewModel, private val position: Int) :
        ZZCallback<Boolean>(fragment) {
        override fun onError(throwable: Throwable) {
            CommonUtils.showDefaultError()
        }
        override fun onFail(respCode: Int, errMsg: String?) {
            CommonUtils.showToastMessage(errMsg)
        }
        override fun onSuccess(params: Boolean?) {
            // A null body shows the default error and emits nothing; otherwise the observer
            // receives the position paired with the server's Boolean.
            if (params == null) {
                CommonUtils.showDefaultError()
            } else {
                model._unLookCommodity.value = position to params
            }
        }
    }
}
