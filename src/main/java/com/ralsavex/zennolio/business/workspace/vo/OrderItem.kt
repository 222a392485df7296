/*
 * Holds one listed user's display fields and link, plus mutable online, last-item, position and
 * click-type state that can change after creation.
 */
package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

/**
 * Every field except clickType is nullable with a default; index starts at -1.
 */
@Keep
data class OrderItem(
    val btnText: String? = "",
    val avatarFrame: String? = "",
    val nickName: String? = "",
    val profilePhoto: String? = "",
    val statisticInfo: String? = "",
    val jumpUrl: String? = "",
    val uid: String? = "",
    var isIMOnline: Boolean? = false,
    var isLast: Boolean? = false,
    var index: Int? = -1,
    var clickType: Pair<Int, String> = Pair(0, "")
)
