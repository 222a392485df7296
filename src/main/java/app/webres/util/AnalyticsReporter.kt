/*
 * Reports a named event with a map of values. The call is offered to the patch dispatcher twice:
 * first as a static call with no receiver, then with this object as the receiver. Either one can
 * handle the report and end the call.
 */
package app.webres.util

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object AnalyticsReporter {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun report(name: String, reportMap: Map<String, Any?>) {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(name, reportMap),
            null,
            changeQuickRedirect,
            true,
            27946,
            arrayOf<Class<*>>(String::class.java, MutableMap::class.java),
            Void.TYPE
        )
        if (proxy.isSupported) {
            return
        }
        // This second check runs only when the static dispatch did not handle the call.
        val proxy2 = PatchProxy.proxy(
            arrayOf<Any>(name, reportMap),
            this,
            changeQuickRedirect,
            false,
            27947,
            arrayOf<Class<*>>(String::class.java, MutableMap::class.java),
            Void.TYPE
        )
        if (proxy2.isSupported) {
            return
        }
    }
}
