/*
 * Adapts a Kotlin one-argument function to an RxJava Action1, forwarding each value, null
 * included; its PatchProxy check is separate from the one in Function1ActionAdapter.
 */
package app.filter.sku.listener

import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.uilib.filter.panel.skufineness.FilterItemSkuFinenessPanel
import rx.functions.Action1

class Function1ActionWrapper(val action: Function1<Any?, Unit>) : Action1<Any?> {
    override fun call(value: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(action, value), null, FilterItemSkuFinenessPanel.changeQuickRedirect, true, 13144, arrayOf<Class<*>>(Function1::class.java, Any::class.java), Void.TYPE).isSupported) return
        action.invoke(value)
    }
}
