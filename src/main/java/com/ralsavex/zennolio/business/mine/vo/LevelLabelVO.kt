/*
 * Immutable value holder for one label entry; none of its nine constructor fields has a default,
 * so every value must be supplied.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

@Keep
data class LevelLabelVO(
    val hasChilds: Boolean,
    val isLast: Boolean,
    val labelCode: String,
    val labelId: Int,
    val labelLevel: Int,
    val labelName: String,
    val labelValue: Int,
    val parentLabelCode: String,
    val showOrder: Int
)
