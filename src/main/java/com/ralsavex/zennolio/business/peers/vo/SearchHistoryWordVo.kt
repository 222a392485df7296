/*
 * Carries the labels and word lists for the search history and hot search sections; @Keep keeps
 * code shrinking from removing or renaming it.
 */
package com.ralsavex.zennolio.business.peers.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class SearchHistoryWordVo(
    val historySearchWordText: String,
    val historySearchWordList: List<String>,
    val hotSearchWordText: String,
    val hotSearchWordList: List<String>
){
    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
