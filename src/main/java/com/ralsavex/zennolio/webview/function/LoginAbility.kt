/*
 * Lets a web page ask the user to log in and get the cookie string back. If the user is already
 * logged in, the request is answered at once with "0" and the cookies. Otherwise LoginActivity
 * opens with a token built from this instance plus M_LOGIN, and the request waits in mReq. While
 * the bridge is attached it is registered with EventBus, and each LoginTypeRequest event sets and
 * reposts the stored WebviewLoginEvent. If the event carries this instance's token, the waiting
 * request is answered and the page reloads with a JavaScript call. mReq is cleared once it has
 * been answered or dropped.
 */
package com.ralsavex.zennolio.webview.function

import androidx.annotation.Keep
import app.net.request.EventBusHelper
import app.common.account.base.event.LoginCallback
import app.login.request.LoginTypeRequest
import app.config.callback.LoginInfoService
import app.config.callback.StringUtils
import app.web.util.FragmentViewModelHelper
import webcontainer.ability.AbilityInvokeParam
import webcontainer.ability.PlainLegacyAbility
import webcontainer.ability.WebContainerBridge
import com.ralsavex.zennolio.event.WebviewLoginEvent
import com.ralsavex.zennolio.module.network.header.NetworkHeaderManager
import com.ralsavex.zennolio.webview.wrapper.data.WebViewCommonViewModel
import com.ralsavex.zennolio.webview.wrapper.view.WebContainerFragment
import com.ralsavex.hunter.login.activity.LoginActivity
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AbilityGroupForWeb
class LoginAbility : WebContainerBridge() {
    /**
     * The WebviewLoginEvent from the most recent login call; the event handler sets its result
     * code and reposts it.
     */
    var baseCallBack: LoginCallback? = null
    /**
     * The request waiting for the login outcome, or null when none is waiting.
     */
    private var mReq: PlainLegacyAbility<out InvokeParam>? = null
    @AbilityMethodForWeb(param = AbilityInvokeParam::class)
    fun login(req: PlainLegacyAbility<AbilityInvokeParam>) {
        mReq = req
        val loginCallback = WebviewLoginEvent()
        val provider = FragmentViewModelHelper.getViewModelProvider(hostFragment)
        val viewModel = provider?.get(WebViewCommonViewModel::class.java)
        // Falls back to an empty string when the host fragment gives no view model provider.
        loginCallback.setData(viewModel?.getTT() ?: "")
        loginCallback.setCallback(req.param.callback)
        baseCallBack = loginCallback
        if (!LoginInfoService.getInstance().isLoggedIn) {
            hostActivity?.let {
                // The token "$this$M_LOGIN" joins this instance's toString with "m_login", so only
                // an event carrying this same token can finish this bridge's request.
                LoginActivity.JumpToLoginActivity(
                    it,
                    10,
                    0,
                    "$this$M_LOGIN",
                    loginCallback.getCallback(),
                )
            }
        } else {
            req.completeWithStringVarargs(
                "0",
                "登录成功",
                "cookie",
                NetworkHeaderManager.CookieParams.getCookies().toString()
            )
            mReq = null
        }
    }

    /**
     * Registration here lets onEventMainThread receive events only between onAttach and onDetach.
     */
    override fun onAttach() {
        super.onAttach()
        EventBusHelper.register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBusHelper.unregister(this)
    }


    /**
     * Runs on the main thread for every LoginTypeRequest, whatever its token. A non-null
     * loginTypeInfo with isLoginSuccess true sets result 1; a null or failed one sets 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventMainThread(request: LoginTypeRequest?) {
        if (request == null) {
            return
        }
        val typeInfo = request.loginTypeInfo
        val loginSuccess = typeInfo != null && typeInfo.isLoginSuccess

        //设置需要回调的通用事件
        if (loginSuccess) {
            baseCallBack?.setResult(1)
        } else { //登录行为失败
            baseCallBack?.setResult(2)
        }
        // The event is reposted only after login has stored a callback.
        baseCallBack?.let { EventBusHelper.post(it) }

        // 是整个活动登录流程
        if (request.loginTypeInfo != null
            && "$this$M_LOGIN" == request.loginTypeInfo!!.getLoginToken()
        ) {
            val loginInfo = request.loginTypeInfo
            // The JavaScript function name comes from getObjects, or is empty when that is null.
            val jsFuncName = if (loginInfo?.getObjects() != null) {
                loginInfo.getObjects() as String
            } else ""
            // With no function name the waiting request is dropped without an answer.
            if (!StringUtils.isNullOrEmpty(jsFuncName)) { // 有回调时才出发调用
                val rlt = if (loginInfo!!.isLoginSuccess) {
                    "0"
                } else {
                    "-1"
                }
                var url = mReq?.webContainer?.originalUrl.toString()
                mReq?.completeWithStringVarargs(
                    rlt,
                    if ("0" == rlt) "登录成功" else "登录失败",
                    "cookie",
                    NetworkHeaderManager.CookieParams.getCookies().toString()
                )
                // For example, with function name "cb" and a successful login this builds
                // javascript:cb('0','<cookies>'). The host fragment must be a WebContainerFragment
                // for the reload.
                val js = "javascript:" + jsFuncName + "('" + rlt + "','" + NetworkHeaderManager.CookieParams.getCookies() + "')"
                (hostFragment as WebContainerFragment).reload(js)
                mReq = null
            } else {
                mReq = null
            }
        }
    }

    companion object {
        /**
         * Suffix added to the instance string to form the login token matched in
         * onEventMainThread.
         */
        const val M_LOGIN = "m_login"
    }
}
