/*
 * Builds the log tag for upload code by wrapping a caller's tag, so "Chunk" becomes
 * "[MediaUpload-Chunk]". A patch registered in changeQuickRedirect may return a different string
 * instead.
 */
package media.upload.base

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

// 格式化 TAG
object UploadLogger {
    fun formatTag(tag: String): String = PatchProxy.proxy(
        arrayOf(tag),
        this,
        changeQuickRedirect,
        false,
        22261,
        arrayOf(String::class.java),
        String::class.java
    ).let {
        if (it.isSupported) {
            return@let it.result as String
        }
        "[MediaUpload-$tag]"
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

}
