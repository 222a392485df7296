/*
 * Renders a value as report text through toString, writing null as "null".
 */
package com.ralsavex.zennolio.common.util

/**
 * 上报参数的文本形式：null 记为 "null"，异常记为类名与信息
 */
object ValueFormatter {
    fun format(value: Any?): String = value?.toString() ?: "null"
}
