package app.upload.image

import com.ralsavex.module.media.upload.base.UploadException
import media.upload.base.UploadCallback

/**
 * Image upload callback that only needs the uploaded url or the failure message.
 */
abstract class ImageUploadListener : UploadCallback<ImageUploadRequest, ImageUploadResult> {

    abstract fun onSuccess(imageUrl: String?)

    abstract fun onError(message: String?, throwable: Throwable?)

    override fun onSuccess(request: ImageUploadRequest, result: ImageUploadResult) {
        onSuccess(result.url)
    }

    override fun onFailure(request: ImageUploadRequest, exception: UploadException) {
        onError(exception.message, exception)
    }
}
