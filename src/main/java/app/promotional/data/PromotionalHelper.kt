/*
 * Holds only a PatchProxy redirect hook and no other state.
 */
package app.promotional.data

import com.meituan.robust.ChangeQuickRedirect

object PromotionalHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
