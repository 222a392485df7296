/*
 * Reacts to kit visibility changes: hiding the kit clears the stored expiry, so isWithinExpiry
 * reports false until the expiry is extended again.
 */
package app.welsatix.network

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zzkit.entry.ZZKit

class ZZKitEggListener : ZZKit.VisibleListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onVisibleChanged(visible: Boolean) {
        // The Boolean is passed to PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any>(if (visible) 1.toByte() else 0.toByte()), this@ZZKitEggListener, changeQuickRedirect, false, 33700, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
            return
        }
        if (!visible) {
            ZZKitEntry.extendExpiryOnClose()
        }
    }
}
