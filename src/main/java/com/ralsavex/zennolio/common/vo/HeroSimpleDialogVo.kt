/*
 * Holds the texts for a simple dialog (title, content and the left and right button labels) and a
 * jump URL, all of them nullable.
 */
package com.ralsavex.zennolio.common.vo

import androidx.annotation.Keep

@Keep
data class HeroSimpleDialogVo(
    val dialogTitle: String?,
    val dialogContent: String?,
    val dialogLeftButton: String?,
    val dialogRightButton: String?,
    val dialogJumpUrl: String?
) {
    /**
     * Lists all five fields in constructor order.
     */
    override fun toString(): String {
        return "HeroSimpleDialogVo(dialogTitle=$dialogTitle, dialogContent=$dialogContent, dialogLeftButton=$dialogLeftButton, dialogRightButton=$dialogRightButton, dialogJumpUrl=$dialogJumpUrl)"
    }
}
