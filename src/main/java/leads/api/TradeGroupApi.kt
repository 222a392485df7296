/*
 * Declares the Retrofit calls for clue trade groups: their filter options, the home list and a
 * single group's detail.
 */
package leads.api

import com.ralsavex.zennolio.business.leads.vo.LeadsChatGroupVo
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.common.vo.DataListVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo

import app.callback2.NetworkCall

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The list call's body map allows null values, unlike the detail call's, so how a null entry is
 * sent depends on the converter. The detail call returns the same DataListVo of LeadsChatGroupVo
 * as the list, so a single group arrives inside a list.
 */
interface TradeGroupApi {
    /**
     * 线索交易群筛选项
     */
    @POST("/bellania/hero_message/getTradeGroupFilterItem")
    fun getTradeGroupFilterItem(): NetworkCall<FilterDataVo>

    /**
     * 线索交易群列表
     */
    @POST("/bellania/hero_message/getHomePageTradeGroupList")
    fun getHomePageTradeGroupList(@Body request: ZZRequestVo<Map<String, Any?>>): NetworkCall<DataListVo<LeadsChatGroupVo>>

    /**
     * 获取单个线索交易群信息
     */
    @POST("/bellania/hero_message/getHomePageTradeGroupDetail")
    fun getHomePageTradeGroupDetail(@Body request: ZZRequestVo<Map<String, Any>>): NetworkCall<DataListVo<LeadsChatGroupVo>>

}
