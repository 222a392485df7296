/*
 * Forwards every global layout callback of the observed view tree to the workaround's resize
 * check. The workaround creates one instance of this listener and uses it both to register and to
 * unregister.
 */
package web.container.bridge

import android.view.ViewTreeObserver
import com.meituan.robust.PatchProxy

// 布局变化时按可见区域调整内容高度
class GlobalLayoutListener(val workaround: AndroidBug5497Workaround2) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (PatchProxy.proxy(
                arrayOf(workaround),
                null,
                AndroidBug5497Workaround2.changeQuickRedirect,
                true,
                25603,
                arrayOf(AndroidBug5497Workaround2::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        workaround.possiblyResizeChildOfContent()
    }
}
