/*
 * Clue label style types, keyed by the label's type string.
 */
package com.ralsavex.zennolio.common.adapter

/**
 * 线索标签的样式类型，value 即 ClueLabelVo.type
 */
enum class ClueLabelType(val value: String) {
    DEFAULT("0"),
    INIT("1"),
    NORMAL("2"),
    BESTSELLING("3")
}
