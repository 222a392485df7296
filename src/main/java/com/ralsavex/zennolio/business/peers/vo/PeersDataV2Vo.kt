/*
 * Wraps a PeersDataVo list, empty by default, with a mutable firstSearchTime starting at zero.
 */
package com.ralsavex.zennolio.business.peers.vo

import androidx.annotation.Keep

@Keep
data class PeersDataV2Vo(
    val list: List<PeersDataVo> = emptyList(),
    var firstSearchTime: Long = 0L
)
