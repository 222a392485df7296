/*
 * Pairs an info string with its description, both nullable and null by default.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep

@Keep
data class PayInfo(val info: String?=null,val infoDesc: String?=null)
