/*
 * Starts a video upload: builds a VideoUploadTask from the request, registers the optional
 * progress and result listeners, then calls start and returns the running task to the caller.
 */
package app.upload.video

import media.upload.base.ProgressListener
import media.upload.base.UploadCallback

object VideoUploader {

    var cosPathSign: String? = null // 获取临时凭证时传入的pathSign，为空时使用默认值

    @JvmStatic
    fun startUpload(
        request: VideoUploadRequest,
        listener: ProgressListener?,
        callback: UploadCallback<VideoUploadRequest, VideoUploadResult>?
    ): VideoUploadTask {
        val task = VideoUploadTask(request)
        listener?.let { task.addUploadProgressListener(it) }
        callback?.let { task.addUploadResultListener(it) }
        task.start()
        return task
    }
}
