/*
 * Logs each progress fraction reported while the local log archive uploads, together with the
 * file's absolute path.
 */
package app.log.upload

import app.log.Logger2
import media.upload.base.ProgressListener
import java.io.File

class FileUploadProgress(private val file: File) : ProgressListener {
    override fun onProgress(fraction: Double) {
        Logger2.log(
            20,
            "LocalLogUpload FileUploadTask onProgress uploadLocalLog ${file.absolutePath} $fraction"
        )
    }
}
