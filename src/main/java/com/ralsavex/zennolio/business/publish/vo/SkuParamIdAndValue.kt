package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

/**
 * 求购反馈中的 sku 参数: 参数类型 id 与选中的 id
 */
@Keep
data class SkuParamIdAndValue(
    val typeId: String? = null,
    val selectedId: String? = null
)
