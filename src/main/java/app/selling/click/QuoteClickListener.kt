/*
 * Click handler for a quote entry in the bottom-right float view: after the patch hook and click
 * tracking, it passes the quote to the view's onItemClick with position -1 and code 60004.
 */
package app.selling.click

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.selling.view.SellingRightBottomFloatView
import com.ralsavex.zennolio.business.selling.vo.QuoteTextVO

class QuoteClickListener(floatView: SellingRightBottomFloatView, quote: QuoteTextVO) : View.OnClickListener {
    val floatView=floatView
    val quote=quote
    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        if (PatchProxy.proxy(arrayOf<Any>(floatView, quote, v), null, SellingRightBottomFloatView.changeQuickRedirect, true, 11326, arrayOf<Class<*>>(
            SellingRightBottomFloatView::class.java, QuoteTextVO::class.java, View::class.java), Void.TYPE).isSupported) {
            // Every exit must pair with the onClickEventEnter above, including this early return.
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(v)
        // With no listener set, the click is only tracked.
        floatView.onItemClick?.onItemClick(quote, -1, 60004)
        NBSActionInstrumentation.onClickEventExit()
    }
}
