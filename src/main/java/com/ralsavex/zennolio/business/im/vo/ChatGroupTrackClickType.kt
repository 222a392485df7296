/*
 * Defines the click types tracked on the chat group list. Each companion alias, such as
 * CARD_CLICK, is the same enum constant under another name, and @JvmField exposes it to Java as a
 * static field.
 */
package com.ralsavex.zennolio.business.im.vo

/**
 * 群聊列表点击埋点类型
 */
enum class ChatGroupTrackClickType {
    CLICK_CARD,
    CLICK_SETTING,
    CLICK_JOIN_APPLICATION,
    CLICK_JOIN_GROUP,
    CLICK_AVATAR,
    ;

    companion object {
        /** 群卡片点击 */
        @JvmField
        val CARD_CLICK = CLICK_CARD

        /** 申请加入 */
        @JvmField
        val APPLY_JOIN_CLICK = CLICK_JOIN_APPLICATION

        /** 进入群聊 */
        @JvmField
        val ENTER_CHAT_CLICK = CLICK_JOIN_GROUP

        /** 群主头像 */
        @JvmField
        val GROUP_OWNER_HEAD_CLICK = CLICK_AVATAR
    }
}
