/*
 * Lists the click kinds reported for composite search cards. The companion's names point at the
 * same constants, so ITEM is CONTENT.
 */
package com.ralsavex.zennolio.business.search.vo

/**
 * 综合搜索卡片点击埋点类型
 */
enum class CompositeTrackClickType {
    IMAGE,
    VIDEO,
    ALL_BTN,
    CONTENT,
    AVATAR,
    ;

    companion object {
        /** 卡片点击 */
        @JvmField
        val ITEM = CONTENT

        /** 用户头像/昵称点击 */
        @JvmField
        val USER_PROFILE = AVATAR

        /** 分组底部"查看全部" */
        @JvmField
        val VIEW_ALL = ALL_BTN
    }
}
