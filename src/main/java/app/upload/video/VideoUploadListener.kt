package app.upload.video

import com.ralsavex.module.media.upload.base.UploadException
import media.upload.base.UploadCallback

/**
 * Video upload callback that only needs the uploaded video and cover urls or the failure message.
 */
abstract class VideoUploadListener : UploadCallback<VideoUploadRequest, VideoUploadResult> {

    abstract fun onSuccess(video: VideoUploadVO?)

    abstract fun onError(message: String?, throwable: Throwable?)

    override fun onSuccess(request: VideoUploadRequest, result: VideoUploadResult) {
        onSuccess(VideoUploadVO(result.videoUrl, result.coverUrl))
    }

    override fun onFailure(request: VideoUploadRequest, exception: UploadException) {
        onError(exception.message, exception)
    }
}
