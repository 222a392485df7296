package com.ralsavex.zennolio.business.search.vo

import androidx.annotation.Keep

/**
 * 搜索联想结果
 */
@Keep
data class CommonSearchSuggestionVo(
    // 拆词
    val splitWords: List<String>? = null,
    val data: List<String>? = null
)
