/*
 * Refuse-button click handler for the privacy policy dialog. It matches the agree listener except
 * that it passes 1002 to showAfterDelay before closing the dialog.
 */
package app.privacy.dialog.listener

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.privacy.dialog.PrivacyPolicyDialog

/**
 *
 * Description :不同意
 */
class PrivacyRefuseClickListener(private val dialog: PrivacyPolicyDialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Every exit path calls onClickEventExit, so this enter stays paired with exactly one
        // exit.
        NBSActionInstrumentation.onClickEventEnter(v)
        // The call is flagged as static with a null target, so PatchProxy checks
        // PrivacyPolicyDialog's redirect rather than one on this listener.
        if (PatchProxy.proxy(
                arrayOf<Any>(dialog, v),
                null,
                PrivacyPolicyDialog.changeQuickRedirect,
                true,
                17261,
                arrayOf(
                    PrivacyPolicyDialog::class.java, View::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(v)
        dialog.showAfterDelay(1002)
        dialog.closeDialog()
        NBSActionInstrumentation.onClickEventExit()
    }
}
