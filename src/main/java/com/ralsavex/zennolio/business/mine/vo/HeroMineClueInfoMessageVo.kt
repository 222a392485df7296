/*
 * Immutable holder for a clue message: custom text, source group chats and a quickly string, all
 * nullable and defaulting to null, usable wherever a DataItem is expected.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep
import app.callback.DataItem
import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.zennolio.business.leads.vo.LeadsSourceChatGroupVo

@Keep
data class HeroMineClueInfoMessageVo(val customMessage: CharSequence? = null, val sourceGroupChats: List<LeadsSourceChatGroupVo>? = null, val quickly: String? = null) : DataItem {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
