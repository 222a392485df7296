/*
 * Wraps one success flag, which stays null rather than false when not supplied.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep

@Keep
data class IsSuccessVo(
    val isSuccess: Boolean? = null
)
