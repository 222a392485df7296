package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

/**
 * 发布页可关联的回收报价单, 分页返回
 */
@Keep
data class RecycleSheetListVo(
    val data: List<PublishQuotationListVo>? = null,
)
