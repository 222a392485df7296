/*
 * Holds a name and a url as non-null strings; @Keep stops shrinkers from removing or renaming the
 * class.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class MineShareVo(
    val name: String,
    val url: String
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
