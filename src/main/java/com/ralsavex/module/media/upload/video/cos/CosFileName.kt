package com.ralsavex.module.media.upload.video.cos

import androidx.annotation.Keep

/**
 * description：腾讯ＣＯＳ　上传文件信息
 */
@Keep
class CosFileName() {
    /**
     * 文件名称
     */
    var fileName: String? = null
}
