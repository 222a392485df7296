/*
 * Retrofit service for workspace order data. Each of its seven methods POSTs to a fixed path and
 * returns a NetworkCall typed with the expected response. Only the two business order event
 * methods send a body, a ZZRequestVo wrapping a map of filters; the other five send none. A call
 * reaches the network only when the caller enqueues or executes the returned NetworkCall, as
 * AsrFileSaver does with its own service.
 */
package app.order.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.business.workspace.vo.BannerVo
import com.ralsavex.zennolio.business.workspace.vo.CommodityVo
import com.ralsavex.zennolio.business.workspace.vo.OrderEventItem
import com.ralsavex.zennolio.business.workspace.vo.OrderEventVo
import com.ralsavex.zennolio.business.workspace.vo.QuotationVo
import com.ralsavex.zennolio.business.workspace.vo.SJKVo
import com.ralsavex.zennolio.business.workspace.vo.SocialAndBusinessVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.common.vo.base.Pagination
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The two event methods share a request shape but differ in result: queryBusinessOrderEvents
 * returns an OrderEventVo, while pageBusinessOrderEvents returns a Pagination of OrderEventItem.
 * Map values may be null, so the request data can carry null entries.
 */
interface OrderApi {

    /**
     * 查询商务banner数据
     */
    @POST("/bellania/hero_user/queryBusinessBannerData")
    fun queryBusinessBannerData(): NetworkCall<BannerVo>

    /**
     * 查询回收订单相关数据
     */
    @POST("/bellania/hero_user/queryRecycleOrderRelatedData")
    fun queryRecycleOrderRelatedData(): NetworkCall<QuotationVo>

    /**
     * 查询商品订单相关数据
     */
    @POST("/bellania/hero_user/queryCommodityOrderRelatedData")
    fun queryCommodityOrderRelatedData(): NetworkCall<CommodityVo>

    /**
     * 查询商务订单事件
     *
     * @param request
     */
    @POST("/bellania/hero_user/queryBusinessOrderEvents")
    fun queryBusinessOrderEvents(@Body request: ZZRequestVo<Map<String, Any?>>): NetworkCall<OrderEventVo>

    /**
     * 分页查询商务订单事件
     *
     * @param request
     */
    @POST("/bellania/hero_user/pageBusinessOrderEvents")
    fun pageBusinessOrderEvents(@Body request: ZZRequestVo<Map<String, Any?>>): NetworkCall<Pagination<OrderEventItem>>

    /**
     * 查询社群和商务负责人
     */
    @POST("/bellania/hero_user/queryMySocialAndBusiness")
    fun queryMySocialAndBusiness(): NetworkCall<SocialAndBusinessVo>

    /**
     * 查询SJK门店数据
     */
    @POST("/bellania/hero_user/sjkStoreData")
    fun querySjkStoreData(): NetworkCall<SJKVo>

}
