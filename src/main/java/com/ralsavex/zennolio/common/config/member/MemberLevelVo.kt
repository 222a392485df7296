/*
 * Holds two optional image strings, identityPic and avatarFrame, for one member level as a
 * DataItem; both default to null.
 */
package com.ralsavex.zennolio.common.config.member

import androidx.annotation.Keep
import app.callback.DataItem
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class MemberLevelVo constructor(
    val identityPic: String? = null,
    val avatarFrame: String? = null
) : DataItem {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
