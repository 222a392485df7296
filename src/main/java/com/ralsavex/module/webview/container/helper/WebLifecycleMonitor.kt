/*
 * Keeps one shared set of callbacks that hear about lifecycle events of web containers. Outside
 * code registers through addCallback and removeCallback; internal code reports an event through
 * onLifecycleEvent, which hands it to dispatchEvent to call each registered callback.
 */
package com.ralsavex.module.webview.container.helper

import androidx.annotation.RestrictTo
import androidx.lifecycle.Lifecycle
import com.ralsavex.module.webview.container.widget.WebContainerLayout

/**
 * 监听容器生命周期事件。
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class WebLifecycleMonitor {

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public interface LifecycleCallback {

        public fun onLifecycleChanged(container: WebContainerLayout, event: Lifecycle.Event)
    }

    public companion object {

        /**
         * Created lazily on first use; adding the same callback twice keeps one entry.
         */
        public val callbacks: MutableSet<LifecycleCallback> by lazy { mutableSetOf<LifecycleCallback>() }

        public fun addCallback(callback: LifecycleCallback) {
            callbacks.add(callback)
        }

        public fun removeCallback(callback: LifecycleCallback) {
            callbacks.remove(callback)
        }


        internal fun onLifecycleEvent(webContainerLayout: WebContainerLayout, event: Lifecycle.Event) =
            dispatchEvent(webContainerLayout, event)

        internal fun dispatchEvent(webContainerLayout: WebContainerLayout, event: Lifecycle.Event) {
            // Iterating a copy lets a callback add or remove callbacks without breaking the loop.
            callbacks.toList().forEach {
                try {
                    it.onLifecycleChanged(webContainerLayout, event)
                } catch (e: Throwable) {
                    // A failing callback is only printed, so the rest still get the event.
                    e.printStackTrace()
                }
            }
        }
    }
}
