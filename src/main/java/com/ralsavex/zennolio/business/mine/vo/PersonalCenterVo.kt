/*
 * Describes one page of MinePersonalCenterVo items with its paging counters; the item list may be
 * null rather than empty.
 */
package com.ralsavex.zennolio.business.mine.vo

import com.meituan.robust.ChangeQuickRedirect

data class PersonalCenterVo(
    val pageNum: Int,
    val pageSize: Int,
    val totalCount: Int,
    val totalPage: Int,
    val data: List<MinePersonalCenterVo>?
){
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
