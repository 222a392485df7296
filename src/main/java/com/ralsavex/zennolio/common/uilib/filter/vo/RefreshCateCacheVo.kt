/*
 * Immutable value holding one Int, refreshDate, kept from removal or renaming by code shrinking
 * through @Keep.
 */
package com.ralsavex.zennolio.common.uilib.filter.vo

import androidx.annotation.Keep

import com.meituan.robust.ChangeQuickRedirect

@Keep
data class RefreshCateCacheVo(
    val refreshDate: Int
) {
    companion object{@JvmField var changeQuickRedirect:ChangeQuickRedirect?=null}
}
