/*
 * Names an item and holds its selected SimplePublishChildItem values; both default to null.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep
import app.callback.DataItem

@Keep
data class SimplePublishItem(
  val itemName: String? = null,
  val selectedValueList: List<SimplePublishChildItem>? = null
) : DataItem
