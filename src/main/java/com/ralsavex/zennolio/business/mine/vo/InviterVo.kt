/*
 * Nullable profile fields for an inviter; @Keep stops code shrinkers from removing or renaming the
 * class, so its field names survive minification.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class InviterVo(val uid: String?, val nickname: String?, val profilePhoto: String?,
                val personalDescription: String?, val memberLevel: Int?) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
