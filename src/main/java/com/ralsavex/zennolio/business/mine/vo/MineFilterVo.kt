/*
 * Nullable status, title and count for one filter entry.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class MineFilterVo(
    val status: Int?, val title: String?, val num: Int?
) {
    companion object {
        /**
         * The clue codes run 0 to 5, while TYPE_OWNER and TYPE_JOINED reuse 1 and 2, so a number
         * alone doesn't show which set it comes from.
         */
        const val TYPE_CLUE_ALL = 0
        const val TYPE_CLUE_WAITING = 1
        const val TYPE_CLUE_UNSURE = 2
        const val TYPE_CLUE_MATCHED = 3
        const val TYPE_CLUE_REFUND = 4
        const val TYPE_CLUE_PRE = 5
        const val TYPE_OWNER = 1
        const val TYPE_JOINED = 2


        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
