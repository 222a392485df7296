/*
 * One chat group filter choice: a nullable status code with its display title.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class MineChatGroupFilterVo(val status: Int?, val title: String?) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Intended status values; nothing in this class checks status against them.
         */
        const val TYPE_OWNER: Int = 1
        const val TYPE_JOINED: Int = 2
    }
}
