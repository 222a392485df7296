/*
 * Groups the Retrofit calls behind the IM message screens: unread-count red dots, the group @
 * status, one-to-one chat details, commodity group config, clue lookup by id and two front-end
 * config reads. Each method only describes a request and returns a NetworkCall, and the interface
 * keeps no state between methods, so callers decide the order of calls. Requests come in three
 * styles: no body, form fields through @FormUrlEncoded, or a ZZRequestVo body map.
 */
package im.api

import com.google.gson.JsonObject
import com.ralsavex.zennolio.business.im.vo.C2CUserInfoVo
import com.ralsavex.zennolio.userpermission.vo.GroupChatCommodifyConfigVO
import com.ralsavex.zennolio.business.im.vo.MessageCountVo
import com.ralsavex.zennolio.business.im.vo.TempGroupStateVo
import com.ralsavex.zennolio.common.config.ConsultantConfigVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo

import app.callback2.NetworkCall

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The fraud-prevention config is declared with a full URL, which Retrofit uses as it stands
 * instead of the base URL. The consultant config path starts with a slash, so it resolves against
 * the base URL's host root. Both put their key in a fixed query string, so changing the key means
 * editing the annotation. Responses typed JsonObject reach the caller unparsed.
 */
interface ChatMessageApi {

    /**
     * 获取消息数量列表
     */
    @POST("/bellania/hero_social_interaction/getMessageCountList")
    fun getMessageCountList(): NetworkCall<MessageCountVo>

    /**
     * 获取防诈骗配置
     */
    @GET("https://feconf.example/feconf/appfe.hero?keys=hero-prevent-fraud")
    fun getHeroPreventFraudConfig(): NetworkCall<JsonObject>

    /**
     * 清除聊天群消息小红点
     */
    @POST("/bellania/hero_social_interaction/clearMessageCount")
    fun clearMessageCount(): NetworkCall<Any>

    /**
     * 获取商品聊天群小红点
     */
    @POST("/bellania/hero_social_interaction/getSellingGoodsClueTempGroupRed")
    fun getSellingGoodsClueTempGroupRed(
        @Body request: ZZRequestVo<Map<String, String>>
    ): NetworkCall<TempGroupStateVo>

    /**
     * 获取群内@状态
     */
    @FormUrlEncoded
    @POST("/bellania/hero_message/getGroupAtStatus")
    fun getGroupAtStatus(
        @Field("groupId") groupId: String
    ): NetworkCall<Int>

    /**
     * 获取专业顾问展示配置
     */
    @GET("/feconf/appfe.hero?keys=zennolio-resource-consultant-config")
    fun getConsultantConfig(): NetworkCall<ConsultantConfigVo>

    /**
     * 获取一对一聊天详情数据
     */
    @FormUrlEncoded
    @POST("/bellania/hero_recycle_order/getImOneToOneDetailData")
    fun getImOneToOneDetailData(
        @Field("toUid") toUid: String
    ): NetworkCall<C2CUserInfoVo>

    /**
     * 获取商品聊天群配置信息
     */
    @FormUrlEncoded
    @POST("/bellania/hero_social_interaction/getGroupChatCommodityConfig")
    fun getGroupChatCommodityConfig(
        @Field("groupChatId") groupChatId: String
    ): NetworkCall<GroupChatCommodifyConfigVO>

    /**
     * 是否是首次解锁线索
     */
    @POST("/bellania/hero_message/isFirstUnlockClue")
    fun isFirstUnlockClue(): NetworkCall<Boolean>

    /**
     * 根据线索id获取IM聊天线索
     */
    @POST("/bellania/hero_social_interaction/getIMChatClueByClueId")
    fun getIMChatClueByClueId(
        @Body request: ZZRequestVo<Map<String, String>>
    ): NetworkCall<JsonObject>

}
