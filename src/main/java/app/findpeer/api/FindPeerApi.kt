/*
 * Declares Retrofit endpoints for the find-peer page, each returning a NetworkCall. Two POST
 * endpoints send a ZZRequestVo<String> body and return a nullable MainCardInfoV2Vo. One GET
 * endpoint returns a nullable FilterDataVo for the tabType query parameter.
 */
package app.findpeer.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoV2Vo
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * recommendPersons and searchPersons differ only in path, so the same card parsing can serve both
 * responses.
 */
interface FindPeerApi {

    /**
     * 找人列表
     */
    @POST("/bellania/hero_recommend/recommendPerson")
    fun recommendPersons(
        @Body request: ZZRequestVo<String>,
    ): NetworkCall<MainCardInfoV2Vo?>

    /**
     * 搜索
     */
    @POST("/bellania/hero_search/searchPersonV2")
    fun searchPersons(
        @Body request: ZZRequestVo<String>,
    ): NetworkCall<MainCardInfoV2Vo?>

    /**
     * 页面筛选数据项配置
     */
    @GET("/bellania/hero_search/getPersonFilterItem")
    fun getPersonFilterItems(
        @Query("tabType")
        tabType: Int
    ): NetworkCall<FilterDataVo?>

}
