/*
 * Pairs a reliableType with a target uid, both non-null strings.
 */
package com.ralsavex.zennolio.business.peers.vo

import androidx.annotation.Keep

@Keep
data class KaoPuDataVo(val reliableType: String, val toUid: String)
