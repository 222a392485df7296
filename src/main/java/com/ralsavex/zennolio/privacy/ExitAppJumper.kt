/*
 * Serves the routed exitApp jump by starting a one-shot one-second timer on the computation
 * scheduler. Its tick runs ProcessKiller, which ends the app's other processes before its own.
 */
package com.ralsavex.zennolio.privacy

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus
import app.router.RouteJumper
import rx.Observable
import rx.internal.operators.OnSubscribeTimerOnce
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@Route(action = "jump", pageType = "exitApp", tradeLine = "core")
class ExitAppJumper: RouteJumper {
    // Kills every process of this app after a one-second delay
    override fun jump(context: Context, routeBus: RouteBus?): Intent? {
        Observable.create(OnSubscribeTimerOnce(1L, TimeUnit.SECONDS, Schedulers.computation())).subscribe(ProcessKiller(context))
        // No Intent is returned, and the kill happens asynchronously after jump returns.
        return null
    }

    class ProcessKiller(private val context: Context) :
        rx.functions.Action1<Long> {
        override fun call(t: Long?) {
            try {
                val activityManager: ActivityManager =
                    context.getSystemService(
                        Context.ACTIVITY_SERVICE
                    ) as? ActivityManager ?: return
                // Same-uid processes other than the current pid are killed first, because killing
                // the current process ends the loop.
                val uid = android.os.Process.myUid()
                val pid = android.os.Process.myPid()
                for (appProcess in activityManager.runningAppProcesses) {
                    if (appProcess != null) {
                        if (appProcess.uid == uid && appProcess.pid != pid) {
                            android.os.Process.killProcess(appProcess.pid)
                        }
                    }
                }
                android.os.Process.killProcess(pid)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
