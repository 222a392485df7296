/*
 * Quote status values, matched against the clue detail's status string.
 */
package com.ralsavex.zennolio.business.selling.vo

/**
 * 报价状态
 */
enum class SellingStatusType(val type: String) {
    SELLING("1"),
    COLLECTING("2"),
}
