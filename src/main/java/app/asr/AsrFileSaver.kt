/*
 * Uploads a finished recording and then reports its remote address. saveASRResult starts an upload
 * of the file with an AsrUploadListener attached, and that listener's success path calls
 * saveResult. saveResult posts the voice id and uploaded URL through AsrApi, and its response goes
 * only to AsrReportCallback.
 */
package app.asr

import app.asr.api.AsrApi
import app.base.util.ServiceRegistry
import app.callback2.ZZCallHolder
import app.upload.video.cos.CosVideoUploadTask
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import app.log.Logger2
import media.upload.base.UploadRequest
import java.io.File

object AsrFileSaver {

    const val TAG = "m"

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 上报语音地址
     *
     * @param voiceId 语音id
     * @param voicePath 上传后的语音地址
     */
    fun saveResult(voiceId: String?, voicePath: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(voiceId, voicePath), this, changeQuickRedirect, false, 12010, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }

        // Logged at level 20 with the shared TAG prefix, which AsrUploadListener and
        // AudioPermissionCallback also use.
        Logger2.log(20, "$TAG saveASRResult voiceId: $voiceId ; voiceUrl: $voicePath")

        // LinkedHashMap keeps the insertion order, voiceId then voiceUrl, in the request data;
        // null values are put in as they are.
        val data = LinkedHashMap<String, Any?>()
        data["voiceId"] = voiceId
        data["voiceUrl"] = voicePath

        // Nothing is returned to the caller; the report's outcome reaches only AsrReportCallback.
        ZZCallHolder.redirectConfig.create(AsrApi::class.java).saveResult(ZZRequestVo(data)).enqueue(AsrReportCallback())
    }

    /**
     * 上传文件
     *
     * @param voiceId 语音id
     * @param voiceFile 录音文件
     */
    fun saveASRResult(voiceId: String?, voiceFile: File) {
        if (PatchProxy.proxy(arrayOf<Any?>(voiceId, voiceFile), this, changeQuickRedirect, false, 12009, arrayOf<Class<*>>(String::class.java, File::class.java), Void.TYPE).isSupported) {
            return
        }

        // With a null or empty voice id, nothing is uploaded and the file is neither reported nor
        // deleted here.
        if (voiceId.isNullOrEmpty()) {
            return
        }

        Logger2.log(20, "$TAG saveASRResult voiceId: $voiceId ; voiceFile: ${voiceFile.absolutePath}")

        // The upload request is built with the application context, not a screen's context.
        val context = ServiceRegistry.appInfo.appContext
        val uploadTask = CosVideoUploadTask(
            UploadRequest(
                context,
                "uploadASResult",
                voiceFile
            )
        )
        // The listener is attached before start so the upload's result reaches it.
        uploadTask.addUploadResultListener(AsrUploadListener(voiceFile, voiceId))
        uploadTask.start()
    }
}
