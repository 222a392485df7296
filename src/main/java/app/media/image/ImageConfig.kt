/*
 * Holds only the PatchProxy hook field and no other state.
 */
package app.media.image

import com.meituan.robust.ChangeQuickRedirect

object ImageConfig {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
