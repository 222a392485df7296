/*
 * Pairs an id and a type string with a media file for upload. toMap exposes only id and type under
 * the keys "id" and "type" and leaves the file out, while toString shows all three. Each method
 * first lets a patch registered in changeQuickRedirect return its own value.
 */
package app.dialog2

import app.media.model.MediaFileList
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class UploadEntity(@JvmField val id: String, @JvmField val type: String, @JvmField val file: MediaFileList.MediaFile2) {
    fun toMap(): MutableMap<String, String> {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            22230,
            arrayOf(),
            MutableMap::class.java
        )
        if (result.isSupported) {
            return result.result as MutableMap<String, String>
        }
        // A new mutable map is built on every call, so callers may add entries. Example: id "7"
        // and type "image" give {id=7, type=image}.
        return mutableMapOf("id" to id, "type" to type)
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            22232,
            arrayOf(),
            String::class.java
        )
        if (result.isSupported) {
            return result.result as String
        }
        return "UploadEntity(id='$id', type='$type', file=$file)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
