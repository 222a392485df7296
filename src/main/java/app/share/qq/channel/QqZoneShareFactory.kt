/*
 * Factory registered under "qq-zone" at boot. Each create call builds a new QqZoneShare unless a
 * patch supplies the instance.
 */
package app.share.qq.channel

import app.share2.Factory
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.share.channel.IAnonymousShare

class QqZoneShareFactory : Factory<IAnonymousShare> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public override fun create(): IAnonymousShare {
        // hook of the untyped bridge, then of the typed create
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24786, arrayOf<Class<*>>(), Any::class.java)
        if (result.isSupported) {
            return result.result as IAnonymousShare
        }
        // Runs only when the first check is unsupported. If neither is supported, a fresh
        // QqZoneShare is returned, so each share gets its own instance.
        val result1 = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24785, arrayOf<Class<*>>(), IAnonymousShare::class.java)
        return if (result1.isSupported) {
            result1.result as IAnonymousShare
        } else QqZoneShare()
    }
}
