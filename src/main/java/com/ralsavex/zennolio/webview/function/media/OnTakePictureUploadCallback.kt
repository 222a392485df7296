/*
 * Passes each upload event to the camera ability's pending bridge request, if there is one, as a
 * status code, a message and key/value string pairs with config.label as requestId. Start sends
 * the base64 photo at progress 0, completion sends uploadVo.rst as photoString, and failure alone
 * uses code -1.
 */
package com.ralsavex.zennolio.webview.function.media

import app.ui.data.ItemInfo
import appeal.upload.UploadTask2
import com.ralsavex.zennolio.business.faceverify.vo.SecurityUploadVo

class OnTakePictureUploadCallback(
    private val ability: GetSystemCameraAbility,
    private val picBaseString: String,
    private val config: ItemInfo
) : UploadTask2.UploadCallback {
    override fun onStart() {
        ability.req?.completeWithStringVarargs("0","上传开始","photoBase64",picBaseString,"progress","0","requestId",config.label)
    }

    override fun onComplete(uploadVo: SecurityUploadVo) {
        ability.req?.completeWithStringVarargs("0","上传成功","requestId",config.label,"photoString",uploadVo.rst)
    }

    override fun onFailed() {
        ability.req?.completeWithStringVarargs("-1","上传失败","requestId",config.label)
    }

    override fun onProgress(percent: Int) {
        ability.req?.completeWithStringVarargs("0","正在上传","requestId",config.label,"progress","$percent")
    }

}
