/*
 * Pairs a homemaker uid with its integer label ids; neither field may be null.
 */
package com.ralsavex.zennolio.business.peers.vo

import androidx.annotation.Keep

@Keep
data class AuthDataVo(
    val homemakerUid: String,
    val labelIds: List<Int>
)
