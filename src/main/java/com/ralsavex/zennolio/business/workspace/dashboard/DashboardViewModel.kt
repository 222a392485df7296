/*
 * Holds the dashboard's six data streams and starts the requests that fill them.
 * queryMySocialAndBusiness, also reached through refresh, runs first; its callback posts its
 * result and, on success only, calls loadData, which enqueues the five remaining requests. Every
 * request gets a fresh callback that carries the fragment and this view model, and writes its
 * outcome into the matching stream as a ComponentResource.
 */
package com.ralsavex.zennolio.business.workspace.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.callback2.ZZCallHolder
import app.order.api.OrderApi
import com.ralsavex.zennolio.business.peers.utils.SingleLiveEvent
import com.ralsavex.zennolio.business.workspace.vo.BannerVo
import com.ralsavex.zennolio.business.workspace.vo.CommodityVo
import com.ralsavex.zennolio.business.workspace.vo.OrderEventVo
import com.ralsavex.zennolio.business.workspace.vo.QuotationVo
import com.ralsavex.zennolio.business.workspace.vo.SJKVo
import com.ralsavex.zennolio.business.workspace.vo.SocialAndBusinessVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import java.util.LinkedHashMap

class DashboardViewModel : ViewModel() {
    /**
     * These are the backing streams; the callbacks write to them through the public getters, which
     * return these same instances.
     */
    private val _socialAndBusiness = SingleLiveEvent<ComponentResource<SocialAndBusinessVo>>()
    private val _recycleOrderRelatedData = SingleLiveEvent<ComponentResource<QuotationVo>>()
    private val _orderEventData = SingleLiveEvent<ComponentResource<OrderEventVo>>()
    private val _sJKVoData = SingleLiveEvent<ComponentResource<SJKVo>>()
    private val _commodityVoData = SingleLiveEvent<ComponentResource<CommodityVo>>()
    private val _bannerVoData = SingleLiveEvent<ComponentResource<BannerVo>>()


    /**
     * The getters expose the mutable SingleLiveEvent type, which is what lets the callback classes
     * assign value from outside this class.
     */
    val socialAndBusiness: SingleLiveEvent<ComponentResource<SocialAndBusinessVo>> get() = _socialAndBusiness
    val recycleOrderRelatedData: SingleLiveEvent<ComponentResource<QuotationVo>> get() = _recycleOrderRelatedData
    val orderEventData: SingleLiveEvent<ComponentResource<OrderEventVo>> get() = _orderEventData
    val sJKVoData: SingleLiveEvent<ComponentResource<SJKVo>> get() = _sJKVoData
    val commodityVoData: SingleLiveEvent<ComponentResource<CommodityVo>> get() = _commodityVoData
    val bannerVoData: SingleLiveEvent<ComponentResource<BannerVo>> get() = _bannerVoData

    /**
     * 我的社群与生意数据，成功后再加载其余看板数据
     */
    fun queryMySocialAndBusiness(fragment: Fragment) {
        ZZCallHolder.getService(OrderApi::class.java)
                .queryMySocialAndBusiness()
                .enqueue(SocialAndBusinessCallback(fragment, this))
    }

    /**
     * Refresh restarts the whole chain, so the other five panels reload only if the first request
     * succeeds again.
     */
    fun refresh(fragment: Fragment) {
        queryMySocialAndBusiness(fragment)
    }

    /**
     * All five requests are enqueued without waiting, so their results may arrive in any order and
     * each panel updates on its own; a failure in one leaves the others untouched.
     */
    fun loadData(fragment: Fragment) {
        queryRecycleOrderRelatedData(fragment)
        queryBusinessOrderEvents(fragment)
        sjkStoreData(fragment)
        queryBusinessBannerData(fragment)
        commodityVoData(fragment)
    }

    /*
     * 询价信息
     */
    fun queryRecycleOrderRelatedData(fragment: Fragment) {
        ZZCallHolder.getService(OrderApi::class.java)
                .queryRecycleOrderRelatedData()
                .enqueue(RecycleOrderCallback(fragment, this))
    }


    /*
     * 订单事件
     */
    fun queryBusinessOrderEvents(fragment: Fragment) {
        // The request body is a map wrapped in ZZRequestVo, with orderType sent as the fixed value
        // 1.
        val requestMap = LinkedHashMap<String, Any>()
        requestMap["orderType"] = 1
        ZZCallHolder.getService(OrderApi::class.java)
                .queryBusinessOrderEvents(ZZRequestVo(requestMap))
                .enqueue(OrderEventCallback(fragment, this))
    }

    /*
     * querySjkStoreData 商家款数据
     */
    fun sjkStoreData(fragment: Fragment) {
        // The result lands in sJKVoData through SjkVoCallback.
        ZZCallHolder.getService(OrderApi::class.java)
                .querySjkStoreData()
                .enqueue(SjkVoCallback(fragment, this))
    }

    /*
     * queryCommodityOrderRelatedData 商品卡片数据
     */
    fun commodityVoData(fragment: Fragment) {
        // This method shares its name with the commodityVoData property: a call with parentheses
        // starts the request, while plain access returns the stream.
        ZZCallHolder.getService(OrderApi::class.java)
                .queryCommodityOrderRelatedData()
                .enqueue(CommodityVoCallback(fragment, this))
    }

    /*
     * queryBusinessBannerData Banner 数据
     */
    fun queryBusinessBannerData(fragment: Fragment) {
        ZZCallHolder.getService(OrderApi::class.java)
                .queryBusinessBannerData()
                .enqueue(BannerVoCallback(fragment, this))
    }
}
