/*
 * Abstract base holding only a shared, mutable PatchProxy redirect field.
 */
package i.d0.e.l.callback

import com.meituan.robust.ChangeQuickRedirect

abstract class RedirectBase {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
