/*
 * Upload request for an image, passing context, scene and file to UploadRequest and adding an
 * optional size limit and extra parameters.
 */
package app.upload.image

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.module.media.upload.image.entity.ImageUploadExtraParam
import java.io.File
import media.upload.base.UploadRequest

class ImageUploadRequest @JvmOverloads constructor(
    context: Context,
    uploadScene: String,
    uploadFile: File,
    maxBoundary: Float? = null,
    extraParam: ImageUploadExtraParam? = null
) : UploadRequest(context, uploadScene, uploadFile) {

    /**
     * 图片最大边
     */
    val maxBoundary: Float? = maxBoundary

    /**
     * 额外参数
     */
    val extraParam: ImageUploadExtraParam? = extraParam

    /**
     * The three optional fields are mutable and stay null until a caller assigns them.
     */
    var optionalFlag: Boolean? = null

    var optionalCount: Int? = null

    var optionalTag: String? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
