/*
 * Turns the dialog's clicks into replies on the web request it was built with. An item click sends
 * code 1 with the item's position as "index" and its data, and a cancel click sends code 2.
 */
package com.ralsavex.uilib.moredialog.ability

import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import com.ralsavex.uilib.moredialog.MoreDialogFragment
import com.ralsavex.uilib.moredialog.MoreDialogItemVo
import webcontainer.ability.PlainLegacyAbility

/**
 * Reports item clicks and cancel clicks of the dialog back to the web caller.
 */
class MoreDialogAbilityItemClickListener(private val req: PlainLegacyAbility<out InvokeParam>) :
    MoreDialogFragment.OnMoreDialogItemClickListener {
    override fun onMoreDialogItemClick(itemKey: String?, position: Int, data: MoreDialogItemVo): Boolean {
        // itemKey is not sent back; only position and data are.
        req.completeWithVarargs(
            1,
            "点击item",
            "index", position,
            "data", data
        )
        return false
    }

    override fun onCancelClick(key: String?): Boolean {
        req.completeWithMessage(2, "点击取消")
        return false
    }
}
