/*
 * Bundles two nullable FuncButtonConfig lists with a status text, and is usable wherever a
 * DataItem is expected.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep
import app.callback.DataItem

@Keep
data class BottomConfigVO(
    val funcButtonConfigs: List<FuncButtonConfig>? = null,
    val iconButtonConfigs: List<FuncButtonConfig>? = null,
    val statusText: String? = null
) : DataItem
