/*
 * Handles the outcome of a recording upload started by AsrFileSaver.saveASRResult. In both
 * outcomes the local file is deleted. Only on success is the uploaded URL reported, together with
 * the voice id, through AsrFileSaver.saveResult, so a failed upload leaves nothing reported.
 */
package app.asr

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.media.upload.base.UploadException
import app.log.Logger2
import media.upload.base.UploadCallback
import media.upload.base.UploadRequest
import media.upload.base.UploadResult
import java.io.File

class AsrUploadListener(private val voiceFile: File, private val voiceId: String?) :
    UploadCallback<UploadRequest, UploadResult> {

    override fun onSuccess(request: UploadRequest, result: UploadResult) {
        if (PatchProxy.proxy(arrayOf<Any?>(request, result), this, changeQuickRedirect, false, 12014, arrayOf<Class<*>>(UploadRequest::class.java, UploadResult::class.java), Void.TYPE).isSupported) {
            return
        }
        // The local copy is removed before reporting; the report only needs the URL.
        voiceFile.delete()

        AsrFileSaver.saveResult(voiceId, result.url)
    }

    override fun onFailure(request: UploadRequest, exception: UploadException) {
        if (PatchProxy.proxy(arrayOf<Any?>(request, exception), this, changeQuickRedirect, false, 12015, arrayOf<Class<*>>(UploadRequest::class.java, UploadException::class.java), Void.TYPE).isSupported) {
            return
        }
        // A failure is only logged and printed; there is no retry, and after the delete below the
        // recording is no longer kept locally.
        Logger2.log(20, "${AsrFileSaver.TAG} saveASRResult onFail voiceId: $voiceId ; voiceFile: ${voiceFile.absolutePath} ; exception: $exception")
        exception.printStackTrace()
        //删除本地文件
        voiceFile.delete()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
