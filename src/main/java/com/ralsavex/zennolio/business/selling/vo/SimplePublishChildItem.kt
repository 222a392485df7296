/*
 * Immutable DataItem holding two nullable strings; every field defaults to null.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep
import app.callback.DataItem

@Keep
data class SimplePublishChildItem(
  val itemValueName: String? = null,
  val normal: String? = null
) : DataItem
