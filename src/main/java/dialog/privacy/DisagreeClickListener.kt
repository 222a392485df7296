/*
 * Handles the disagree button of the privacy policy dialog. It mirrors the agree listener but
 * sends result 1002 before closing the dialog. Click instrumentation wraps every path, including
 * the early proxy return.
 */
package dialog.privacy

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.module.privacy.zzpolicy.dialog.PrivacyPolicyDialog

internal class DisagreeClickListener(private val dialog: PrivacyPolicyDialog) :
        View.OnClickListener {
    override fun onClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        // The proxy gets a null receiver and the dialog as its first argument, matching the agree
        // listener's call shape.
        if (PatchProxy.proxy(arrayOf<Any?>(dialog, view), null, PrivacyPolicyDialog.changeQuickRedirect, true, 23081, arrayOf(PrivacyPolicyDialog::class.java, View::class.java), Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(view)
        dialog.sendResult(1002)
        dialog.closeDialog()
        NBSActionInstrumentation.onClickEventExit()

    }
}
