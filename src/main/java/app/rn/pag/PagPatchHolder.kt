package app.rn.pag

import com.meituan.robust.ChangeQuickRedirect

/**
 * Holds the patch redirect shared by the PAG view tasks.
 */
class PagPatchHolder {
    /**
     * Shared redirect for the static patch hooks of all PAG view tasks.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
