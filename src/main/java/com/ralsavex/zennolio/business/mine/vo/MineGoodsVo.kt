/*
 * One page of MineGoodsItemVo results with paging fields; all are nullable, so a missing data list
 * or hasNext arrives as null, not empty or false.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class MineGoodsVo(
    val data: List<MineGoodsItemVo>?,
    val pageNum: Int?,
    val pageSize: Int?,
    val totalCount: Int?,
    val totalPage: Int?,
    val hasNext: Boolean?
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
