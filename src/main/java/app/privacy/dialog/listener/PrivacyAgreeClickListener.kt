/*
 * Agree-button click handler for a privacy policy dialog: unless a PatchProxy patch takes over, it
 * records the click, calls showAfterDelay(1001) and then closes the dialog.
 */
package app.privacy.dialog.listener

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.privacy.dialog.PrivacyPolicyDialog

/**
 *
 * Description :同意
 */
class PrivacyAgreeClickListener(private val dialog: PrivacyPolicyDialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        // A true isSupported means a patch has run in place of this body, so the method returns
        // early but still closes the instrumentation event.
        if (PatchProxy.proxy(
                arrayOf<Any>(dialog, v),
                null,
                PrivacyPolicyDialog.changeQuickRedirect,
                true,
                17260,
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

        // This runs before closeDialog, and the refuse listener passes 1002 here instead.
        dialog.showAfterDelay(1001)
        dialog.closeDialog()
        NBSActionInstrumentation.onClickEventExit()
    }
}
