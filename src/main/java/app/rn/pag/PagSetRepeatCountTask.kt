/*
 * Sets how many times a PAGView repeats when run, and skips views not attached to a window.
 */
package app.rn.pag

import androidx.core.view.ViewCompat
import com.meituan.robust.PatchProxy
import org.libpag.PAGView

class PagSetRepeatCountTask(
    private val view: PAGView,
    private val repeatCount: Int
) : Runnable {
    override fun run() {
        // The redirect is the static one in PagPatchHolder, shared with the other PAG tasks.
        // repeatCount is passed through unchanged.
        if (PatchProxy.proxy(
                arrayOf<Any?>(view, repeatCount),
                null,
                PagPatchHolder.changeQuickRedirect,
                true,
                24535,
                arrayOf<Class<*>?>(PAGView::class.java, Int::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (ViewCompat.isAttachedToWindow(view)) {
            view.setRepeatCount(repeatCount)
        }
    }
}
