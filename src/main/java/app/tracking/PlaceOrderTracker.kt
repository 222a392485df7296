/*
 * Reports a place-order tracking event through Reporter, with the page id as the module and the
 * button's jump URL as a parameter.
 */
package app.tracking

import app.util2.Reporter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object PlaceOrderTracker {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun trackPlaceOrder(jumpUrl: String?, pageId: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(jumpUrl, pageId), this, changeQuickRedirect, false, 11198, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        val params = mutableMapOf<String, String>()
        // A null jump URL becomes "", since params holds only non-null String values.
        params["btnJumpUrl"] = jumpUrl ?: ""
        Reporter.report(
            event = "zennolio_PlaceOrder",
            module = pageId,
            params = params
        )
    }

}
