/*
 * Rx action that ends every running process sharing this app's uid, for example when
 * ExitAppJumper's one-second timer fires. Sibling processes are killed first and the calling
 * process last.
 */
package com.ralsavex.module.privacy.zzpolicy.dialog

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import rx.functions.Action1

class KillAppAction(private val context: Context) : Action1<Long> {
    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun call(result: Long?) {
        if (PatchProxy.proxy(
                arrayOf(result),
                this, changeQuickRedirect, false, 23073,
                arrayOf<Class<*>>(Any::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        kotlin.run run@{
            // This is a second patch check, using the Long signature. If either check reports
            // supported, nothing is killed.
            if (PatchProxy.proxy(
                    arrayOf(result),
                    this, changeQuickRedirect, false, 23072,
                    arrayOf<Class<*>>(java.lang.Long::class.java), Void.TYPE
                ).isSupported
            ) {
                return@run
            }
            try {
                // If the service is missing or is not an ActivityManager, the action ends without
                // killing anything.
                val manager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                        ?: return@run
                val uid = Process.myUid()
                val pid = Process.myPid()
                // 先结束同一 uid 下的其他进程，最后结束当前进程
                manager.runningAppProcesses.forEach { process ->
                    if (process != null && process.uid == uid && process.pid != pid) {
                        Process.killProcess(process.pid)
                    }
                }
                // The current process is killed last because killing it earlier would stop the
                // loop before the other processes were ended.
                Process.killProcess(pid)
            } catch (t: Throwable) {
                // Any failure is only printed, so the remaining processes stay alive.
                t.printStackTrace()
            }
        }
    }
}
