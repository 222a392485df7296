/*
 * Declares the Retrofit calls for chat group lists and their filter options on the home page and
 * the personal page, plus a single group's detail and the personal center's create-group entry.
 * The list calls and the personal filter send a ZZRequestVo body map, while the group detail and
 * the home filter each send one form field.
 */
package im.api

import com.ralsavex.zennolio.business.im.vo.ChatGroupListVo
import com.ralsavex.zennolio.business.mine.vo.ChatGroupCreateVo
import com.ralsavex.zennolio.business.mine.vo.MineFilterVo
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo

import app.callback2.NetworkCall

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The home list, the personal list and the single-group detail all return ChatGroupListVo, so one
 * parsing path serves both a list and one group. The home filter returns FilterDataVo, but the
 * personal filter returns a list of MineFilterVo.
 */
interface GroupChatApi {

    /**
     * 获取指定群组信息
     */
    @FormUrlEncoded
    @POST("/bellania/hero_message/getHomePageGroupDetail")
    fun getHomePageGroupDetail(
        @Field(value = "groupId") groupId: String
    ): NetworkCall<ChatGroupListVo>

    /**
     * 获取个人中心群列表
     */
    @POST("/bellania/hero_message/getPersonalPageGroupList")
    fun getPersonalPageGroupList(
        @Body request: ZZRequestVo<Map<String, Any>>
    ): NetworkCall<ChatGroupListVo>

    /**
     * 获取个人群中心筛选项
     */
    @POST("/bellania/hero_search/getPersonalPageGroupFilterItem")
    fun getPersonalPageGroupFilterItem(
        @Body request: ZZRequestVo<Map<String, Any>>
    ): NetworkCall<List<MineFilterVo>>

    /**
     * 获取首页聊天群列表
     */
    @POST("/bellania/hero_message/getHomePageGroupList")
    fun getHomePageGroupList(
        @Body request: ZZRequestVo<Map<String, Any>>
    ): NetworkCall<ChatGroupListVo>

    /**
     * 首页筛选项
     */
    @FormUrlEncoded
    @POST("/bellania/hero_search/getHomePageGroupFilterItem")
    fun getHomePageGroupFilterItem(
        @Field(value = "tabType") tabType: String
    ): NetworkCall<FilterDataVo>

    /**
     * 个人中心创建群入口
     */
    @POST("/bellania/hero_message/getPersonalCenterCreateGroupButton")
    fun getPersonalCenterCreateGroupButton(): NetworkCall<ChatGroupCreateVo>

}
