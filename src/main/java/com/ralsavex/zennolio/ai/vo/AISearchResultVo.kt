package com.ralsavex.zennolio.ai.vo

import androidx.annotation.Keep

/**
 * AI 搜索结果卡片：isShow 为 true 时展示，点击跳转 jumpUrl
 */
@Keep
data class AISearchResultVo(
    val isShow: Boolean? = null,
    val uid: String? = null,
    val contentType: String? = null,
    val iconUrl: String? = null,
    val iconName: String? = null,
    val special: String? = null,
    val summary: String? = null,
    val sectionTitle: String? = null,
    val sections: List<AISearchResultSectionVo?>? = null,
    val jumpUrl: String? = null
)
