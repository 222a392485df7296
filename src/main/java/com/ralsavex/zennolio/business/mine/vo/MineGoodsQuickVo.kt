/*
 * Pairs a title with a status, both non-null; status is text here, not an Int code as in
 * MineFilterVo.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class MineGoodsQuickVo(
    val title: String,
    val status: String
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
