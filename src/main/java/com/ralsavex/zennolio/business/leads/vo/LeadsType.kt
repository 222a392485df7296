package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.StringRes
import com.ralsavex.zennolio.R

/**
 * 线索类型, value 为 clueType: 1 求购, 2 出售
 */
enum class LeadsType(val value: String, @StringRes val commodityPricePrefixResId: Int) {
    BUY("1", R.string.message_custom_clue_commodity_price_prefix_buy),
    SELL("2", R.string.message_custom_clue_commodity_price_prefix_sell),
    ;

    companion object {
        /**
         * Unknown or null values count as BUY.
         */
        fun fromValue(value: String?): LeadsType = entries.firstOrNull { it.value == value } ?: BUY

        fun fromVo(vo: LeadsVo?): LeadsType = vo?.type ?: BUY
    }
}
