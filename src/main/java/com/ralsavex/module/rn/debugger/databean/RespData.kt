/*
 * Carries four nullable strings of a response payload, kept from shrinking.
 */
package com.ralsavex.module.rn.debugger.databean

import androidx.annotation.Keep

@Keep
data class RespData(val bussinessLine: String?, val hasResult: String?, val qa: String?, val rd: String?)
