/*
 * Handles the user accepting the policy by marking it granted, storing the time and restarting the
 * app if it had been refused, then notifying the callback.
 */
package com.ralsavex.module.privacy.zzpolicy

import android.content.Intent
import app.res.dimen2.AppRestarter
import app.res.dimen2.PermissionCallback
import com.ralsavex.module.privacy.policy.AuthState
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy

/**
 * 同意协议的操作
 */
internal class OnGrantedAction(private val transitIntent: Intent, private val callback: PermissionCallback?) : () -> Unit {

    override fun invoke() {
        // The state is read before grant() so that an earlier refusal is still known afterwards.
        val state = ZZPrivacyPolicy.authState
        ZZPrivacyPolicy.grant()
        // 保存同意时间
        val timestamp = System.currentTimeMillis()
        AuthStateHandler.saveGrantedTimestamp(timestamp)
        // 之前拒绝过则重启应用
        if (state == AuthState.REFUSED) {
            AppRestarter.restartApp(transitIntent)
        }
        // The callback is also reached after restartApp returns.
        callback?.onGranted()
    }
    
}
