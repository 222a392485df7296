/*
 * Gets the base64 form of file. If it is present, starts the upload with an
 * AlbumIdCardUploadCallback that carries it. If it is null, answers the request with "-1" and
 * uploads nothing.
 */
package com.ralsavex.zennolio.webview.function

import app.ui.data.ItemInfo
import appeal.upload.UploadLauncher
import java.io.File

class AlbumPhotoBase64Handler(
    private val file: File,
    private val ability: TakePhotoOfIDCardAbility,
    private val config: ItemInfo?
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        if (s != null) {
            UploadLauncher.startUpload(file, AlbumIdCardUploadCallback(ability, s, config))
        } else {
            ability.mReq?.completeWithStringVarargs(
                "-1", "上传失败",
                "requestId", config?.label
            )
        }
    }
}
