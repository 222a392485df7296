/*
 * Carries one picked media file with its upload status; the var fields are updated in place during
 * upload, while file, type and source stay fixed.
 */
package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep
import app.media.model.MediaFileList

/**
 * With defaults, an item is waiting to upload: state 0, progress 0.0 and a null file.
 */
@Keep
data class PublishImgVo(
    val file: MediaFileList.MediaFile2? = null,
    val type: Int = 0,

    /**
     * 上传进度
     */
    var uploadProgress: Double = 0.0,

    /**
     * 上传 0 :等待上传 1：正在上传 2:成功 3：失败
     */
    var state: Int = 0,

    /**
     * 上传成功的地址
     */
    var mediaUrl: String = "",

    /**
     * 上传视频封面
     */
    var videoCoverUrl: String = "",

    /**
     * 来源 (3: 已发布帖子里的图片/视频)
     */
    val source: Int = 0
)
