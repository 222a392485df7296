/*
 * Reports each stage of one photo upload to the web request kept in the ability's mReq, and
 * completes that same request again at every stage. Each report carries config's label as
 * requestId, which is null when config is null. Start carries the base64 photo s, progress carries
 * the percent, and success carries the returned rst. If mReq is null, nothing is reported.
 */
package com.ralsavex.zennolio.webview.function

import app.ui.data.ItemInfo
import appeal.upload.UploadTask2
import com.ralsavex.zennolio.business.faceverify.vo.SecurityUploadVo

class AlbumIdCardUploadCallback(
    private val ability: TakePhotoOfIDCardAbility,
    private val s: String,
    private val config: ItemInfo?
) : UploadTask2.UploadCallback {

    /**
     * The base64 photo is sent only in this first report, together with progress "0".
     */
    override fun onStart() {
        ability.mReq?.completeWithStringVarargs(
            "0", "上传开始",
            "photoBase64", s, "progress", "0", "requestId", config?.label
        )
    }

    override fun onProgress(percent: Int) {
        ability.mReq?.completeWithStringVarargs(
            "0", "正在上传",
            "requestId", config?.label, "progress", "$percent"
        )
    }

    /**
     * A null result is reported like onFailed, with code "-1".
     */
    override fun onComplete(uploadVo: SecurityUploadVo?) {
        if (uploadVo != null) {
            ability.mReq?.completeWithStringVarargs(
                "0", "上传成功",
                "requestId", config?.label, "photoString", uploadVo.rst
            )
        } else {
            ability.mReq?.completeWithStringVarargs(
                "-1", "上传失败",
                "requestId", config?.label
            )
        }
    }

    override fun onFailed() {
        ability.mReq?.completeWithStringVarargs(
            "-1", "上传失败",
            "requestId", config?.label
        )
    }
}
