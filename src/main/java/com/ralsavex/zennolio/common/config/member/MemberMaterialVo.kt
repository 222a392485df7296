/*
 * Groups three optional member levels and derives two strings from their avatarFrame values. Each
 * getter first calls PatchProxy with the shared static changeQuickRedirect; if that call reports
 * isSupported, its result is returned in place of the normal body.
 */
package com.ralsavex.zennolio.common.config.member

import androidx.annotation.Keep
import app.callback.DataItem
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Keep
data class MemberMaterialVo constructor(
    val memberLevel2: MemberLevelVo? = null,
    val memberLevel1: MemberLevelVo? = null,
    val memberLevel0: MemberLevelVo? = null
) : DataItem {
    /**
     * Reads memberLevel2's avatarFrame; a null level or a null frame both fall through to an empty
     * string, so callers never get null.
     */
    val goldUrl: String
        get() {
            val result = PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                12229,
                emptyArray<Class<*>>(),
                String::class.java
            )
            return if (result.isSupported) {
                result.result as String
            } else memberLevel2?.avatarFrame ?: ""
        }

    /**
     * Works like goldUrl but reads memberLevel1, so a missing level again yields an empty string.
     */
    val sliverUrl: String
        get() {
            val result = PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                12230,
                emptyArray<Class<*>>(),
                String::class.java
            )
            return if (result.isSupported) {
                result.result as String
            } else memberLevel1?.avatarFrame ?: ""
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
