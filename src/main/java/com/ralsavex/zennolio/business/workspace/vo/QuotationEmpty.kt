package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

/**
 * 分区列表为空时的提示；actionTitle 为空时不显示按钮，type 与所属标题的 type 相同
 */
@Keep
data class QuotationEmpty(
    val title: String? = "",
    val actionTitle: String? = "",
    val jumpUrl: String? = "",
    val type: Int = -1
)
