/*
 * Holds one shared, nullable ChangeQuickRedirect as a static Java field.
 */
package app.robust.flag

import com.meituan.robust.ChangeQuickRedirect

class RedirectHolder {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
