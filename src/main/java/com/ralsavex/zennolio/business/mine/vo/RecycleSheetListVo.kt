/*
 * Groups two nullable nested values with a required integer serialVersionUID, so either nested
 * value may be absent.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

@Keep
data class RecycleSheetListVo(
    val otherMessage: OtherMessageVo?,
    val recycleList: RecyclerVo?,
    val serialVersionUID: Int
)
