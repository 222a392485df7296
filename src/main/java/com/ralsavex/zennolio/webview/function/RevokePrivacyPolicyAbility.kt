/*
 * Lets a web page withdraw the user's privacy consent: a logged-in user is logged out first, then
 * UserPermissionHelper is reset and the request completes with code 0.
 */
package com.ralsavex.zennolio.webview.function

import app.config.callback.LoginInfoService
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import webcontainer.ability.AbilityInvokeParam
import webcontainer.ability.PlainLegacyAbility
import webcontainer.ability.WebContainerBridge

@AbilityGroupForWeb
class RevokePrivacyPolicyAbility : WebContainerBridge() {

    @AbilityMethodForWeb(param = AbilityInvokeParam::class)
    fun revokePrivacyPolicy(req: PlainLegacyAbility<AbilityInvokeParam>) {
        // An Exception from logout or reset is caught and reported as -1, so the page gets a
        // failure answer instead of none. Reset also runs when no one is logged in.
        try {
            if (LoginInfoService.getInstance().isLoggedIn) {
                CommonUtils.logout(false)
            }
            UserPermissionHelper.reset()
            req.completeWithStringParamMap("0", "成功", null)
        } catch (e: Exception) {
            req.completeWithStringMessage("-1", "调用失败")
        }
    }


}
