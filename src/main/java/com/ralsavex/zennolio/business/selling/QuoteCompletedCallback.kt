/*
 * Reacts to a finished quote by posting a chat message when the clue has a chat group, then
 * refreshing the fragment.
 */
package com.ralsavex.zennolio.business.selling

import app.selling.filter.ActionCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueDetailVo

class QuoteCompletedCallback(private val vo: SellingGoodsClueDetailVo,private val fragment: SellingDetailFragment) : ActionCallback {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAction() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10937, arrayOf(), Void.TYPE).isSupported) return
        // Without a chatGroupId the message is skipped, but the refresh below still runs.
        if (vo.chatGroupId != null) {
            fragment.sendMsg("已完成报价")
        }
        fragment.refresh()
    }
}
