/*
 * Holds one group chat as parsed from JSON with Gson, where each field with an alternate name
 * accepts either key, so two payload shapes fill the same object. Type, join status and group
 * state arrive as Int codes, which the companion constants name. Because not every parameter has a
 * default, Gson builds it without the constructor, so missing keys leave fields null instead of
 * the defaults.
 */
package com.ralsavex.zennolio.business.im.vo

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * 群聊
 */
@Keep
data class ChatGroupVo(
    // id
    @SerializedName(value = "id", alternate = ["imGroupChatId"])
    val id: String?,
    // 头像
    @SerializedName(value = "avatar", alternate = ["imGroupChatAvatar"])
    val avatar: String?,
    // 群名称
    @SerializedName(value = "name", alternate = ["imGroupChatTitle"])
    val name: String?,
    // 用户数量
    @SerializedName(value = "userNum", alternate = ["imGroupChatUidNum"])
    val userNum: Int?,
    //群类型 1常规 (country) 2城市 (city)
    @SerializedName(value = "type", alternate = ["imGroupChatType"])
    val type: Int?,
    //城市
    @SerializedName(value = "address", alternate = ["imGroupChatCity"])
    val address: String?,
    //描述
    @SerializedName(value = "description", alternate = ["imGroupChatIntro"])
    val description: String?,
    //标签信息
    @SerializedName(value = "operationLabelIconUrl", alternate = ["imGroupChatLabelIconUrl"])
    val operationLabelIconUrl: String?,
    //标签名称
    @SerializedName(value = "operationLabelName", alternate = ["imGroupChatLabel"])
    val operationLabelName: String?,
    //群主信息
    @SerializedName(value = "owner", alternate = ["imGroupChatMasterInfo"])
    val owner: ChatGroupUserVo?,
    //当前用户关注的用户头像
    @SerializedName(value = "attentionUserAvatarList", alternate = ["imGroupExistsUidAvatarList"])
    val attentionUserAvatarList: List<String>?,
    //最近的群消息
    @SerializedName(value = "otherMessage", alternate = ["recentImGroupMessage"])
    val otherMessage: String?,
    //加入状态[1已加入,2未加入,3申请中]
    @SerializedName(value = "joinStatus", alternate = ["currUidApplyState"])
    val joinStatus: Int? = JOIN_STATUS_NOT_JOINED,
    //状态[1正常,2满员,3已解散]
    @SerializedName("groupState")
    val state: Int? = STATE_NORMAL,
    //请求地址，详情
    @SerializedName("detailUrl")
    val detailUrl: String?,
    //请求地址,设置
    @SerializedName("settingUrl")
    val settingUrl: String?,
    //请求地址申请加入
    @SerializedName("applyJoinUrl")
    val applyJoinUrl: String?,
    //在线人数
    var onlineUserNum: Int? = -1
) {
    // The Int fields are nullable, so a null or unknown code equals none of these constants and
    // matches no branch that tests them.
    companion object {
        //群类型 1常规 2城市
        const val TYPE_COUNTRY = 1
        /**
         * Groups of this type are tied to a city, held in address.
         */
        const val TYPE_CITY = 2

        //加入状态[1已加入,2未加入,3申请中]
        const val JOIN_STATUS_JOINED = 1
        /**
         * This is the constructor default for joinStatus, applied only when the code creates the
         * object and omits that argument.
         */
        const val JOIN_STATUS_NOT_JOINED = 2
        /**
         * The user has applied and the request is still pending.
         */
        const val JOIN_STATUS_WAITING = 3

        //状态[1正常,2满员,3已解散]
        const val STATE_NORMAL = 1
        /**
         * A full group still exists, unlike a disbanded one.
         */
        const val STATE_FULL = 2
        /**
         * The group no longer exists.
         */
        const val STATE_DISBANDED = 3
    }
}
