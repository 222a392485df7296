/*
 * Turns a Boolean-typed dialog result into one of two optional actions.
 */
package privacy.dialog

import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback

/**
 * 隐私弹窗结果回调，结果码 1001 调用第一个动作，1002 调用第二个动作，只处理一次
 */
class PrivacyBoolCallback(private val grantedAction: (() -> Unit)?,
                          private val refusedAction: (() -> Unit)?) : DialogCallback<Boolean>() {

    private var handled = false

    override fun onResult(popupInfo: PopupInfo?) {

        // Once a recognised code has run, later results are dropped. A null popupInfo or any other
        // code sets nothing, so a later 1001 or 1002 still acts.
        if (handled) {
            return
        }

        popupInfo?.let {
            when (it.code) {
                1001 -> {
                    handled = true
                    grantedAction?.invoke()
                }
                1002 -> {
                    handled = true
                    refusedAction?.invoke()
                }
            }
        }

    }

}
