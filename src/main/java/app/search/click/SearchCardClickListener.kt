/*
 * Handles a click on a search card's clean control. After the instrumentation and patch checks, it
 * forwards the click to the card's action listener as onCleanClick, or does nothing when no
 * listener is set.
 */
package app.search.click

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.search.view.SearchCardView

/**
 * 清除搜索功能
 *
 */
class SearchCardClickListener constructor(@JvmField val cardView: SearchCardView) :
    View.OnClickListener {
    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        // When a patch claims this click, the instrumentation exit still runs before returning, so
        // every enter is matched by an exit.
        if (PatchProxy.proxy(
                arrayOf<Any>(cardView, v),
                null,
                SearchCardView.changeQuickRedirect,
                true,
                10491,
                arrayOf<Class<*>>(SearchCardView::class.java, View::class.java),
                Void.TYPE
            ).isSupported
        ) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(v)
        // The safe call skips the callback quietly when actionListener is null; tracking has
        // already been recorded by then.
        cardView.actionListener?.let {
            it.onCleanClick()
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
