/*
 * Resolves whether a clue is a buy or sell offer, and which string and drawable resources render
 * its label, background and price prefix; both lookups fall back to BUY.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.custom

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.tencent.qcloud.tuikit.tuichat.R

/**
 * 求购/出售
 */
enum class ClueType constructor(
    val value: String,
    @StringRes val typeNameResId: Int,
    @DrawableRes val typeBgResId: Int,
    @StringRes val commodityPricePrefixResId: Int,
) {
    BUY("1", R.string.message_custom_clue_type_name_buy, R.drawable.bg_clue_type_buy, R.string.message_custom_clue_commodity_price_prefix_buy),
    SELL("2", R.string.message_custom_clue_type_name_sell, R.drawable.bg_clue_type_sell, R.string.message_custom_clue_commodity_price_prefix_sell),
    ;

    companion object {
        val DEFAULT = BUY
        /**
         * Reads the type already resolved on the bean, so a null bean or a null type on it yields
         * BUY.
         */
        fun getInstance(data: ClueBean?): ClueType {
            return data?.type ?: DEFAULT
        }

        fun getInstance(value: String?): ClueType {
            // Compares codes exactly, so "2" gives SELL, while " 2", "" or null give BUY.
            val type = entries.firstOrNull { value == it.value }
            return type ?: DEFAULT
        }
    }
}
