/*
 * Wraps one dialog payload of type T with its id, priority and kind; isShown is the only mutable
 * field.
 */
package com.ralsavex.zennolio.common.vo

/**
 * 首页弹窗队列中的一项：priority 大的先弹，弹过后 isShown 置为 true
 */
data class HeroDialogDataVo<T>(
    val id: String?,
    val priority: Int,
    val dialogData: T,
    val type: HeroDialogType,
    var isShown: Boolean = false
) {
    enum class HeroDialogType {
        UPDATE,
        PROMOTION,
        GLORY
    }
}
