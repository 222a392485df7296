/*
 * Closes a quick-access dialog when a result arrives or when the work finishes. Each method first
 * asks PatchProxy whether a hot patch takes over the call, and returns early if so. Otherwise
 * accept closes the dialog only for a non-null result, while onFinish always closes it. Both use
 * dismissAllowingStateLoss, so the dismissal goes ahead even after the host's state has been
 * saved.
 */
package com.ralsavex.zennolio.business.clue.fragment

import app.callback.FinishableCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.clue.bean.HeroClueQuickAccessInfoVo
import com.ralsavex.zennolio.business.clue.dialog.HeroClueQuickAccessDialogFragment

class DismissCallback(
    val dialog: HeroClueQuickAccessDialogFragment
) : FinishableCallback<HeroClueQuickAccessInfoVo> {
    /**
     * The first check covers the generic Object signature and the second covers the typed one. If
     * either is patched, the dismissal is skipped.
     */
    override fun accept(result: HeroClueQuickAccessInfoVo?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(result),
                this,
                changeQuickRedirect,
                false,
                3506,
                arrayOf<Class<*>>(Any::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val accessInfoVo = result
        if (PatchProxy.proxy(
                arrayOf<Any?>(accessInfoVo),
                this,
                changeQuickRedirect,
                false,
                3504,
                arrayOf<Class<*>>(HeroClueQuickAccessInfoVo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A null result leaves the dialog open, although a later onFinish still closes it.
        accessInfoVo?.let {
            dialog.dismissAllowingStateLoss()
        }
    }

    override fun onFinish() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                3505,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        dialog.dismissAllowingStateLoss()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
