package i.d0.i.b.apolloconfig

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.apollo.api.business.ApolloConfigManager

object ApolloConfigAccessor {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    public fun getConfig(key: String?): Any? {
        val result = PatchProxy.proxy(arrayOf<Any?>(key), this, changeQuickRedirect, false, 19423, arrayOf<Class<*>>(String::class.java), Any::class.java)
        if (result.isSupported) {
            return result.result
        }
        // The key is passed through unchanged, null included; what comes back for a missing key
        // depends on ApolloConfigManager.
        return ApolloConfigManager.instance.getConfig(key)
    }
}
