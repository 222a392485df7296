/*
 * Handles the user accepting the privacy policy, passed wherever a () -> Unit is expected. It
 * captures the prior auth state, grants and stores the grant time, restarts with the target intent
 * only if the user had refused before, then notifies the optional callback.
 */
package com.ralsavex.zennolio.privacy

import android.content.Intent
import privacy.dialog.PrivacyCallback
import privacy.dialog.PrivacyPolicyHelper
import com.ralsavex.module.privacy.policy.AuthState
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy

/**
 * 用户同意隐私政策事件回调逻辑
 *
 * @param transitIntent 目标跳转页面。同意前的授权状态为已拒绝时交由 [PrivacyPolicyHelper.restartApp] 处理。
 * @param callback 外部回调接口。同意后将进行回调。
 */
class OnGrantedAction(
    private val transitIntent: Intent?,
    private val callback: PrivacyCallback?,
) : () -> Unit {

    override fun invoke() {
        execute()
    }

    private fun execute() {
        // 授权前的状态需在 grant() 之前读取
        val wasRefused = ZZPrivacyPolicy.authState == AuthState.REFUSED

        ZZPrivacyPolicy.grant()
        AuthStateHandler.savePermissionGrantedTimestamp(System.currentTimeMillis())

        if (wasRefused) {
            PrivacyPolicyHelper.restartApp(transitIntent)
        }

        // Reached whether or not a restart was requested.
        callback?.onGranted()
    }

}
