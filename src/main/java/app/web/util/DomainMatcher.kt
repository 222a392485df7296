package app.web.util

import android.util.LruCache
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * Decides whether a host string belongs to any domain in a given array. A host matches when it
 * equals the domain exactly or ends with a dot followed by that domain.
 */
object DomainMatcher {
    /**
     * 创建缓存
     * */
    @JvmField
    val cache: LruCache<String, Boolean> = LruCache(5)
    /**
     * 是否满足目标域名规则
     * */
    fun matchesAnyDomain(url: String, trustedDomains: Array<String>): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(url, trustedDomains),
            this,
            changeQuickRedirect,
            false,
            18333,
            arrayOf<Class<*>?>(String::class.java, Array<String>::class.java),
            Boolean::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        for (trustedDomain in trustedDomains) {
            // With the domain "a.com", both "a.com" and "shop.a.com" match, but "evila.com" does
            // not because the dot is required. An empty array returns false.
            if (url == trustedDomain || url.endsWith(".$trustedDomain")) {
                return true
            }
        }
        return false
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
