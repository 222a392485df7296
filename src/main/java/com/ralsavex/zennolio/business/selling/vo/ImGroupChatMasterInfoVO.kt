/*
 * Groups a chat identifier, avatar URL, level icon URL, nickname and platform authentication
 * entries; every field is nullable and defaults to null.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep

@Keep
data class ImGroupChatMasterInfoVO(
    val imGroupChatUid: String? = null,
    /**
     * 用户头像地址
     */
    val imGroupChatUidAvatar: String? = null,
    /**
     * 群主等级图标地址
     */
    val imGroupChatUidMemberLevelUrl: String? = null,
    /**
     * 群主昵称
     */
    val imGroupChatUidNickName: String? = null,
    /**
     * 平台认证列表
     */
    val platformAuthList: List<PlatformAuthItemVO>? = null,
)
