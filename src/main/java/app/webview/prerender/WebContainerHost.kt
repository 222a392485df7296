/*
 * Web host with no activity, fragment or page to act on: closing the page and toggling swipe-close
 * do nothing, and the host accessors return null. The loading and error methods first consult the
 * instance patch redirect, then static redirects keyed to the WebHostCompat and DeprecatedWebHost
 * signatures. They fall through to built-in behaviour only when none of these reports isSupported.
 */
package app.webview.prerender

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.webview.callback.DeprecatedWebHost
import app.webview.callback.WebHostCompat
import i.d0.i.f0.b.e.dialog.DialogTag
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class WebContainerHost : WebHostCompat, DialogTag {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun closeWebPage() {}

    /**
     * Callers must handle null here, since no activity backs this host.
     */
    override fun getHostActivity(): FragmentActivity? {
        return null
    }

    /**
     * Likewise null, so code that needs a fragment cannot obtain one from this host.
     */
    override fun getHostFragment(): Fragment? {
        return null
    }

    override fun hideLoading(style: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(style), this, changeQuickRedirect, false, 27591, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
        }
        // The short-circuit stops at the first redirect that reports isSupported; with neither
        // installed, nothing further happens.
        PatchProxy.proxy(arrayOf<Any?>(this, style), null, changeQuickRedirect, true, 26827, arrayOf<Class<*>>(WebHostCompat::class.java, String::class.java), Void.TYPE).isSupported || PatchProxy.proxy(arrayOf<Any?>(this, style), null, changeQuickRedirect, true, 26640, arrayOf<Class<*>>(DeprecatedWebHost::class.java, String::class.java), Void.TYPE).isSupported
    }

    override fun isLoadingShown(style: String?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(style), this, changeQuickRedirect, false, 27592, arrayOf<Class<*>>(String::class.java), java.lang.Boolean.TYPE)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        val proxy2 = PatchProxy.proxy(arrayOf<Any?>(this, style), null, changeQuickRedirect, true, 26826, arrayOf<Class<*>>(WebHostCompat::class.java, String::class.java), java.lang.Boolean.TYPE)
        if (proxy2.isSupported) {
            return proxy2.result as Boolean
        }
        val proxy3 = PatchProxy.proxy(arrayOf<Any?>(this, style), null, changeQuickRedirect, true, 26639, arrayOf<Class<*>>(DeprecatedWebHost::class.java, String::class.java), java.lang.Boolean.TYPE)
        // With no redirect supplying a value, loading is always reported as not shown; for
        // example, isLoadingShown("any") returns false.
        return if (proxy3.isSupported) proxy3.result as Boolean else false
    }

    override fun setSwipeCloseEnabled(enabled: Boolean) {}

    override fun showError(msg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 27593, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
        }
        if (PatchProxy.proxy(arrayOf<Any?>(this, msg), null, changeQuickRedirect, true, 26828, arrayOf<Class<*>>(WebHostCompat::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // Reached only when neither the instance redirect nor the WebHostCompat redirect handled
        // the call; the message is then passed to applyTitle.
        applyTitle(msg)
    }

    override fun showLoading(style: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(style), this, changeQuickRedirect, false, 27594, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
        }
        if (PatchProxy.proxy(arrayOf<Any?>(this, style), null, changeQuickRedirect, true, 26825, arrayOf<Class<*>>(WebHostCompat::class.java, String::class.java), Void.TYPE).isSupported || PatchProxy.proxy(arrayOf<Any?>(this, style), null, changeQuickRedirect, true, 26638, arrayOf<Class<*>>(DeprecatedWebHost::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // The inherited showLoading runs only after all three redirects decline, so an installed
        // patch fully replaces it.
        super.showLoading(style)
    }
}
