/*
 * Declares the Retrofit endpoints for the peers feature, and each returns a NetworkCall wrapper
 * typed to the response object. Form-encoded POSTs send one field. The other POSTs send a JSON
 * body wrapped in ZZRequestVo, and GET calls pass their arguments as query parameters.
 */
package app.peers.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.business.peers.vo.PeersDataV2Vo
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.business.peers.vo.PostContentItemInfoVo
import com.ralsavex.zennolio.business.peers.vo.SingleContentReqVo
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.common.uilib.filter.vo.RefreshCateCacheVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PeersApi {


    @FormUrlEncoded
    @POST("/bellania/hero_social_interaction/putCancelApprove")
    fun cancelApprove(@Field("objectId") objectId: String?):NetworkCall<Boolean>

    @POST("/bellania/hero_search/getSingleContent")
    fun getSingleContent(@Body request: ZZRequestVo<SingleContentReqVo> ):NetworkCall<PeersDataVo>

    @POST("/bellania/hero_search/getPostContentItemInfo")
    fun getPostContentItemInfo(@Body request: ZZRequestVo<PostContentItemInfoVo> ):NetworkCall<PeersDataVo>

    @POST("/bellania/hero_recommend/recommendContent")
    fun recommendContent(@Body request: ZZRequestVo<String> ):NetworkCall<PeersDataV2Vo>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root.
     */
    @GET("feconf/zhuanzhuanfe.hero")
    fun getCateConfig(@Query("keys") keys: String): NetworkCall<RefreshCateCacheVo>

    // 获取uid对应的电话号码
    @FormUrlEncoded
    @POST("/bellania/hero_user/getUserContactMobile")
    fun getUserContactMobile(@Field("targetUid") targetUid: String?):NetworkCall<String>

    @POST("/bellania/hero_search/searchContentV2")
    fun searchContentV2(@Body request: ZZRequestVo<String> ):NetworkCall<PeersDataV2Vo>

    @FormUrlEncoded
    @POST("/bellania/hero_social_interaction/postApprove")
    fun postApprove(@Field("objectId") objectId: String?):NetworkCall<Boolean>

    /**
     * tabType is sent as a query parameter, which selects the filter items returned.
     */
    @GET("/bellania/hero_search/getContentFilterItem")
    fun getContentFilterItem(@Query("tabType") tabType: Int):NetworkCall<FilterDataVo>

}
