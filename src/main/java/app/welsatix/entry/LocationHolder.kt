/*
 * Wraps one replaceable Point reference, with its own ChangeQuickRedirect slot.
 */
package app.welsatix.entry

import android.graphics.Point
import com.meituan.robust.ChangeQuickRedirect

class LocationHolder(@JvmField var locationPoint: Point) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
