/*
 * Handles a click on one search word, captured at construction. After the instrumentation and
 * patch checks, it passes that word to the card's action listener through onWordClick, or does
 * nothing when no listener is set.
 */
package app.search.click

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.search.view.SearchCardView

/**
 * 点击搜索词
 *
 */
class SearchWordClickListener constructor(@JvmField val cardView: SearchCardView, @JvmField val word: String) :
    View.OnClickListener {
    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        // The word sits between the card and the view in the argument array, and the type array
        // lists their classes in the same order, so a patch receives all three.
        if (PatchProxy.proxy(
                arrayOf<Any>(cardView, word, v),
                null,
                SearchCardView.changeQuickRedirect,
                true,
                10492,
                arrayOf<Class<*>>(SearchCardView::class.java, String::class.java, View::class.java),
                Void.TYPE
            ).isSupported
        ) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(v)
        cardView.actionListener?.let {
            it.onWordClick(word)
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
