/*
 * Logs the user out for a web page and, when a route url is given, navigates to it. It answers "0"
 * on success; an exception from the logout or the navigation answers "-1" instead.
 */
package com.ralsavex.zennolio.webview.function

import app.web.pagerefs.PageRefParam
import app.base.util.ServiceRegistry
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge
import app.router2.RouteDispatcher
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb

/**
 * 退出登陆
 */
@AbilityGroupForWeb
class LoginoutAbility : WebContainerBridge() {
    data class LoginoutInfo(
        val url: String
    ) : PageRefParam()
    @AbilityMethodForWeb(param = LoginoutInfo::class)
    fun clearLoginStatus(req: LegacyAbility<LoginoutInfo>) {
        val param = req.param
        try {
            // Logout happens before navigation, so the target route opens already logged out.
            CommonUtils.logout(false)
            // Navigation happens only when the url is not empty by the string utility's check.
            if (!ServiceRegistry.stringUtils.isEmpty(param.url, true)) {
                RouteDispatcher.buildBusFromString(param.url).navigate(null)
            }
            req.completeWithStringMessage("0", "调用成功")
        } catch (ignored: Exception) {
            req.completeWithStringMessage("-1", "调用失败")
        }
    }
}
