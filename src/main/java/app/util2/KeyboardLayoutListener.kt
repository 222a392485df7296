/*
 * Global layout listener that hands every layout pass of the observed view tree to the
 * workaround's possiblyResizeChildOfContent, unless a PatchProxy redirect handles the call first.
 */
package app.util2

import android.view.ViewTreeObserver
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.utils.AndroidBug5497Workaround

class KeyboardLayoutListener(val workaround: AndroidBug5497Workaround) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (PatchProxy.proxy(arrayOf<Any?>(workaround), null, AndroidBug5497Workaround.changeQuickRedirect, true, 13427, arrayOf<Class<*>>(AndroidBug5497Workaround::class.java), Void.TYPE).isSupported) return
            workaround.possiblyResizeChildOfContent()
    }
}
