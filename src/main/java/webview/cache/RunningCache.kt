/*
 * Computes the RunningCache path once, under the external cache directory or, when that is null,
 * under the internal one; no directory is created.
 */
package webview.cache

import com.ralsavex.module.webview.container.WebContainer

object RunningCache {
    @JvmField
    val cacheDir: String

    init {
        val cacheDir = WebContainer.getApplication().externalCacheDir?.absolutePath
            ?: (WebContainer.getApplication().cacheDir.absolutePath)
        this.cacheDir = "$cacheDir/JsContainer/RunningCache"
    }
}
