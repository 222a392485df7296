/*
 * Holds one ChangeQuickRedirect field in a companion, exposed statically through @JvmField.
 */
package app.util2

import com.meituan.robust.ChangeQuickRedirect

open class RedirectHolder {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
