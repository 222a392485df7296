/*
 * Mutable holder for one image upload's output options and payload, where null text or byte fields
 * and -1 numbers mean the option is unset.
 */
package com.ralsavex.module.media.upload.image.entity

import androidx.annotation.Keep

@Keep
open class ImageUploadExtraParam {
    var businessType: String? = null // 业务分类
    var path: String? = null // 路径
    var sign: String? = null
    var pathSign: String? = null // 路径加密
    var outputFormat: String? = null  // 图片输出格式
    /**
     * All five numeric options start at -1, so callers can tell a chosen value from one left
     * unset.
     */
    var outputQuality: Double = -1.0 // 图片输出质量
    var heightSize: Int = -1 // 图片输出高度
    var widthSize: Int = -1 // 图片输出宽度
    var scale: Double = -1.0 // 图片输出比例
    var rotate: Double = -1.0 // 图片旋转

    var multipartFile: ByteArray? = null // 文件数据
    var fileUrl: String? = null // 文件地址
    var waterMarkMultipartFile: ByteArray? = null // 水印文件数据
}
