/*
 * Drops a container's entry, keyed by its uniqueId, from the shared prerender record map when that
 * container reaches ON_DESTROY; all other lifecycle events leave the map unchanged.
 */
package app.webview.prerender

import androidx.lifecycle.Lifecycle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.helper.WebLifecycleMonitor
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import com.ralsavex.module.webview.prerender.WebPrerender

class PrerenderLifecycleCleaner : WebLifecycleMonitor.LifecycleCallback {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onLifecycleChanged(wcl: WebContainerLayout, event: Lifecycle.Event) {
        // A patch registered through changeQuickRedirect that reports isSupported takes over the
        // call and skips the removal below.
        if (PatchProxy.proxy(arrayOf<Any?>(wcl, event), this, changeQuickRedirect, false, 27693, arrayOf<Class<*>>(WebContainerLayout::class.java, Lifecycle.Event::class.java), Void.TYPE).isSupported) {
            return
        }
        if (event === Lifecycle.Event.ON_DESTROY) { // 页面 onDestroy 后，预渲染记录中，移除页面数据
            WebPrerender.prerenderRecords.remove(wcl.uniqueId)
        }
    }
}
