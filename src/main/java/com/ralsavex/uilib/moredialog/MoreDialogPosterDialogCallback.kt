/*
 * Result callback for the poster share dialog. It ignores every result.
 */
package com.ralsavex.uilib.moredialog

import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback

class MoreDialogPosterDialogCallback : DialogCallback<PopupInfo>() {
    override fun onResult(dialogCallBackEntity: PopupInfo) {
        // 分享弹窗返回
    }
}
