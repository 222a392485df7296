/*
 * Handles the close button: records click area 2 named 关闭, closes the dialog and reports result
 * 1000 through sendResult. When PatchProxy reports the call as supported, all of that is skipped,
 * but onClickEventExit still runs on either branch to pair with the enter call.
 */
package app.glory.dialog

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick

/**
 * 简述  : 点击关闭事件
 */
class CloseClickListener(private val dialog: GloryDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        if (PatchProxy.proxy(arrayOf(dialog, v), null, GloryDialog.changeQuickRedirect, true, 16393, arrayOf(GloryDialog::class.java, View::class.java), Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit()
        } else {
            AutoTrackClick.autoTrackOnClick(v)
            dialog.trackClick(2, "关闭")
            dialog.closeDialog()
            dialog.sendResult(1000)
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
