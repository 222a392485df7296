/*
 * Handles the outcome of a check that decides whether the quick-access dialog should open. Each
 * callback first lets PatchProxy take over the call. If it does not, every outcome re-enables the
 * triggering view and makes it clickable again, when a view is present. Only a success carrying
 * true with a non-null view also calls showQuickAccessDialog on the fragment. A null view
 * therefore means no dialog even when the result is true.
 */
package com.ralsavex.zennolio.business.clue.fragment

import android.view.View
import i.d0.e.l.callback.ResultCallback
import app.util2.ViewPaddingHelper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class QuickAccessCheckCallback(
    val view: View?,
    val fragment: HeroClueQuickAccessFragment
) : ResultCallback<Boolean> {

    /**
     * An error only restores the view. It opens no dialog and does nothing with the throwable.
     */
    override fun onError(throwable: Throwable?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(throwable),
                this,
                changeQuickRedirect,
                false,
                3487,
                arrayOf<Class<*>>(Throwable::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        view?.let { with(ViewPaddingHelper) { it.setEnabledAndClickable(true) } }
    }

    /**
     * A failure is handled like an error. The code and message are ignored apart from the patch
     * check.
     */
    override fun onFail(respCode: Int?, errMsg: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(respCode, errMsg),
                this,
                changeQuickRedirect,
                false,
                3486,
                arrayOf<Class<*>>(
                    java.lang.Integer::class.java,
                    String::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        view?.let { with(ViewPaddingHelper) { it.setEnabledAndClickable(true) } }
    }

    override fun onSuccess(result: Boolean?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(result),
                this,
                changeQuickRedirect,
                false,
                3488,
                arrayOf<Class<*>>(Any::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // After the generic Object check, a second patch check runs on the Boolean-typed
        // signature.
        val resultAccessInfoVo = result
        if (PatchProxy.proxy(
                arrayOf<Any?>(resultAccessInfoVo),
                this,
                changeQuickRedirect,
                false,
                3485,
                arrayOf<Class<*>>(java.lang.Boolean::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        /*存在view且resultAccessInfoVo为true时拉起quickAccess弹窗*/
        view?.let {
            // Re-enabling happens first and regardless of the result, so the view is usable again
            // whether or not the dialog opens.
            with(ViewPaddingHelper) { it.setEnabledAndClickable(true) }
            // A null result counts as false, because the comparison is with true.
            if (resultAccessInfoVo == true) {
                fragment.showQuickAccessDialog()
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
