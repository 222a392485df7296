/*
 * Content entry with title, text and image URL, plus a nullable list of HighlightTextsInContentVo
 * color-and-text pairs.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class ItemVo(val content: String?, val imageUrl: String?, val title: String?, val highlightTextsInContent: List<HighlightTextsInContentVo>?) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
