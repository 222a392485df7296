/*
 * Wraps a call to the activity's onShowRationaleDialogResult as a no-argument callback, so the
 * forbidden permissions and the follow-up block can be handed on and run later. invoke forwards to
 * dispatchResult.
 */
package com.ralsavex.module.privacy.permission.resulthandler

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.privacy.permission.PermissionDetail

internal class ShowRationaleDialogResultAction(
    private val activity: ResultHandlerActivity,
    private val forbiddenSystemPermissions: Array<PermissionDetail>,
    private val nextBlock: () -> Unit
) : () -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23024, arrayOf(), Any::class.java).isSupported) {
            return
        }
        dispatchResult()
    }

    fun dispatchResult() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23023, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        // The class only keeps references, and the activity decides what the rationale result does
        // with nextBlock.
        activity.onShowRationaleDialogResult(forbiddenSystemPermissions, nextBlock)
    }

}
