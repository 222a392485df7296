/*
 * Top-level patch configuration. patchList may be null when absent.
 */
package com.ralsavex.zennolio.hotfix.vo

import androidx.annotation.Keep

@Keep
data class HotfixConfigVo(
    val patchList: List<HotfixPatchConfigVo>?
) {
    override fun toString(): String = "HotfixConfigVo(patchList=$patchList)"
}
