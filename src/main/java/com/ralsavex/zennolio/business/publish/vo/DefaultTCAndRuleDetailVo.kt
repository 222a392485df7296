/*
 * Holds three string lists that default to empty, plus a nullable separator that also defaults to
 * empty.
 */
package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

@Keep
data class DefaultTCAndRuleDetailVo(
        var cateBrandModel: List<String> = listOf(),
        var sku: List<String> = listOf(),
        var otherLabel: List<String> = listOf(),
        var separator: String? = "",//选的规格值对应的之间的分隔符
)
