/*
 * Moves a PAGView to a given progress value when run, but only while the view is attached to a
 * window.
 */
package app.rn.pag

import androidx.core.view.ViewCompat
import com.meituan.robust.PatchProxy
import org.libpag.PAGView

class PagSetProgressTask (
    private val view: PAGView,
    private val progress: Double
) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view, progress),
                null,
                PagPatchHolder.changeQuickRedirect,
                true,
                24536,
                arrayOf<Class<*>?>(PAGView::class.java, Double::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The value is applied as given, with no clamping. A detached view skips it, and nothing
        // is kept for later.
        if (ViewCompat.isAttachedToWindow(view)) {
            view.setProgress(progress)
        }
    }
}
