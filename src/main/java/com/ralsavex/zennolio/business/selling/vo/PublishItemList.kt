/*
 * Holds optional detail and value descriptions plus an image list, exposed as a DataItem.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep
import app.callback.DataItem

@Keep
data class PublishItemList(
    val showDetailItemDescribe: String? = null,
    val weakBlockItemValueDescribe: String? = null,
    val defectiveImageList: List<String>? = null,
) : DataItem
