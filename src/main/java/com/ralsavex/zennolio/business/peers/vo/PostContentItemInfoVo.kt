/*
 * Pairs a content id with an integer tab type; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.ralsavex.zennolio.business.peers.vo

import androidx.annotation.Keep

@Keep
data class PostContentItemInfoVo(
    val contentId: String,
    val tabType: Int,
)
