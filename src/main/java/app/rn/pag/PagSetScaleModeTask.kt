/*
 * Applies an integer scale mode to a PAGView when run, but only while the view is attached to a
 * window.
 */
package app.rn.pag

import androidx.core.view.ViewCompat
import com.meituan.robust.PatchProxy
import org.libpag.PAGView

class PagSetScaleModeTask (
    private val view: PAGView,
    private val scaleMode: Int
) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view, scaleMode),
                null,
                PagPatchHolder.changeQuickRedirect,
                true,
                24537,
                arrayOf<Class<*>?>(PAGView::class.java, Int::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A detached view skips the update, and the task keeps nothing to apply later; scaleMode
        // reaches setScaleMode unchanged.
        if (ViewCompat.isAttachedToWindow(view)) {
            view.setScaleMode(scaleMode)
        }
    }
}
