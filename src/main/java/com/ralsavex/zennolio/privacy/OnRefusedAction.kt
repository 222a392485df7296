/*
 * Handles the user declining the privacy policy. If the state is already REFUSED, it refuses again
 * and notifies the callback at once. Otherwise it reports the refusal, waits briefly on the main
 * thread and shows a second dialog: accepting runs onGranted, and dismissing finalizes the
 * refusal.
 */
package com.ralsavex.zennolio.privacy

import androidx.fragment.app.FragmentActivity
import privacy.dialog.PrivacyCallback
import com.ralsavex.module.privacy.policy.AuthState
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 用户不同意隐私政策事件回调逻辑
 *
 * @param callback 外部回调接口。拒绝时将进行回调。
 */
class OnRefusedAction(
    private val callback: PrivacyCallback?,
    private val scope: CoroutineScope,
    private val activity: FragmentActivity,
    private val onGranted: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        execute()
    }

    private fun execute() {
        if (ZZPrivacyPolicy.authState == AuthState.REFUSED) {
            ZZPrivacyPolicy.refuse()
            callback?.onRefused()
            return
        }

        callback?.onRefused()

        scope.launch(Dispatchers.Main) {
            delay(100)

            // On a first refusal, refuse() is called only on this dismissal path. The scope is
            // cancelled so that nothing else launched in it runs afterwards.
            val onDismissed: () -> Unit = {
                scope.cancel()
                ZZPrivacyPolicy.refuse()
                callback?.onDismissed()
                scope.cancel()
            }

            PrivacyPolicyDialogController.showPrivacyPolicySecondDialog(activity, onGranted, onDismissed)
        }
    }

}
