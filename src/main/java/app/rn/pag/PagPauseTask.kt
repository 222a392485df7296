/*
 * Pauses a PAGView when run, but only while the view is attached to a window.
 */
package app.rn.pag

import androidx.core.view.ViewCompat
import com.meituan.robust.PatchProxy
import org.libpag.PAGView

class PagPauseTask(
    private val view: PAGView
) : Runnable {
    override fun run() {
        // The patch check is static-style: the target is null, and the redirect comes from the
        // shared PagPatchHolder.
        if (PatchProxy.proxy(
                arrayOf<Any?>(view),
                null,
                PagPatchHolder.changeQuickRedirect,
                true,
                24534,
                arrayOf<Class<*>?>(PAGView::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (ViewCompat.isAttachedToWindow(view)) {
            view.pause()
        }
    }
}
