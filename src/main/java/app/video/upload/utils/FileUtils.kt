/*
 * Deletes single files or whole directory trees, and closes streams while logging any IOException
 * from close instead of throwing it.
 */
package app.video.upload.utils

import java.io.Closeable
import java.io.File
import java.io.IOException
import media.upload.base.UploadLogger
import app.log.Logger2

object FileUtils {

    private val logTag = UploadLogger.formatTag("Video-Utils")

    fun deleteFile(file: File): Boolean {
        return if (file.exists()) {
            if (file.isDirectory) {
                // deleteRecursively returns false if any part of the tree could not be removed.
                file.deleteRecursively()
            } else {
                file.delete()
            }
        } else {
            // A missing file counts as already deleted.
            true
        }
    }

    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            Logger2.log(30, "$logTag -> safeClose err", e)
        }
    }

}
