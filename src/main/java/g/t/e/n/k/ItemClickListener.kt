package g.t.e.n.k

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.common.media.HorizontalAdapter

/**
 * Click on a row of [HorizontalAdapter]; the row's position is fixed when it is bound. The click is
 * recorded by the instrumentation and the app's auto-tracking; the adapter takes no further action
 * on a row click.
 */
class ItemClickListener(
    val adapter: HorizontalAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        AutoTrackClick.autoTrackOnClick(v)
        NBSActionInstrumentation.onClickEventExit()
    }
}
