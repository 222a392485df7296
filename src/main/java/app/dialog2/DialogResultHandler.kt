/*
 * Turns a dialog result callback into two plain actions: onResult chooses the confirm or cancel
 * lambda by the result's code. A patch registered through the companion's changeQuickRedirect can
 * handle onResult first, and then neither action runs.
 */
package app.dialog2

import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DialogResultHandler(
    @JvmField val onConfirmAction: () -> Unit,
    @JvmField val onCancelAction: () -> Unit
) : DialogCallback<Any>() {

    /**
     * 重写 onResult 方法，处理弹窗的回调结果。
     */
    override fun onResult(dialogCallBackEntity: PopupInfo) {
        val checkLock = PatchProxy.proxy(
            arrayOf(dialogCallBackEntity),
            this,
            changeQuickRedirect,
            false,
            22205,
            arrayOf(PopupInfo::class.java),
            Void.TYPE
        )
        if (checkLock.isSupported) {
            return
        }
        // Only code 1001 confirms. Any other code runs the cancel action, so exactly one action
        // fires per result.
        if (dialogCallBackEntity.code == 1001) { // 确认
            onConfirmAction()
        } else { // 取消或其他情况
            onCancelAction()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
