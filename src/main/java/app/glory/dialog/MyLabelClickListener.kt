/*
 * Handles a tap on the my-labels entry: records click area 1 named 我的标签, closes the dialog, routes
 * to the label page through goToMyLabel, then reports result 1000. When PatchProxy reports the
 * call as supported, only the instrumentation exit runs.
 */
package app.glory.dialog

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick

/**
 * 简述  : 点击我的标签
 */
class MyLabelClickListener(private val dialog: GloryDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        if (PatchProxy.proxy(arrayOf(dialog, v), null, GloryDialog.changeQuickRedirect, true, 16394, arrayOf(GloryDialog::class.java, View::class.java), Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(v)
        dialog.trackClick(1, "我的标签")
        dialog.closeDialog()
        dialog.goToMyLabel()
        dialog.sendResult(1000)
        NBSActionInstrumentation.onClickEventExit()
    }
}
