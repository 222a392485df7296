package media.upload.base

/**
 * 基础上传结果
 */
open class UploadResult(
    @JvmField val url: String
)
