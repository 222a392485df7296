/*
 * Route handler for the exitApp page type. When it is jumped to, it opens nothing and instead
 * schedules KillAppAction to end all of this app's processes one second later.
 */
package com.ralsavex.module.privacy.zzpolicy.dialog

import android.content.Context
import android.content.Intent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus
import app.router.RouteJumper
import java.util.concurrent.TimeUnit
import rx.Observable

@Route(action = "jump", pageType = "exitApp", tradeLine = "core")
class ExitAppJumper : RouteJumper {
    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun jump(context: Context, routeBus: RouteBus?): Intent? {
        val result = PatchProxy.proxy(
                arrayOf(
                    context,
                    routeBus
                ), this, changeQuickRedirect, false, 23071, arrayOf<Class<*>>(
                    Context::class.java, RouteBus::class.java
                ), Intent::class.java
            )
        // A patch registered in changeQuickRedirect that handles this call supplies the returned
        // Intent, and the kill is never scheduled.
        if (result.isSupported) {
            return result.result as Intent?
        }
        // 一秒后结束本应用的所有进程
        Observable.timer(1, TimeUnit.SECONDS).subscribe(
            KillAppAction(
                context
            )
        )
        // Null gives the router no Intent, so the timed kill is the only effect.
        return null
    }
}
