/*
 * Turns a group's tradePreference code into the tag text and ARGB colour of the preference label,
 * matching the code string exactly against the entries and otherwise using NONE.
 */
package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.ralsavex.zennolio.R

/**
 * 线索群交易偏好：由 [LeadsChatGroupVo.tradePreference] 的取值决定列表上偏好标签的文字和颜色
 */
enum class LeadsChatGroupPreference(
    val code: String?,
    @StringRes val textResId: Int,
    @ColorInt val textColor: Int
) {
    /** 收货 */
    BUY("1", R.string.leads_chat_group_preference_buy, 0xFFFF5100.toInt()),

    /** 出货 */
    SELL("2", R.string.leads_chat_group_preference_sell, 0xFF4FB253.toInt()),

    /** 未设置或未知的偏好 */
    NONE(null, R.string.leads_chat_group_preference_none, 0xFF666666.toInt());

    companion object {
        /** A null item, or a code no entry has, gives NONE. */
        @JvmStatic
        fun from(item: LeadsChatGroupVo?): LeadsChatGroupPreference {
            // The elvis return covers a null item and a null tradePreference alike, so only
            // non-null codes reach the search and NONE's null code never matches one.
            val code = item?.tradePreference ?: return NONE
            return entries.firstOrNull { it.code == code } ?: NONE
        }

        /**
         * Gives the same result as from(item).
         */
        @JvmStatic
        fun of(item: LeadsChatGroupVo?): LeadsChatGroupPreference = from(item)
    }
}
