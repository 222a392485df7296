/*
 * Two Retrofit GET endpoints, each yielding a NetworkCall of List<AreaItemVo>; only
 * getProvinceCities sends a parameter, tabType, as a URL query.
 */
package app.filter.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.common.uilib.filter.vo.AreaItemVo
import retrofit2.http.GET
import retrofit2.http.Query

interface AreaApi {
    @GET("/bellania/hero_message/getTradeGroupProvinceList")
    fun getTradeGroupProvinces(): NetworkCall<List<AreaItemVo>>

    @GET("/bellania/hero_search/getProvinceCityMapping")
    fun getProvinceCities(
        @Query("tabType") tabType: Int
    ): NetworkCall<List<AreaItemVo>>
}
