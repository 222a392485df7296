/*
 * Holds an install time and a list, both nullable strings with no parsing or checks.
 */
package com.ralsavex.module.privacy.information

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

@Keep
class ZZAppListVo {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var installTime: String? = null

    var list: String? = null
}
