/*
 * Prerender scene key for manual requests that carries no data of its own. Every instance equals
 * every other, so in a map or set all ManualScene keys collapse into a single entry.
 */
package app.webview.prerender

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 手动预渲染请求场景。
 */
class ManualScene protected constructor() : ResourceKey(null) {
    /**
     * Any other ManualScene counts as equal. The identity check is only a shortcut, and objects of
     * any other type are never equal.
     */
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 27475, arrayOf<Class<*>>(Any::class.java), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is ManualScene) return false
        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 27474, arrayOf<Class<*>>(), Int::class.java)
        if (!result.isSupported) {
            // Matches equals: every ManualScene is equal, so all share one hash.
            return 0
        }
        return result.result as Int
    }

    /**
     * Returns fixed text, because no instance holds state that could differ.
     */
    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 27473, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return "ManualScene(name=null)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
