/*
 * Pairs a text with a color string; both are nullable, so readers must handle missing values.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class HighlightTextsInContentVo(val color: String?, val text: String?) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
