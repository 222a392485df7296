/*
 * Process-wide mutable slots: a redirect hook, the Application (volatile for cross-thread
 * visibility) and one shared screen-size Point.
 */
package app.welsatix

import android.app.Application
import android.graphics.Point
import com.meituan.robust.ChangeQuickRedirect

object KitGlobals {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    
    @Volatile
    @JvmField
    var application: Application? = null
    
    @JvmField
    val screenSize = Point()
}
