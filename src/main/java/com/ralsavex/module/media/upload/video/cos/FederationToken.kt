/*
 * Holds temporary COS credentials with the target region, bucket and path prefix, and builds
 * object keys under that prefix. isValid needs the secret pair, token, both times, region, bucket
 * and prefix to be present, while originDomain and sessionToken are never checked.
 */
package com.ralsavex.module.media.upload.video.cos

import androidx.annotation.Keep
import java.io.File

@Keep
class FederationToken {
    var tmpSecretId: String? = null
    var tmpSecretKey: String? = null
    var token: String? = null
    var startTime: Long? = null
    var expiredTime: Long? = null
    var region: String? = null
    var bucket: String? = null
    var pathPrefix: String? = null
    var originDomain: String? = null
    var sessionToken: String? = null

    /**
     * 判断文件授权参数是否可用
     */
    fun isValid(): Boolean {
        return !tmpSecretId.isNullOrEmpty()
                && !tmpSecretKey.isNullOrEmpty()
                && !token.isNullOrEmpty()
                && startTime != null
                && expiredTime != null
                && !region.isNullOrEmpty()
                && !bucket.isNullOrEmpty()
                && !pathPrefix.isNullOrEmpty()
    }

    /**
     * 生成上传文件在CoS的存储路径
     *
     * @param cosFileName 文件名称
     * @param videoFile 文件
     */
    fun generateCosPath(cosFileName: String, videoFile: File): String {
        // A null prefix gives an empty builder that then gets a leading slash, so name abc with
        // file clip.mp4 yields /abc.mp4.
        val builder = StringBuilder(pathPrefix ?: "")

        if (!builder.endsWith("/")) {
            builder.append("/")
        }
        builder.append(cosFileName)
        val ext = videoFile.extension
        // A file without an extension leaves the key as prefix plus name, with no trailing dot.
        if (ext.isNotEmpty()) {
            builder.append(".${ext}")
        }
        return builder.toString()
    }
}
