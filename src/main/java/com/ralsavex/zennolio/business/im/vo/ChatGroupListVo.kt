/*
 * Holds one page of ChatGroupVo results plus paging metadata; every field is nullable, so callers
 * must handle a missing list or counts.
 */
package com.ralsavex.zennolio.business.im.vo

import androidx.annotation.Keep

@Keep
data class ChatGroupListVo(
    val data: List<ChatGroupVo>?,
    val firstSearchTime: Long?,
    val pageNum: Int?,
    val pageSize: Int?,
    val totalCount: Int?,
    val totalPage: Int?,
    val hasNext: Boolean?,
) {

    override fun toString(): String {
        return "ChatGroupListVo(data=$data, firstSearchTime=$firstSearchTime, pageNum=$pageNum, pageSize=$pageSize, totalCount=$totalCount, totalPage=$totalPage, hasNext=$hasNext)"
    }
}
