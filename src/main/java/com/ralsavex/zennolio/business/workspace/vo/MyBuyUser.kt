/*
 * Data holder for an order list, with fallback text and a jump target; every field is nullable
 * with a blank default.
 */
package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

@Keep
data class MyBuyUser(
    val detail: String? = "", //当未开启时的去开启文案
    val emptyStateText: String? = "", //当没有数据时的空态文案
    val emptyBtnText: String? = "", //当没有数据时的跳转按钮-文案
    val emptyJumpUrl: String? = "", //当没有数据时的跳转按钮-跳转
    val orderList: List<OrderItem>? = listOf() //下单类型
)
