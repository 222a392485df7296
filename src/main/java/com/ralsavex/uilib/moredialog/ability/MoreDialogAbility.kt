/*
 * Lets web pages open the more dialog in the host fragment, either from full dialog data or from a
 * page id with optional extend and custom strings. Both web methods reply -1 when the host
 * fragment is missing or detached. Otherwise they build a MoreDialogFragment and pass it to
 * showAbilityDialog, which shows it, attaches a click listener holding the same request, and
 * replies 0. Later clicks reply again on that request.
 */
package com.ralsavex.uilib.moredialog.ability

import androidx.fragment.app.FragmentManager
import androidx.annotation.Keep
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import com.ralsavex.uilib.moredialog.MoreDialogFragment
import com.ralsavex.uilib.moredialog.MoreDialogVo
import webcontainer.ability.PlainLegacyAbility
import webcontainer.ability.WebContainerBridge

/**
 * 展示更多弹窗
 */
@AbilityGroupForWeb
class MoreDialogAbility : WebContainerBridge() {
    /**
     * moreDialogData is required, while zpmPageId may be null and goes to newInstance as it is.
     */
    @Keep
    class MoreDialogParam(
        @field:AbilityRequiredFiled val moreDialogData: MoreDialogVo,
        val zpmPageId: String?
    ) : InvokeParam()

    /**
     * Only pageId is required; extend and custom may be null.
     */
    @Keep
    class MoreDialogParamV2(
        @field:AbilityRequiredFiled
        val pageId: String,
        val extend: String?,
        val custom: String?
    ) : InvokeParam()

    /**
     * 仅仅负责下面2个方法展示的弹窗
     */
    private fun showAbilityDialog(
        dialog: MoreDialogFragment,
        fragmentManager: FragmentManager,
        ability: PlainLegacyAbility<out InvokeParam>
    ) {
        dialog.showSafe(fragmentManager, "WebViewMoreDialogFragment")
        /**
         * The listener keeps the request, so item and cancel clicks can reply on it after the
         * code-0 reply below.
         */
        dialog.onMoreDialogItemClickListener = (
            MoreDialogAbilityItemClickListener(
                ability
            )
        )
        /**
         * Code 0 means the dialog was shown; the listener later uses 1 and 2.
         */
        ability.completeWithMessage(0, "展示成功")
    }

    @AbilityMethodForWeb(param = MoreDialogParam::class)
    fun showMoreDialog(req: PlainLegacyAbility<MoreDialogParam>) {
        val hostFragment = getHostFragment()
        // A missing or detached host ends the call with -1, and no dialog is built.
        if (hostFragment == null || hostFragment.isDetached) {
            req.completeWithMessage(-1, "宿主Fragment为空")
            return
        }
        val params = req.data
        val dialog = MoreDialogFragment.newInstance(params.moreDialogData, params.zpmPageId)
        // The dialog goes into the host's child fragment manager, so the host fragment manages it.
        showAbilityDialog(dialog, hostFragment.childFragmentManager, req)
    }

    @AbilityMethodForWeb(param = MoreDialogParamV2::class)
    fun showMoreDialogV2(req: PlainLegacyAbility<MoreDialogParamV2>) {
        val hostFragment = getHostFragment()
        // Same host check as in showMoreDialog.
        if (hostFragment == null || hostFragment.isDetached) {
            req.completeWithMessage(-1, "宿主Fragment为空")
            return
        }
        val params = req.data
        val dialog = MoreDialogFragment.newInstanceWithPageId(params.pageId, params.extend, params.custom)
        showAbilityDialog(dialog, hostFragment.childFragmentManager, req)
    }
}
