/*
 * Reports upload stages to the ability's mReq in the same way as AlbumIdCardUploadCallback. Here
 * config cannot be null, so every report's requestId is config's label. The base64 photo goes out
 * only at start, progress is sent as the percent in text, and a null result counts as failure.
 * Nothing is reported once mReq is null.
 */
package com.ralsavex.zennolio.webview.function

import app.ui.data.ItemInfo
import appeal.upload.UploadTask2
import com.ralsavex.zennolio.business.faceverify.vo.SecurityUploadVo

class IdCardUploadCallback(
    private val ability: TakePhotoOfIDCardAbility,
    private val s: String,
    private val config: ItemInfo
) : UploadTask2.UploadCallback {
    override fun onStart() {
        ability.mReq?.completeWithStringVarargs(
            "0", "上传开始",
            "photoBase64", s, "progress", "0", "requestId", config.label
        )
    }

    /**
     * A percent of 42 is sent as "42", and each call completes the request again.
     */
    override fun onProgress(percent: Int) {
        ability.mReq?.completeWithStringVarargs(
            "0", "正在上传",
            "requestId",config.label, "progress", percent.toString()
        )
    }

    /**
     * Only a non-null result gives code "0" and photoString; a null result falls through to "-1".
     */
    override fun onComplete(uploadVo: SecurityUploadVo?) {
        if (uploadVo != null) {
            ability.mReq?.completeWithStringVarargs(
                "0", "上传成功",
                "requestId",config.label, "photoString", uploadVo.rst
            )
        } else {
            ability.mReq?.completeWithStringVarargs(
                "-1", "上传失败",
                "requestId", config.label
            )
        }
    }

    override fun onFailed() {
        ability.mReq?.completeWithStringVarargs(
            "-1", "上传失败",
            "requestId",config.label
        )
    }
}
