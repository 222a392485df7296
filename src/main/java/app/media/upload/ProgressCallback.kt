/*
 * Turns each progress report from the upload layer into a status-2 notification on the shared
 * MediaUploadHandler. Each notification carries the image, the progress value, and the image's
 * index and total.
 */
package app.media.upload

import app.media.model.MediaFileList
import com.ralsavex.zennolio.uploadmedia.MediaUploadHandler
import media.upload.base.ProgressListener

/**
 * 上传图片的进度回调
 *
 * @param handler 接收上传状态的处理器
 * @param image 需要上传的图片
 * @param indexAndSize 图片的序号与图片总数
 */
class ProgressCallback(
    val handler: MediaUploadHandler,
    val image: MediaFileList.ImageFile2,
    val indexAndSize: Pair<Int, Int>,
) : ProgressListener {
    override fun onProgress(progress: Double) {
        handler.apply {
            // Each progress call fills a fresh parameter map obtained from the handler.
            val map = createParams()
            map["file"] = image
            map["progress"] = progress
            map["indexOfImages"] = indexAndSize.first
            map["sizeOfImages"] = indexAndSize.second
            // 2：上传进度
            notifyStatus(status = 2, extras = map)
        }
    }
}
