/*
 * Plain holder for a button's text, type and jump URL, each defaulting to null.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep

@Keep
data class Button(
    val btnJumpUrl: String? = null,
    val btnText: String? = null,
    val btnType: String? = null
)
