/*
 * Dialog callback that, only for result code 1002, passes the popup's tag as a string to callback;
 * other codes do nothing.
 */
package app.findpeer.span

import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback

class DialogResultCallback(val callback: (String) -> Unit) : DialogCallback<Any?>() {
    override fun onResult(dialogCallBackEntity: PopupInfo) {
        when (dialogCallBackEntity.code) {
            1002 -> {
                callback(dialogCallBackEntity.tag.toString())
            }
        }
    }
}
