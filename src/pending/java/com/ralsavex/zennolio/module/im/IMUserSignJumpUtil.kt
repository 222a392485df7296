/*
 * Handles the imUserSign jump route without opening any page. When the current uid is not "0", it
 * fetches the IM user signature on a background IO coroutine. It then passes that uid and
 * signature to ImLoginHelper.login. The route itself always returns null, and any failure in the
 * background work is only printed.
 */
package com.ralsavex.zennolio.module.im

import android.content.Context
import android.content.Intent

import com.ralsavex.module.network.retrofitzz.ZZRespData
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

import com.ralsavex.hunter.login.vo.UserLoginInfo
import base.app.common.api.im.sign.ImUserSignApi
import base.app.common.im.ImLoginHelper
import base.app.platform.network.service.ServiceFactory
import base.app.router.RouteHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Route(action = "jump", pageType = "imUserSign", tradeLine = "core")
class IMUserSignJumpUtil : RouteHandler {
    override fun jump(context: Context, routeBus: RouteBus): Intent? {
        if (UserLoginInfo.getInstance().uid != "0") {
            // 在后台拉取 IM 用户签名
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                try {
                    val respBean: ZZRespData<String>? =
                        ServiceFactory.instance.create(ImUserSignApi::class.java).getUserSign().execute().body
                    // A missing body or respData becomes an empty string, and login is still
                    // attempted with it.
                    val userSignResponse = respBean?.respData ?: ""
                    // The uid is read again here, after the network call, rather than reused from
                    // the check above.
                    ImLoginHelper.login(context, UserLoginInfo.getInstance().uid, userSignResponse)
                } catch (e: Exception) {
                    // Any exception, from the request or from login, is only printed, with no
                    // retry or user notice.
                    e.printStackTrace()
                }
            }
        }
        // Always null, so the router gets no Intent from this handler.
        return null
    }
}
