package com.ralsavex.module.media.upload.video.cos

import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.ralsavex.module.media.upload.base.UploadException

/**
 * description：腾讯ＣＯＳ　上传异常
 */
class CosUploadException(
        code: String,
        message: String,
        val clientException: CosXmlClientException? = null,
        val serviceException: CosXmlServiceException? = null
) : UploadException(code, message, clientException ?: serviceException)
