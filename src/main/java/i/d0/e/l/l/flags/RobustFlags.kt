package i.d0.e.l.l.flags

import com.meituan.robust.ChangeQuickRedirect

/**
 * Holds shared patch-redirect state; changeQuickRedirect stays null unless assigned from outside.
 */
object RobustFlags {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmField
    var enabled = false
}
