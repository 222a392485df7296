/*
 * Holds one page of EvaluateListVo items together with its paging counts.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class EvaluateVo (
    val data: List<EvaluateListVo>,
    val pageNum: Int,
    val pageSize: Int,
    val totalCount: Int,
    val totalPage: Int
)
