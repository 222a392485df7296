/*
 * Wraps an optional list of filter items, which stays null when none is given.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

@Keep
data class MineFilterListVo(
        val filterItems: List<MineFilterVo>? = null
)
