/*
 * Returns the list of domain strings treated as trusted web domains. The list is built fresh on
 * each call unless a Robust patch supplies a replacement.
 */
package app.web.util

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object TrustedDomains {
    fun getTrustedDomains(): List<String> {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            18336,
            arrayOf<Class<*>?>(),
            MutableList::class.java
        )
        if (result.isSupported) {
            return result.result as List<String>
        }
        // Because each call creates a new ArrayList, callers can change the result without
        // affecting later calls. Four entries begin with a dot and the last one does not.
        val trustedDomains: MutableList<String> = ArrayList()
        trustedDomains.add(".portal.example")
        trustedDomains.add(".market.example")
        trustedDomains.add(".assets.example")
        trustedDomains.add(".resale.example")
        trustedDomains.add("m.goods.example")
        return trustedDomains
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
