package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

/**
 * 报价选中vo
 */
@Keep
data class QuotationSelectedVo(
    var id: Long? = null,
    var name: String = "",
)
