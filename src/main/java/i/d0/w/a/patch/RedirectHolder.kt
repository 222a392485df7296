/*
 * Holds one process-wide, mutable ChangeQuickRedirect reference, null until something assigns it.
 */
package i.d0.w.a.patch

import com.meituan.robust.ChangeQuickRedirect

object RedirectHolder {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
