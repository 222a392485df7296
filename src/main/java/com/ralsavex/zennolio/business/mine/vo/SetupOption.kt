/*
 * Describes one setup item by its name and target URL, and whether it is completed.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

@Keep
data class SetupOption(
    val completed: Boolean,
    val itemName: String,
    val targetUrl: String
)
