/*
 * Pairs a response code with its RespData payload; @Keep prevents removal during shrinking.
 */
package com.ralsavex.module.rn.debugger.databean

import androidx.annotation.Keep

@Keep
data class DevelopersInfoBean(val respCode: Int, val respData: RespData)
