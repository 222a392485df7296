/*
 * Groups a title, a link and a deal count with a list of HeroClueRecordInfoVo records; the count
 * is a separate value, not derived from the list size.
 */
package com.ralsavex.zennolio.business.clue.bean

import androidx.annotation.Keep
import app.callback.DataItem
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class HeroClueRecordVo(
    /** 第一行左侧标题  */
    var firstLineLeftTitle: String? = null,
    /** 第一行右侧跳转链接 */
    val firstLineRightUrl: String? = null,
    /** 成交数量  */
    val realDealCount: Int? = null,
    /** 成交记录列表  */
    val realDealList: List<HeroClueRecordInfoVo>? = null
) : DataItem {
    /**
     * Shared static field, null until something assigns it.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
