/*
 * Factory for a mutable set of string records. It returns a patched set when the Robust proxy
 * supplies one, and otherwise a new LinkedHashSet.
 */
package com.ralsavex.module.webview.prerender

object WebPrerenderPrerenderRecords : () -> MutableSet<String> {

    @JvmField
    var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

    override fun invoke(): MutableSet<String> {
        val result = com.meituan.robust.PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            27691,
            arrayOf<Class<*>>(),
            Set::class.java
        )
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as MutableSet<String>
        }
        // A LinkedHashSet keeps insertion order and ignores duplicate strings.
        return LinkedHashSet()
    }

}
