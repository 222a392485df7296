/*
 * Bottom function button types, each carrying the server's type string.
 */
package com.ralsavex.zennolio.business.selling.vo

/**
 * 底部功能按钮类型
 */
enum class SellingBtnRightType(val type: String) {
    CONFIRM("confirm"),
    QUOTE_SUCCESS("quoteSuccess"),
}
