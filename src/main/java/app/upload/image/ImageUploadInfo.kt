/*
 * Describes one image ready for upload: the file to send with its md5, phash and pixel size,
 * alongside the original file and that file's own md5, phash and size. The class only carries
 * these values and prints them in toString.
 */
package app.upload.image

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.File

class ImageUploadInfo(
    val file: File,
    /**
     * 图片的md5值
     */
    val md5: String,
    val phash: String,
    val width: Int,
    val height: Int,
    /**
     * 原图文件
     */
    val originFile: File,
    /**
     * 原图的md5值
     */
    val originMd5: String,
    val originPHash: String,
    val originWidth: Int,
    val originHeight: Int
) {

    override fun toString(): String {
        // When changeQuickRedirect is set and PatchProxy reports the call as supported, its result
        // replaces the string built below.
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 22300, arrayOf<Class<*>>(), String::class.java)
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        // String values are wrapped in single quotes and numbers and files are not, for example
        // "file=/a.jpg, md5='ab', ..., width=800".
        return "file=" + file + ", md5='" + md5 + '\''.toString() + ", phash='" + phash + '\''.toString() + ", width=" + width + ", height=" + height + ", originFile=" + originFile + ", originMd5='" + originMd5 + '\''.toString() + ", originPHash='" + originPHash + '\''.toString() + ", originWidth=" + originWidth + ", originHeight=" + originHeight
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
