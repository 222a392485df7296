/*
 * Click listener for an InterceptTouchViewGroup. PatchProxy is offered the call first, with the
 * group and the view, and may take it over. Otherwise the click is recorded through AutoTrackClick
 * and then forwarded to the group's clickListener, if one is set. NBSActionInstrumentation enter
 * and exit calls bracket the whole handler.
 */
package app.heat.touch

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zpm.zpmheat.ext.InterceptTouchViewGroup

class InterceptClickListener(
    private val group: InterceptTouchViewGroup
) : View.OnClickListener {

    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)

        val result = PatchProxy.proxy(
            arrayOf(group, v),
            null,
            InterceptTouchViewGroup.changeQuickRedirect,
            true,
            33369,
            arrayOf(
                InterceptTouchViewGroup::class.java,
                View::class.java
            ),
            Void.TYPE
        )
        if (result.isSupported) {
            // Exit is called on both return paths, so each onClickEventEnter is paired with one
            // exit.
            NBSActionInstrumentation.onClickEventExit()
            return
        }

        AutoTrackClick.autoTrackOnClick(v)
        group.clickListener?.onClick(v)
        NBSActionInstrumentation.onClickEventExit()
    }
}
