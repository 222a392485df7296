/*
 * Handles the end of the local log archive upload. On both outcomes the compress directory is
 * cleared first and the outcome is then logged. Only a success also reports the archive URL to
 * ApmLog under "zipUrl".
 */
package app.log.upload

import apm.log.ApmLog
import app.log.Logger2
import com.ralsavex.zennolio.log.LocalLogUploadHelper
import com.ralsavex.module.media.upload.base.UploadException
import media.upload.base.UploadCallback
import media.upload.base.UploadRequest
import media.upload.base.UploadResult

class FileUploadResultListener : UploadCallback<UploadRequest, UploadResult> {
    override fun onFailure(request: UploadRequest, exception: UploadException) {
        // The failure log line carries the request's scene, the file path, and the exception's
        // code and message.
        exception.printStackTrace()
        LocalLogUploadHelper.clearCompressDir()
        Logger2.log(
            30,
            "LocalLogUpload FileUploadTask onFail ${request.uploadScene} ${request.uploadFile.absolutePath} ${exception.code} ${exception.message}"
        )
    }

    override fun onSuccess(request: UploadRequest, result: UploadResult) {
        LocalLogUploadHelper.clearCompressDir()
        val url = result.url
        Logger2.log(
            20,
            "LocalLogUpload FileUploadTask onSuccess ${request.uploadScene} ${request.uploadFile.absolutePath} ${url}"
        )
        ApmLog.logInfoParams(
            "zzLocalLogUpload",
            "uploadSuccess",
            "zipUrl",
            url
        )
    }
}
