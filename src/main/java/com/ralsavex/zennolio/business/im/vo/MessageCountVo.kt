package com.ralsavex.zennolio.business.im.vo

import androidx.annotation.Keep

/**
 * 消息页三类未读数: 关注, 靠谱与同行认证, 点赞与回复
 */
@Keep
data class MessageCountVo(
    val attentionCount: Int? = null,
    val reliableAndFraternityAuthCount: Int? = null,
    val approveAndReplyCount: Int? = null
) {
    fun getAttentionCountDesc(): String = countDesc(attentionCount)

    fun getReliableAndFraternityAuthCountDesc(): String = countDesc(reliableAndFraternityAuthCount)

    fun getApproveAndReplyCountDesc(): String = countDesc(approveAndReplyCount)

    /**
     * No or zero count gives "", so the badge hides; more than 99 shows "99+".
     */
    private fun countDesc(count: Int?): String = when {
        count == null || count <= 0 -> ""
        count > 99 -> "99+"
        else -> count.toString()
    }
}
