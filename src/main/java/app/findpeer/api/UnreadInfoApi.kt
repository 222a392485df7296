/*
 * Declares one Retrofit POST endpoint, with no body or parameters, whose NetworkCall yields a
 * nullable HomePageNewDataVo.
 */
package app.findpeer.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.business.findpeer.vo.HomePageNewDataVo
import retrofit2.http.POST

interface UnreadInfoApi {

    /**
     * 获取未读红点消息
     */
    @POST("/api/hero_social_interaction/contentUnReadInfo")
    fun getUnreadInfo(): NetworkCall<HomePageNewDataVo?>

}
