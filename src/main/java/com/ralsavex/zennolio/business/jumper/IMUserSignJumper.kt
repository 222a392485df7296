/*
 * Handles the imUserSign route without building an Intent: for any uid other than the string 0 it
 * starts a coroutine on the IO dispatcher with a SupervisorJob and no kept reference, and returns
 * null at once, before that work completes.
 */
package com.ralsavex.zennolio.business.jumper

import android.content.Context
import android.content.Intent

import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

import app.callback2.ZZCallHolder
import app.config.callback.LoginInfoService
import app.login.api.LoginApi
import app.router.RouteJumper
import app.ui.strings.ImSessionManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Route(action = "jump", pageType = "imUserSign", tradeLine = "core")
class IMUserSignJumper : RouteJumper {
    override fun jump(context: Context, routeBus: RouteBus): Intent? {
        if (LoginInfoService.getInstance().uid != "0") {
            // Fetch the user signature in the background and log in to the IM session with it
            CoroutineScope(
                    SupervisorJob() + Dispatchers.IO
            ).launch {
                try {
                    val userSignature = ZZCallHolder.redirectConfig.create(LoginApi::class.java).getUserSignature()
                            .execute().body()?.respData ?: ""
                    ImSessionManager.login(
                            context,
                            LoginInfoService.getInstance().uid,
                            userSignature
                    )
                } catch (exception: Exception) {
                    // Any exception is only printed, so the caller never learns that the fetch or
                    // login failed.
                    exception.printStackTrace()
                }
            }
        }
        return null
    }
}
