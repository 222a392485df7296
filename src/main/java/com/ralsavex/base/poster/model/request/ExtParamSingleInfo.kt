/*
 * Wraps one nullable infoId; @Keep stops code shrinkers from renaming or removing the class.
 */
package com.ralsavex.base.poster.model.request

import androidx.annotation.Keep

@Keep
data class ExtParamSingleInfo(
    val infoId: String?
)
