package app.tracking

import com.meituan.robust.ChangeQuickRedirect

/**
 * Holds only the patch redirect field; there is no tracking logic here.
 */
object TrackerHolder {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

}
