/*
 * A ProxySelector that routes every URI through the one proxy given at construction. select
 * returns a one-element list, so no direct-connection fallback is offered, and connectFailed does
 * nothing after its hook check, so a failing proxy keeps being returned.
 */
package app.util2

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

class FixedProxySelector(val proxy: Proxy) : ProxySelector() {

    override fun select(uri: URI): List<Proxy> {
        val result = PatchProxy.proxy(arrayOf<Any?>(uri), this, changeQuickRedirect, false, 13637, arrayOf<Class<*>>(URI::class.java), List::class.java)
        if (result.isSupported) {
            // A redirect's result is cast to a proxy list without a check.
            return result.result as List<Proxy>
        }
        return listOf(proxy)
    }

    override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {
        if (PatchProxy.proxy(arrayOf<Any?>(uri, sa, ioe), this, changeQuickRedirect, false, 13638, arrayOf<Class<*>>(URI::class.java, SocketAddress::class.java, IOException::class.java), Void.TYPE).isSupported) return
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
