/*
 * Handles a refusal of the policy; an earlier refusal makes it final, otherwise a second dialog is
 * shown.
 */
package com.ralsavex.module.privacy.zzpolicy

import androidx.fragment.app.FragmentActivity
import app.res.dimen2.PermissionCallback
import com.ralsavex.module.privacy.policy.AuthState
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy
import com.ralsavex.module.privacy.zzpolicy.dialog.PrivacyPolicyDialogController

/**
 * 拒绝协议的操作
 */
internal class OnRefusedAction(private val callback: PermissionCallback?,
                               private val activity: FragmentActivity,
                               private val onGranted: () -> Unit) : () -> Unit {

    override fun invoke() {
        // After an earlier refusal, the refusal is recorded again and denial is reported with no
        // dialog.
        if (ZZPrivacyPolicy.authState == AuthState.REFUSED) {
            ZZPrivacyPolicy.refuse()
            callback?.onDenied()
        } else if (callback?.shouldShowRationale() == true) {
            return
        } else {
            // Accepting in the second dialog runs onGranted, while refusing runs
            // OnRefusedCallbackAction.
            PrivacyPolicyDialogController.showSecondDialog(activity, onGranted, OnRefusedCallbackAction(callback))
        }
    }
    
}
