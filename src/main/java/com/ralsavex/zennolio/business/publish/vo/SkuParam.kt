package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

/**
 * 发布/筛选用的 sku 参数: 参数项 id 与选中的参数值 id
 */
@Keep
data class SkuParam(
    val typeId: String?,
    val selectedId: String?,
)
