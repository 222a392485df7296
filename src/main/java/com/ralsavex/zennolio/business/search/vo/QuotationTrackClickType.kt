/*
 * Lists the click kinds reported for quotation search cards. The companion names the same
 * constants by what the user clicked.
 */
package com.ralsavex.zennolio.business.search.vo

/**
 * 报价搜索卡片点击埋点类型
 */
enum class QuotationTrackClickType {
    CLICK_ITEM,
    CLICK_OWNER_AVATAR,
    CLICK_DIRECT_CONTACT,
    CLICK_CONTACT_NOW,
    CLICK_BUY_NOW,
    ;

    companion object {
        @JvmField
        val ITEM = CLICK_ITEM

        /**
         * This is the same object as CLICK_OWNER_AVATAR, so both names compare equal.
         */
        @JvmField
        val USER_PROFILE = CLICK_OWNER_AVATAR

        /** 用户标签 */
        @JvmField
        val USER_LABEL = CLICK_DIRECT_CONTACT

        /** 立即联系 */
        @JvmField
        val CHAT = CLICK_CONTACT_NOW

        /** 立即下单 */
        @JvmField
        val PLACE_ORDER = CLICK_BUY_NOW
    }
}
