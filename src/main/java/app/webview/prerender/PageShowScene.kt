/*
 * Prerender scene key for a page shown in the app. Every instance is built with
 * ResourceKey("page_show") and is told apart only by pageId. equals, hashCode and toString all use
 * pageId alone, so two scenes for the same page act as the same key.
 */
package app.webview.prerender

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * APP 内页面显示时触发的预渲染请求场景。
 */
class PageShowScene(val pageId: String) : ResourceKey("page_show") {
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 27481, arrayOf<Class<*>>(Any::class.java), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is PageShowScene) return false
        // Only pageId is compared, so two scenes built with the same id are interchangeable.
        if (pageId != other.pageId) return false
        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 27480, arrayOf<Class<*>>(), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }
        // Hashes pageId alone, matching equals, so equal scenes always share a hash.
        return pageId.hashCode()
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 27479, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return "PageShowScene(pageId=$pageId)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
