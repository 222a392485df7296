package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.Keep
import com.ralsavex.zennolio.business.selling.vo.UserLabelVo

/**
 * 线索群群主/群成员
 */
@Keep
data class LeadsChatGroupUserVo(
    val imGroupChatUid: String? = null,
    val imGroupChatUidAvatar: String? = null,
    // 头像框
    val avatarFrame: String? = null,
    val imGroupChatUidNickName: String? = null,
    // 用户信息
    val userInfo: String? = null,
    val userLabelList: List<UserLabelVo>? = null,
)
