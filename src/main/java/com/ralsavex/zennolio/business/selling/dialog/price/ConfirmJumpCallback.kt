/*
 * Handles the button result of a popup tied to PriceSellingDialogFragment. When the result code is
 * 1002, it routes to the confirm-button URL in the quote page's alert. Navigation starts from the
 * dialog fragment's parent fragment rather than from the dialog itself. Every other code is
 * ignored.
 */
package com.ralsavex.zennolio.business.selling.dialog.price

import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import app.router2.RouteDispatcher
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.selling.vo.QuoteRecoveryPageVo

class ConfirmJumpCallback : DialogCallback<Any?> {
    /**
     * This holds the page data the popup belongs to; only alert.confirmBtnJumpUrl is read from it.
     */
    private val vo: QuoteRecoveryPageVo
    private val fragment: PriceSellingDialogFragment

    constructor(vo: QuoteRecoveryPageVo, fragment: PriceSellingDialogFragment) {
        this.vo = vo
        this.fragment = fragment
    }

    override fun onResult(dialogCallBackEntity: PopupInfo) {
        if (PatchProxy.proxy(
                        arrayOf(
                                dialogCallBackEntity
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        11087,
                        arrayOf(
                                PopupInfo::class.java
                        ),
                        Void.TYPE
                ).isSupported
        ) {
            return
        }
        val code = dialogCallBackEntity.code
        if (code == 1002) {
            // If vo.alert is null, a null URL is what gets passed to buildBusFromString.
            RouteDispatcher.buildBusFromString(vo.alert?.confirmBtnJumpUrl).navigate(fragment.parentFragment)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
