/*
 * Holds one fineness id and its label as an immutable value; both fields start as null.
 */
package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class HeroFilterPreferenceFinenessVo(
    val finenessId: String? = null,
    val fineness: String? = null
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
