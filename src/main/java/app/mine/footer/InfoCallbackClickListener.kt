/*
 * Forwards a click on the info view to its expandListener when one is set, after recording the
 * click for tracking.
 */
package app.mine.footer

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.meituan.robust.PatchProxy
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.mine.view.MinePersonalInfoView

class InfoCallbackClickListener(val infoView: MinePersonalInfoView) : View.OnClickListener {
    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        if (PatchProxy.proxy(arrayOf(infoView, v),  null,  MinePersonalInfoView.changeQuickRedirect,  true,  8133,  arrayOf(MinePersonalInfoView::class.java, View::class.java),  Void.TYPE).isSupported) {
             NBSActionInstrumentation.onClickEventExit()
             return
        }
        AutoTrackClick.autoTrackOnClick(v)
        // The listener is read once into a local so the null check and the call see the same
        // object. With none set, the click is only tracked.
        val expandListener = infoView.expandListener
        if (null != expandListener) {
            expandListener.onExpandClick()
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
