/*
 * Handles a refusal in the second dialog by recording the refusal in ZZPrivacyPolicy and then
 * telling the optional callback.
 */
package com.ralsavex.module.privacy.zzpolicy

import app.res.dimen2.PermissionCallback
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy

/**
 * 二次弹窗中拒绝协议的操作
 */
internal class OnRefusedCallbackAction(private val callback: PermissionCallback?) : () -> Unit {

    override fun invoke() {
        ZZPrivacyPolicy.refuse()
        // The callback runs only after refuse() has returned.
        callback?.onDenied()
    }
    
}
