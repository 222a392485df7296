/*
 * Holds nullable toast, jump URL and dialog texts for a boot action, with bootType meant to hold
 * one of the companion codes.
 */
package com.ralsavex.zennolio.crash.vo

import androidx.annotation.Keep

@Keep
data class CrashInterceptBootVo(
    val bootType: Int?,
    val toastMsg: String?,
    val jumpUrl: String?,
    val dialogTitle: String?,
    val dialogContent: String?,
    val dialogLeftButton: String?,
    val dialogRightButton: String?,
    val dialogRightButtonJumpUrl: String?
) {
    companion object {
        const val TYPE_TOAST = 1
        const val TYPE_ROUTER = 2
        /**
         * Code 3 names toast and router together, apart from codes 1 and 2.
         */
        const val TYPE_TOAST_ROUTER = 3
        const val TYPE_DIALOG = 4
    }
}
