/*
 * Carries one compression request's inputs and results. Builder collects scene, path, size limit,
 * format and quality, and build copies them into a new CompressOptions. compressBitmap then writes
 * the decoded source dimensions into outWidth/outHeight and the final target size into targetSize.
 * Because targetSize is created together with the options, its start time marks when the options
 * object was built.
 */
package app.media.image

import android.graphics.Bitmap
import androidx.annotation.RestrictTo
import com.meituan.robust.ChangeQuickRedirect

/**
 * <pre>
 * desc   : 图片压缩参数
 *
 * </pre>
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CompressOptions {
    /** 使用压缩功能的具体场景  */
    var scene: String? = null

    /** 图片的本地绝对路径  */
    var localPath: String? = null

    /** 原始照片的宽度  */
    var outWidth = 0

    /** 原始照片的高度  */
    var outHeight = 0

    /** 压缩后限定的边长尺寸  */
    var imageSizeBoundary = 0f

    /** 压缩格式  */
    var format: Bitmap.CompressFormat? = null

    /** 目标照片的尺寸及压缩状态  */
    var targetSize = CompressState()

    /** 最长边的压缩阈值  */
    var maxLength = 29999f

    /** 压缩质量  */
    var quality = 32

    class Builder {
        /** 使用压缩功能的具体场景  */
        var scene: String? = null

        /** 图片的本地绝对路径  */
        var localPath: String? = null

        /** 压缩后限定的边长尺寸  */
        var maxSize = 1280f

        /** 压缩格式  */
        var format = Bitmap.CompressFormat.JPEG

        /** 最长边的压缩阈值  */
        var boundary = 29999f

        /** 压缩质量  */
        var quality = 32

        fun setScene(scene: String?): Builder = apply { this.scene = scene }

        fun setLocalPath(localPath: String?): Builder = apply { this.localPath = localPath }

        fun setMaxSize(maxSize: Float): Builder = apply { this.maxSize = maxSize }

        fun setFormat(format: Bitmap.CompressFormat): Builder = apply { this.format = format }

        fun setQuality(quality: Int): Builder = apply { this.quality = quality }

        fun build(): CompressOptions = CompressOptions().also {
            it.scene = scene
            it.localPath = localPath
            // maxSize becomes imageSizeBoundary, the edge length that getTargetSize scales toward;
            // compressBitmap rejects values of zero or less.
            it.imageSizeBoundary = maxSize
            it.format = format
            // boundary becomes maxLength, a hard cap on either edge that is applied after the
            // boundary scaling.
            it.maxLength = boundary
            it.quality = quality
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
