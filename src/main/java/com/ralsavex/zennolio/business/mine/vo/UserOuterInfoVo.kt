/*
 * Immutable pair of a non-null nickname and profile photo.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

/**
 * 外部信息
 */
@Keep
data class UserOuterInfoVo(
    val nickname: String,
    val profilePhoto: String
) {
    companion object {

        /**
         * Static Robust hook shared by every instance, initially null.
         */
        @Keep
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
