/*
 * Holds a jump URL and toast text; both are nullable and default to empty.
 */
package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

@Keep
data class CountDownJumpVo(
        var jumpUrl: String? = "",
        var toast: String? = ""
)
