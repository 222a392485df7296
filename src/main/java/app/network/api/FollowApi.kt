/*
 * Retrofit declarations of the follow requests: each is a form-encoded POST with the target uid in
 * the field toUid. The two queries yield a FollowVo; follow and unFollow yield a RelationshipVo.
 */
package app.network.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.common.vo.FollowVo
import com.ralsavex.zennolio.common.vo.RelationshipVo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 关注关系请求：关注面板的关注详情/关注信息，关注与取消关注（返回新的关注关系）
 */
interface FollowApi {

    /**
     * Retrofit leaves a null toUid out of the form body.
     */
    @FormUrlEncoded
    @POST("/bellania/hero_social_interaction/queryFollowDetail")
    fun queryFollowDetail(@Field("toUid") toUid: String?): NetworkCall<FollowVo>

    @FormUrlEncoded
    @POST("/bellania/hero_social_interaction/queryFollowInfo")
    fun queryFollowInfo(@Field("toUid") toUid: String?): NetworkCall<FollowVo>

    @FormUrlEncoded
    @POST("/bellania/hero_social_interaction/follow")
    fun follow(@Field("toUid") toUid: String?): NetworkCall<RelationshipVo>

    @FormUrlEncoded
    @POST("/bellania/hero_social_interaction/unFollow")
    fun unFollow(@Field("toUid") toUid: String?): NetworkCall<RelationshipVo>
}
