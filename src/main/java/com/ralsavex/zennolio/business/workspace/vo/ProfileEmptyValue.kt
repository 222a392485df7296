/*
 * Data for an empty or collapsible row of the social and business sections, with mutable expand
 * and tracking flags.
 */
package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

/**
 * 社交、经营数据的空态或折叠行；actionTrace 为 true 时点击按"无列表去看看"上报
 */
@Keep
data class ProfileEmptyValue(
    val title: String? = "",
    val actionUrl: String? = "",
    var expand: Boolean? = false,
    var actionTrace: Boolean = false
) {
    fun isActionTrace(): Boolean = actionTrace
}
