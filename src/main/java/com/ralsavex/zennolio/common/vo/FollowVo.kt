/*
 * Holds a follow result: a relation code with its description and a success flag, kept from
 * removal or renaming by shrinkers through @Keep.
 */
package com.ralsavex.zennolio.common.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

/**
 * 关注
 */
@Keep
data class FollowVo(
    val attentionRelationCode: Int,
    val attentionRelationDesc: String,
    val result: Boolean,
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
