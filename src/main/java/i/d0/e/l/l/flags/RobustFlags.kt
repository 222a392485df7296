/*
 * Keeps a one-time tip flag in private robust_flags SharedPreferences. enabled is a separate
 * in-memory switch that is never persisted.
 */
package i.d0.e.l.l.flags

import android.content.Context
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import com.meituan.robust.ChangeQuickRedirect

object RobustFlags {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmField
    var enabled = false

    private const val TIP_SHOW = "edit_img_tip_show"

    /**
     * Casts ServiceRegistry.appInfo to ContextResources on every call, so any other type throws
     * ClassCastException.
     */
    private fun prefs() = (ServiceRegistry.appInfo as ContextResources).context
        .getSharedPreferences("robust_flags", Context.MODE_PRIVATE)

    /** Whether the image-edit tip has been shown once. */
    fun getTipShow(): Boolean = prefs().getBoolean(TIP_SHOW, false)

    fun setTipShow() {
        // apply writes asynchronously, and nothing here ever clears the flag.
        prefs().edit().putBoolean(TIP_SHOW, true).apply()
    }
}
