package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

/**
 * 订单相关动态：总数、前几条与空态文案
 */
@Keep
data class OrderEventVo(
    val eventCount: String? = "",
    val eventList: List<OrderEventItem>? = null,
    val emptyStateText: String? = ""
)
