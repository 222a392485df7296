/*
 * Declares a Retrofit service for lead queries: single-item and list lookups for selling-goods and
 * purchase-demand clues, plus a filter list for each kind. Every method posts a ZZRequestVo that
 * wraps a free-form String-to-Any map as the body, so the caller chooses every key that is sent.
 */
package app.logout.api

import com.ralsavex.zennolio.business.leads.vo.LeadsVo
import com.ralsavex.zennolio.business.mine.vo.MineFilterListVo
import com.ralsavex.zennolio.common.vo.DataListVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo

import app.callback2.NetworkCall

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Single lookups return one LeadsVo and list lookups wrap LeadsVo in DataListVo, so one model
 * serves both clue kinds; the two filter endpoints return MineFilterListVo instead.
 */
interface LeadsApi {

    //查询在售闲置详情
    @POST(" /bellania/hero_social_interaction/querySellingGoodsClueSingle")
    fun getSellingGoodsClue(@Body request: ZZRequestVo<Map<String, Any>>): NetworkCall<LeadsVo>

    //查询在售闲置列表
    @POST("/bellania/hero_social_interaction/querySellingGoodsClueList")
    fun getSellingGoodsClueList(@Body request: ZZRequestVo<Map<String, Any>>): NetworkCall<DataListVo<LeadsVo>>

    //查询采购需求详情
    @POST(" /bellania/hero_social_interaction/queryPurchaseDemandClueSingle")
    fun getPurchaseDemandClue(@Body request: ZZRequestVo<Map<String, Any>>): NetworkCall<LeadsVo>

    //查询求购列表
    @POST("/bellania/hero_social_interaction/queryPurchaseDemandClueList")
    fun getPurchaseDemandClueList(@Body request: ZZRequestVo<Map<String, Any>>): NetworkCall<DataListVo<LeadsVo>>

    //查询在售闲置筛选列表
    @POST("/bellania/hero_social_interaction/personalSellingGoodsFilterListV2")
    fun getPersonalSellingGoodsFilterList(@Body request: ZZRequestVo<Map<String, Any>>): NetworkCall<MineFilterListVo>

    //查询求购筛选列表
    @POST("/bellania/hero_social_interaction/personalPurchaseDemandFilterList")
    fun getPersonalPurchaseDemandFilterList(@Body request: ZZRequestVo<Map<String, Any>>): NetworkCall<MineFilterListVo>
}
