/*
 * Lead label types, each keyed by the string code in value.
 */
package com.ralsavex.zennolio.business.leads.vo

/**
 * 线索标签类型
 */
enum class LeadsLabelType(val value: String) {
    DEFAULT("0"),
    INIT("1"),
    NORMAL("2"),
    BESTSELLING("3"),
}
