/*
 * Helpers for encoding a bitmap to bytes, naming a temporary file, deleting a file or directory
 * quietly, and downloading a URL into a file. The object holds no state, and createTempFile only
 * builds a File path without creating anything on disk.
 */
package app.share.util

import android.graphics.Bitmap
import android.os.SystemClock
import androidx.annotation.RestrictTo
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object FileUtils {
    /**
     * 压缩Bitmap为字节数组
     */
    fun compressBitmap(
        bitmap: Bitmap,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
        quality: Int = 100,
        recycle: Boolean = false,
    ): ByteArray {
        val outputStream = ByteArrayOutputStream()
        return outputStream.use { output ->
            bitmap.compress(format, quality, output)
            // Recycling happens after compress has written the bytes, so the returned array stays
            // valid even though the caller's bitmap can no longer be drawn.
            if (recycle) {
                bitmap.recycle()
            }
            output.toByteArray()
        }
    }

    /**
     * 创建临时文件
     */
    fun createTempFile(tmpFileDir: File, extension: String? = null): File {
        // A null or blank extension adds no suffix, so "png" gives
        // "share_tmp_<millis>_<nanos>.png" and null gives "share_tmp_<millis>_<nanos>".
        val extensionText = extension
            ?.takeIf { it.isNotBlank() }
            ?.let { ".$it" }
            .orEmpty()
        val timestamp = "${System.currentTimeMillis()}_${SystemClock.elapsedRealtimeNanos()}"
        return File(
            tmpFileDir,
            "share_tmp_$timestamp$extensionText"
        )
    }

    /**
     * 删除文件, 失败时忽略
     */
    fun deleteFile(file: File?) {
        if (file == null) {
            return
        }
        try {
            // Directories are removed along with their contents, and any error is swallowed, so
            // callers get no failure signal.
            if (file.isDirectory) {
                file.deleteRecursively()
            } else {
                file.delete()
            }
        } catch (t: Throwable) {
            // ignored
        }
    }

    /**
     * 下载文件到指定文件
     */
    fun downloadToFile(url: String, destFile: File): Boolean {
        return try {
            URL(url).openStream().use { input ->
                destFile.outputStream().use { output ->
                    input.copyTo(output)
                    output.flush()
                }
            }
            true
        } catch (t: Throwable) {
            // Any failure removes the partly written destination so no truncated file is left, and
            // the caller gets false.
            destFile.delete()
            false
        }
    }
}
