/*
 * Holds only the patch redirect field for this class; it has no behaviour.
 */
package app.tracking2

import com.meituan.robust.ChangeQuickRedirect

class DialogDefaults {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
