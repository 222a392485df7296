/*
 * Holds an alert's content text and two button labels, plus the confirm button's jump URL, all
 * nullable.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep

@Keep
data class AlertVO(
        val cancelBtnText: String? = null,
        val confirmBtnJumpUrl: String? = null,
        val confirmBtnText: String? = null,
        val content: String? = null
)
