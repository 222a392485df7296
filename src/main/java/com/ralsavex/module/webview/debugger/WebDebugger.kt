/*
 * Keeps a process-wide registry of WebContainerLayout instances keyed by string id, plus a debug
 * flag and a weak Activity reference, and finds the container enclosing a view by walking its
 * parents. The map initializer, findContainerLayout and getWebContainerLayouts first ask
 * PatchProxy about the call and, when isSupported is true, return its result instead of running
 * their own bodies.
 */
package com.ralsavex.module.webview.debugger

import android.app.Activity
import android.view.View
import android.view.ViewParent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

object WebDebugger {
    var changeQuickRedirect: ChangeQuickRedirect? = null
    internal var debugEnabled: Boolean = false
    /**
     * Held weakly so this singleton does not keep the Activity from being garbage collected.
     */
    internal var activityRef: WeakReference<Activity>? = null
    /**
     * Insertion-ordered map, built once on first access under the lazy lock; two proxy checks run
     * in turn before falling back to an empty map.
     */
    internal val webContainerLayouts: LinkedHashMap<String, WebContainerLayout> by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){

        val outerResult: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26857, arrayOfNulls<Class<*>>(0), Any::class.java)
        if (outerResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return@lazy outerResult.result as LinkedHashMap<String, WebContainerLayout>
        }
        val innerResult: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26856, arrayOfNulls<Class<*>>(0), Map::class.java)
        if (innerResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return@lazy innerResult.result as LinkedHashMap<String, WebContainerLayout>
        }
        LinkedHashMap()
    }

    fun findContainerLayout(view: View?): WebContainerLayout? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 26846, arrayOf<Class<*>>(View::class.java), WebContainerLayout::class.java)
        if (result.isSupported) {
            return result.result as WebContainerLayout?
        }
        // The search starts at the view's parent, so a WebContainerLayout passed in itself is not
        // returned; a null view yields null.
        var containerView: View? = view
        var viewParent: ViewParent? = containerView?.parent

        // Walk up the view hierarchy until a WebContainerLayout is found
        while (viewParent != null) {
            if (viewParent is WebContainerLayout) return viewParent
            // A parent that is not a View makes containerView null, which ends the loop.
            containerView = viewParent as? View

            viewParent = containerView?.parent
        }
        return null
    }

    fun getWebContainerLayouts(): Map<String, WebContainerLayout> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26842, arrayOfNulls<Class<*>>(0), Map::class.java)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as Map<String, WebContainerLayout>
        }
        // Returns the live map itself, so callers see later additions and removals.
        return webContainerLayouts
    }

    internal val instance: WebDebugger get() = this

    fun getWebContainerLayout(uniqueId: String): WebContainerLayout? = webContainerLayouts[uniqueId]

    /**
     * Returns the removed layout, or null when no entry had that id.
     */
    fun removeWebContainerLayout(uniqueId: String): WebContainerLayout? = webContainerLayouts.remove(uniqueId)
}
