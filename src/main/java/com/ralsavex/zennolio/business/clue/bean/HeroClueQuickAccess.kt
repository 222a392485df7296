/*
 * Maps a quick-access card's type string to a clue category with its display name and right-side
 * background. from does the lookup: "1" gives BUY and "2" gives SELL.
 */
package com.ralsavex.zennolio.business.clue.bean

import androidx.annotation.DrawableRes
import com.ralsavex.zennolio.R

/**
 * 快捷入口的线索分类：由快捷入口数据的 type 得出分类值、埋点用的分类名和右侧背景
 */
enum class HeroClueQuickAccess(
    val value: String,
    val typeName: String,
    @DrawableRes val bgRightResId: Int?
) {
    /** 收货线索 */
    BUY("1", "收货", R.drawable.bg_clue_type_buy),

    /** 卖货线索 */
    SELL("2", "卖货", R.drawable.bg_clue_type_sell),

    /** 未知分类：不换背景 */
    UNKNOWN("", "", null);

    companion object {
        /**
         * 按 type 找分类；没有数据或 type 不认识时为 [UNKNOWN]
         */
        @JvmStatic
        fun from(data: HeroClueQuickAccessInfoVo?): HeroClueQuickAccess {
            // A null card or a null type returns UNKNOWN at once.
            val type = data?.type ?: return UNKNOWN
            // Any other string, for example "3", also falls back to UNKNOWN.
            return entries.firstOrNull { it.value == type } ?: UNKNOWN
        }
    }
}
