/*
 * Helpers for the prerender code. Two of them reduce parts of a Uri to plain strings by removing
 * one trailing slash; for fragments, they also drop any ?query inside the fragment. The third
 * tears down a WebContainerLayout by calling the lifecycle callbacks for the state it has reached.
 * Each helper first consults PatchProxy.proxy and returns its result when it reports support.
 */
package app.webview.prerender

import android.net.Uri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.widget.WebContainerLayout

object UriUtils {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * A null path gives "". Only one trailing slash is removed, so "/a/b/" becomes "/a/b", "/a//"
     * becomes "/a/" and "/" becomes "".
     */
    fun getTrimmedPath(uri: Uri): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(uri), this, changeQuickRedirect, false, 27588, arrayOf<Class<*>>(Uri::class.java), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        val path = uri.path.orEmpty()
        return if (path.endsWith("/")) {
            path.substring(0, path.length - 1)
        } else {
            path
        }
    }

    fun getTrimmedFragment(uri: Uri): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(uri), this, changeQuickRedirect, false, 27589, arrayOf<Class<*>>(Uri::class.java), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        // No fragment gives "". Text from the first '?' onward is cut before the trailing slash is
        // trimmed. For example, the fragment "/list/?id=3" becomes "/list/" and then "/list".
        val fragment = uri.fragment ?: return ""
        val queryIdx = fragment.indexOf('?')
        val fragment1 = if (queryIdx >= 0) {
            fragment.substring(0, queryIdx)
        } else {
            fragment
        }
        return if (fragment1.endsWith("/")) {
            fragment1.substring(0, fragment1.length - 1)
        } else {
            fragment1
        }
    }

    fun destroyLayout(layout: WebContainerLayout) {
        if (PatchProxy.proxy(arrayOf<Any?>(layout), this, changeQuickRedirect, false, 27590, arrayOf<Class<*>>(WebContainerLayout::class.java), Void.TYPE).isSupported) {
            return
        }
        // A layout whose attachedHost is false is returned untouched, with no callbacks called.
        if (!layout.attachedHost) return
        // A Throwable from any callback skips the remaining callbacks and is swallowed, so callers
        // never see it.
        try {
            // wind the container down from the lifecycle state it has reached
            when (layout.lifecycleState.ordinal) {
                // Every branch ends with onDestroy, and where several callbacks run they go in
                // pause, stop, destroy order. An ordinal outside 0 to 4 matches no branch, so
                // nothing is called.
                0 -> {
                    layout.onDestroy()
                }
                1 -> {
                    layout.onStop()
                    layout.onDestroy()
                }
                2 -> {
                    layout.onPause()
                    layout.onStop()
                    layout.onDestroy()
                }
                3 -> {
                    layout.onStop()
                    layout.onDestroy()
                }
                4 -> {
                    layout.onDestroy()
                }
            }
        } catch (t: Throwable) {
            // ignore
        }
    }
}
