/*
 * Pairs a parameter id with a mutable list of value ids.
 */
package com.ralsavex.zennolio.business.peers.vo

import androidx.annotation.Keep

@Keep
data class PeersSkuInfoVo(
    val paramId: String,
    val valueId: MutableList<String> = mutableListOf()
) {
    /**
     * Prints only the field values, without the class name.
     */
    override fun toString(): String = "(paramId='$paramId', valueId=$valueId)"
}
