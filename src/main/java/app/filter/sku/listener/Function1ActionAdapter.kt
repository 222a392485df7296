/*
 * Lets a Kotlin one-argument function be passed where RxJava expects an Action1; call forwards its
 * argument, null included, unless a PatchProxy redirect handles the call first.
 */
package app.filter.sku.listener

import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.uilib.filter.panel.skufineness.FilterItemSkuFinenessPanel
import rx.functions.Action1

class Function1ActionAdapter(val action: Function1<Any?, Unit>) : Action1<Any?> {
    override fun call(param: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(action, param), null, FilterItemSkuFinenessPanel.changeQuickRedirect, true, 13143, arrayOf<Class<*>>(Function1::class.java, Any::class.java), Void.TYPE).isSupported) return
        action.invoke(param)
    }
}
