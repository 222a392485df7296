/*
 * Reports each click to two tracking hooks, then dismisses the highlight overlay if its
 * dismissOnClick flag is set.
 */
package highlight.guide

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.common.view.highlight.HighlightImpl

/**
 *  className:HighlightClickListener
 */
class HighlightClickListener(val highlight: HighlightImpl) : View.OnClickListener {


    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v);
            AutoTrackClick.autoTrackOnClick(v)
            // With the flag false, the click is only tracked and the overlay stays open.
            if (highlight.dismissOnClick) {
                highlight.dismiss()
            }
        NBSActionInstrumentation.onClickEventExit();
    }
}
