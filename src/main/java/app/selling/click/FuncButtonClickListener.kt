/*
 * Click handler for one function button: after the patch hook and click tracking, it either shows
 * the button's toast when the config forbids clicking or forwards the item to the view's
 * onItemClick with position -1 and code 60003. Each return path closes the instrumentation span
 * opened on entry.
 */
package app.selling.click

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.selling.view.SellingBtnFuncView
import com.ralsavex.zennolio.business.selling.vo.FuncButtonConfig
import app.callback.DataItem
import app.relation.callback.ToastUtils

class FuncButtonClickListener(item: DataItem,sellingBtnFuncView: SellingBtnFuncView) :
    View.OnClickListener{
    val sellingBtnFuncView=sellingBtnFuncView
    val item=item
    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        if (PatchProxy.proxy(
            arrayOf<Any>(item, sellingBtnFuncView, v),
            null,
            SellingBtnFuncView.changeQuickRedirect,
            true,
            11230,
            arrayOf<Class<*>>(DataItem::class.java, SellingBtnFuncView::class.java, View::class.java),
            Void.TYPE
        ).isSupported) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(v)
        // The cast throws ClassCastException if the item is not a FuncButtonConfig.
        val config = item as FuncButtonConfig
        if (!config.canClick) {
            // A blocked button with a null or blank toast fails silently.
            if (!config.toast.isNullOrBlank()) {
                ToastUtils.show(config.toast)
            }
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        sellingBtnFuncView.onItemClick?.onItemClick(item, -1, 60003)
        NBSActionInstrumentation.onClickEventExit()
    }
}
