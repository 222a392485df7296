/*
 * Holds the settings for one heat query in mutable fields and flattens them into a
 * string-to-string map of request parameters.
 */
package com.ralsavex.zpm.zpmheat.bean

import androidx.annotation.Keep

@Keep
data class HeatConfigInfo(
    var pageId: String,
    var startDate: String,
    var endDate: String,
    var type: String,
    var isClick: Boolean = true,
    var positionList: List<Int>? = null,
    var minVersion: String? = null,
    var maxVersion: String? = null,
) {
    // isClick and positionList are not part of the request parameters
    fun toMap(): Map<String, String> {
        // Null version bounds become empty strings, so all six keys are always present; for
        // example, minVersion = null yields "minVersion" to "".
        return mapOf(
            "pageId" to pageId,
            "startDate" to startDate,
            "endDate" to endDate,
            "type" to type,
            "minVersion" to (minVersion ?: ""),
            "maxVersion" to (maxVersion ?: ""),
        )
    }
}
