package app.upload.video

import media.upload.base.UploadResult

/**
 * The video URL is also passed as the base result URL. The cover PHash and the original cover
 * values are accepted but not kept as properties.
 */
class VideoUploadResult(
    val videoUrl: String,   // 视频地址
    val videoMd5: String,   // 视频md5值
    val coverUrl: String,   // 封面地址
    val coverMd5: String,   // 封面md5值
    val coverWidth: Int,    // 封面宽度
    val coverHeight: Int,   // 封面高度
    coverPHash: String,     // 封面PHash
    originCoverMd5: String, // 原始封面md5
    originCoverPHash: String,   // 原始封面PHash
    originCoverWidth: Int,  // 原始封面宽度
    originCoverHeight: Int  // 原始封面高度
) : UploadResult(videoUrl)
