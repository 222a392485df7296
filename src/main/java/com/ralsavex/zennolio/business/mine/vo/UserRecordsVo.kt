/*
 * Plain holder for one user record; every field except type may be null.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

/**
 * Keeps code shrinking from renaming or removing this class and its fields.
 */
@Keep
data class UserRecordsVo(
    val photoList: List<String>?,
    val strValue: String?,
    val content: String?,
    val type: Int,
    val targetUrl: String?,
    val sceneCode: String?,
    val canClick: Boolean?,
    val tips: String?,
)
