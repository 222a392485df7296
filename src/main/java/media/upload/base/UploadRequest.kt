package media.upload.base

import android.content.Context
import java.io.File

/**
 * 基础上传请求
 */
open class UploadRequest(
    @JvmField val context: Context,
    @JvmField val uploadScene: String,
    @JvmField val uploadFile: File
)
