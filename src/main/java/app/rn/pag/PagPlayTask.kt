/*
 * Restarts playback of a PAGView from the beginning when run, provided the view is attached to a
 * window.
 */
package app.rn.pag

import androidx.core.view.ViewCompat
import com.meituan.robust.PatchProxy
import org.libpag.PAGView

class PagPlayTask(
    private val view: PAGView
) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view),
                null,
                PagPatchHolder.changeQuickRedirect,
                true,
                24533,
                arrayOf<Class<*>?>(PAGView::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (ViewCompat.isAttachedToWindow(view)) {
            // Rewinding first means a view left at, say, progress 0.6 plays again from 0.0 instead
            // of resuming.
            view.setProgress(0.0)
            view.play()
        }
    }
}
