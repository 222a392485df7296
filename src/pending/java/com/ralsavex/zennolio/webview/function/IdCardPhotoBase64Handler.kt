/*
 * Does the same work as AlbumPhotoBase64Handler but needs a non-null config, so requestId is
 * always its label, and it hands the upload to IdCardUploadCallback.
 */
package com.ralsavex.zennolio.webview.function

import app.ui.data.ItemInfo
import appeal.upload.UploadLauncher
import java.io.File

class IdCardPhotoBase64Handler(
    private val file: File,
    private val ability: TakePhotoOfIDCardAbility,
    private val config: ItemInfo
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        if (s != null) {
            UploadLauncher.startUpload(file, IdCardUploadCallback(ability, s, config))
        } else {
            ability.mReq?.completeWithStringVarargs(
                "-1", "上传失败",
                "requestId", config.label
            )
        }
    }
}
