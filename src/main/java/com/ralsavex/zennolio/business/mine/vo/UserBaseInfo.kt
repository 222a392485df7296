/*
 * Immutable, non-null profile record; sex is kept both as a numeric code and as a display name.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

/**
 * 基础信息
 */
@Keep
data class UserBaseInfo(
    val nickname: String,
    val companyPosition: String,
    val profilePhoto: String,
    val sexCode: Int,
    val sexName: String

) {
    companion object {

        /**
         * Mutable static hook of the Robust library, null until something assigns it.
         */
        @Keep
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
