/*
 * Helpers that resolve a content or file URI to a filesystem path, read a scheme or host, and test
 * for http/https links. ImageUrlHelper relies on getHost and isHttpUrl to decide how to rewrite
 * image links.
 */
package app.image.util

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.MediaStore.MediaColumns
import java.util.Locale

object UriUtils {

    /**
     * Contacts authority URI with display_photo appended, built once when the object initialises.
     */
    val CONTENT_DISPLAY_PHOTO_URI: Uri = Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "display_photo")

    /**
     * 从 ContentProvider 中根据 URI 获取文件路径
     */
    fun getFilePathFromUri(contentResolver: ContentResolver, srcUri: Uri): String? {
        var resultPath: String? = null
        if ("content" == getUriScheme(srcUri)) { // content://
            var cursor: Cursor? = null
            try {
                // Only the first row's MediaColumns.DATA is read; with no row or no such column
                // the result stays null, and finally closes the cursor even if reading throws.
                cursor = contentResolver.query(srcUri, null, null, null, null)
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndex(MediaColumns.DATA)
                        if (columnIndex != -1) {
                            resultPath = cursor.getString(columnIndex)
                        }
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close()
                }
            }
        } else if ("file" == getUriScheme(srcUri)) { // file://
            resultPath = srcUri.getPath()
        }

        // Schemes other than content and file return null.
        return resultPath
    }

    fun getUriScheme(uri: Uri?): String? {
        return uri?.scheme
    }

    /**
     * 获取链接中的 host，没有协议头时按 http 解析
     */
    fun getHost(url: String?): String? {
        if (url == null) return ""
        return if (isHttpUrl(url)) Uri.parse(url).host else Uri.parse("http://$url").host
    }

    /**
     * check whether the string in the input is a http/https url
     *
     * @param inputUrl the url string to check
     */
    fun isHttpUrl(inputUrl: String?): Boolean {
        if (inputUrl != null && inputUrl.length > 7) {
            val colonIndex = inputUrl.indexOf(':')
            if (colonIndex == 4 || colonIndex == 5) {
                val scheme = inputUrl.substring(0, colonIndex).lowercase(Locale.getDefault())
                return scheme == "http" || scheme == "https"
            }
        }
        return false
    }

}
