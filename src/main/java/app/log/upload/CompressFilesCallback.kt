/*
 * Receives the compressed log files and, when the first one exists on disk, uploads it through a
 * CosVideoUploadTask. A progress listener logs each fraction, and the result listener logs the
 * outcome and clears the compress directory.
 */
package app.log.upload

import android.content.Context
import app.log.FileListCallback
import app.log.Logger2
import app.upload.video.cos.CosVideoUploadTask
import media.upload.base.UploadRequest
import java.io.File

class CompressFilesCallback(
    private val context: Context
) : FileListCallback {
    override fun onFilesReady(files: List<File?>?) {
        // Only the first file is used, and a null or empty list counts as no file.
        val file0 = files?.getOrNull(0)
        when {
            file0 == null -> Logger2.log(
                20,
                "LocalLogUpload Compress File is null"
            )
            !file0.exists() -> Logger2.log(
                20,
                "LocalLogUpload Compress File not exists"
            )
            else -> {
                Logger2.log(
                    20,
                    "LocalLogUpload FileUploadTask start uploadLocalLog ${file0.absolutePath}"
                )

                val bizParam = "uploadLocalLog"
                val cosVideoUploadRequest = UploadRequest(context, bizParam, file0)
                val cosVideoUploadTask = CosVideoUploadTask(cosVideoUploadRequest)
                cosVideoUploadTask.addUploadProgressListener(
                    FileUploadProgress(file0)
                )
                cosVideoUploadTask.addUploadResultListener(
                    FileUploadResultListener()
                )
                // Both listeners are added before start() so they are in place when the task
                // begins reporting.
                cosVideoUploadTask.start()
            }
        }

    }
}
