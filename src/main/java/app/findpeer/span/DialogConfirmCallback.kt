/*
 * Dialog callback that runs onConfirm only when the result code is 1002; every other code is
 * ignored.
 */
package app.findpeer.span

import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback

class DialogConfirmCallback(val onConfirm: () -> Unit) : DialogCallback<Any?>() {
    override fun onResult(dialogCallBackEntity: PopupInfo) {
        when (dialogCallBackEntity.code) {
            1002 -> onConfirm()
        }
    }
}
