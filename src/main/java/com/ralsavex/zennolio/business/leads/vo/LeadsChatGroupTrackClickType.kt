/*
 * Click tracking types of the chat group list; each companion alias names an entry after the
 * button state it is reported for, so APPLY_JOIN and JOIN_CHAT_GROUP are one object, and GOTO_GRAB
 * has no alias.
 */
package com.ralsavex.zennolio.business.leads.vo

/**
 * 线索群列表点击埋点类型
 */
enum class LeadsChatGroupTrackClickType {
    JOIN_CHAT_GROUP,
    GRAB_PAY_UNLOCK,
    GRAB_VERIFYING,
    GOTO_GRAB,
    CARD_CLICK,
    ;

    companion object {
        /** 申请加入 */
        @JvmField
        val APPLY_JOIN = JOIN_CHAT_GROUP

        /** 审核中 */
        @JvmField
        val WAITING_REVIEW = GRAB_VERIFYING

        /** 待支付 */
        @JvmField
        val WAITING_PAYMENT = GRAB_PAY_UNLOCK

        /** 进入群聊 */
        @JvmField
        val ENTER = CARD_CLICK
    }
}
