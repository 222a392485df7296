/*
 * Reports the outcome of one image upload to MediaUploadHandler. A failure sends status 4 with the
 * file and its position. A success sends status 3 with the same fields plus the result URL. In
 * indexAndSize, first is the image's index and second is the total, so (0, 3) means the first of
 * three. The request and exception objects are not passed on.
 */
package app.media.upload

import app.media.model.MediaFileList
import app.upload.image.ImageUploadRequest
import app.upload.image.ImageUploadResult
import com.ralsavex.zennolio.uploadmedia.MediaUploadHandler
import com.ralsavex.module.media.upload.base.UploadException
import media.upload.base.UploadCallback

/**
 * 图片上传监听类
 *
 * @param handler      接收上传状态的处理器
 * @param image        The upload image
 * @param indexAndSize The index of image and the size of images
 */
class UploadListener(
    val handler: MediaUploadHandler,
    val image: MediaFileList.ImageFile2,
    val indexAndSize: Pair<Int, Int>,
) : UploadCallback<ImageUploadRequest, ImageUploadResult> {
    override fun onFailure(request: ImageUploadRequest, exception: UploadException) {
        handler.apply {
            val map = createParams()
            map["file"] = image
            map["indexOfImages"] = indexAndSize.first
            map["sizeOfImages"] = indexAndSize.second
            // 4：上传失败
            notifyStatus(status = 4, extras = map)
        }
    }

    override fun onSuccess(request: ImageUploadRequest, result: ImageUploadResult) {
        val resultText = "result:$result"
        handler.apply {
            val map = createParams()
            map["file"] = image
            // Only success maps hold imageUrl, so a consumer has to check the status before
            // reading this key.
            map["imageUrl"] = result.url
            map["indexOfImages"] = indexAndSize.first
            map["sizeOfImages"] = indexAndSize.second
            // 3：上传成功
            notifyStatus(status = 3, extras = map)
        }
    }
}
