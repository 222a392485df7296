package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

/**
 * Description: 鉴定方-报价明细
 */
@Keep
data class InspectQuotationItem(
    val detail: String? = "", //当未开启时的去开启文案
    val emptyStateText: String? = "", //当没有数据时的空态文案
    val emptyBtnText: String? = "", //当没有数据时的跳转按钮-文案
    val emptyJumpUrl: String? = "", //当没有数据时的跳转按钮-跳转
    val quotationList: List<Quotation>? = listOf()//列表
)
