/*
 * Result of an image upload. It passes the url to UploadResult and keeps the md5, phash, width and
 * height of both the returned image and the original. It carries the same hashes and sizes as
 * ImageUploadInfo, without the files.
 */
package app.upload.image

import com.meituan.robust.ChangeQuickRedirect
import media.upload.base.UploadResult

/**
 * 上传图片的返回结果
 */
class ImageUploadResult(
    url: String,
    md5: String,
    phash: String,
    width: Int,
    height: Int,
    originMd5: String,
    originPHash: String,
    originWidth: Int,
    originHeight: Int
) : UploadResult(url) {

    /**
     * 返回图的md5值
     */
    val md5: String = md5

    /**
     * 返回图的phash值
     */
    val phash: String = phash

    /**
     * 返回图的宽度
     */
    val width: Int = width

    /**
     * 返回图的高度
     */
    val height: Int = height

    /**
     * 返回原图的md5值
     */
    val originMd5: String = originMd5

    /**
     * 返回原图的phash值
     */
    val originPHash: String = originPHash

    /**
     * 返回原图的宽度
     */
    val originWidth: Int = originWidth

    /**
     * 返回原图的高度
     */
    val originHeight: Int = originHeight

    /**
     * Nullable ChangeQuickRedirect slot, null until set.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
