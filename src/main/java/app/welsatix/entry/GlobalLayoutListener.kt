/*
 * On a global layout callback, copies the kit view's root layout measured width and height into
 * its fixed size fields, then requires its layout params to be non-null. Nothing is copied while
 * rootLayout is null.
 */
package app.welsatix.entry

import android.view.ViewTreeObserver
import com.meituan.robust.PatchProxy
import com.ralsavex.zzkit.entry.kitview.AbsZZKitView
import java.util.Objects

class GlobalLayoutListener(@JvmField val view: AbsZZKitView) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // This static-style check uses AbsZZKitView's redirect slot rather than one of its own; if
        // a redirect handles the call, no size is copied.
        val onGlobalLayoutResult = PatchProxy.proxy(
            arrayOf<Any>(view),
            null, // receiver
            AbsZZKitView.changeQuickRedirect,
            true,
            33661, // methodId
            arrayOf<Class<*>>(AbsZZKitView::class.java),
            Void.TYPE
        )
        
        if (onGlobalLayoutResult.isSupported) {
            return
        }
        
        val frame = view.rootLayout
        if (frame == null) return

        view.fixedWidth = frame.measuredWidth
        view.fixedHeight = frame.measuredHeight

        // fails fast if the layout config is missing
        Objects.requireNonNull(view.kitViewLayoutParams)
        Objects.requireNonNull(view.kitViewLayoutParams)
    }
}
