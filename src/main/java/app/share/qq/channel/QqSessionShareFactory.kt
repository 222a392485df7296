/*
 * Factory registered under "qq-session" at boot. Each create call builds a new QqSessionShare
 * unless a patch supplies the instance.
 */
package app.share.qq.channel

import app.share2.Factory
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.share.channel.IAnonymousShare

class QqSessionShareFactory : Factory<IAnonymousShare> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public override fun create(): IAnonymousShare {
        // hook of the untyped bridge, then of the typed create
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24783, arrayOf<Class<*>>(), Any::class.java)
        if (result.isSupported) {
            return result.result as IAnonymousShare
        }
        // This second check is reached only when the first is unsupported. If neither is
        // supported, a fresh QqSessionShare is returned, so separate shares never reuse one
        // instance.
        val result1 = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24782, arrayOf<Class<*>>(), IAnonymousShare::class.java)
        return if (result1.isSupported) {
            result1.result as IAnonymousShare
        } else QqSessionShare()
    }
}
