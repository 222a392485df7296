/*
 * Holds one visitor entry's display strings and online flag, plus mutable position and click info;
 * every property has a default, so it can be built with no arguments.
 */
package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class VisitMyVo(
    val btnText: String? = "",
    val quotationBackdropUrl: String? = "",
    val quotationTitle: String? = "",
    val jumpUrl: String? = "",
    val nickName: String? = "",
    val uid: String? = "",
    val avatarFrame: String? = "",
    val profilePhoto: String? = "",
    val statisticInfo: String? = "",
    var isIMOnline: Boolean? = false,
    var index: Int = -1,//位置
    var clickType: Pair<Int, String> = Pair(0, "")
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
