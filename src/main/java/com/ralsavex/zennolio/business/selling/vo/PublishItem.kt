/*
 * Describes one publish item type by its name, a describe text and a nullable list of
 * PublishItemList values.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep
import app.callback.DataItem

@Keep
data class PublishItem(
    val itemTypeName: String? = null,
    val weakBlockItemValueDescribe: String? = null,
    val itemValueList: List<PublishItemList>? = null
) : DataItem
