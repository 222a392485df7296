package com.ralsavex.zennolio.business.leads.vo

/**
 * 线索列表点击埋点类型
 */
enum class LeadsTrackClickType {
    /** 卡片 */
    CARD_CLICK,

    /** 发布人 */
    USER_CLICK,

    /** 来源群聊 */
    SOURCE_CHAT_GROUP_CLICK,

    /** 议价记录 */
    BARGAINING_RECORD_CLICK,
}
