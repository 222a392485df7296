/*
 * Carries one category entry as a DataItem, with every field nullable, including parent and
 * category ids, level, name, label and a sort flag.
 */
package com.ralsavex.zennolio.business.findpeer.vo

import androidx.annotation.Keep
import app.callback.DataItem

@Keep
data class MainPriceInfoVo(
    val parentId: String?,
    val categoryId: String?,
    val icon: String?,
    val categoryLevel: String?,
    val categoryName: String?,
    val categoryLabel: String?,
    val sortOrder: Boolean?,
) : DataItem
