/*
 * Holds two nullable string flags; @Keep stops code shrinkers from renaming or removing it.
 */
package com.ralsavex.zennolio.business.im.vo

import androidx.annotation.Keep

@Keep
data class C2CChatInfoVo(
    val isBlack: String?,
    val isNotRemind: String?,
) {

    override fun toString(): String {
        return "C2CChatInfoVo(isBlack=$isBlack, isNotRemind=$isNotRemind)"
    }
}
