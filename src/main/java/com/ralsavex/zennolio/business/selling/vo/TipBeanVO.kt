/*
 * DataItem holding a nullable top tip and its jump URL.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep
import app.callback.DataItem

@Keep
data class TipBeanVO(
  val topTip: String? = null,
  val topTipJumpUrl: String? = null
) : DataItem
