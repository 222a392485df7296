package com.ralsavex.zennolio.business.im.vo

import androidx.annotation.Keep

/**
 * 群聊历史消息
 */
@Keep
data class ChatMessageHistoryVo(
    val senderUid: String? = null,
    val senderNameCard: String? = null,
    val senderProfilePhoto: String? = null,
    val senderAvatarFrame: String? = null,
    val senderMemberState: Int? = null,
    val content: String? = null,
    val sendMsgTime: String? = null,
)
