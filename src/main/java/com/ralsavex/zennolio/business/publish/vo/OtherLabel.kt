package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

/**
 * 求购反馈中的其他标签: 参数 key 与选中的 id
 */
@Keep
data class OtherLabel(
    val idParamKey: String? = null,
    val selectedId: String? = null
)
