/*
 * Restarts the app after a short delay. restartApp posts a message to a handler on the main looper
 * that fires 300 ms later. That handler starts a launch intent in a cleared new task and then
 * kills the current process. Each method first asks the patch proxy and returns early when it
 * reports the call as handled.
 */
package app.res.dimen2

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Process
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.Transient

object AppRestarter {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private val restartFlag = AtomicBoolean(false)

    @JvmStatic
    fun restartApp(intent: Intent?) {
        // When the proxy reports the call as supported, no restart is scheduled at all.
        if (PatchProxy.proxy(arrayOf<Any?>(intent), null, changeQuickRedirect, true, 23063, arrayOf(Intent::class.java), Void.TYPE).isSupported) {
            return
        }
        // Posting to the main looper makes handleMessage run on the main thread, whatever thread
        // calls restartApp.
        RestartHandler(intent, Looper.getMainLooper()).sendEmptyMessageDelayed(0, 300)
    }

    @NBSInstrumented
    private class RestartHandler(private val transitIntent: Intent?, looper: Looper) :
            Handler(looper) {
        @Transient
        @JvmField
        var nbsHandler: NBSRunnableInspect = NBSRunnableInspect()

        override fun handleMessage(msg: Message) {
            // preRunMethod is paired with sufRunMethod on both exit paths, the early proxy return
            // and the normal end.
            NBSRunnableInstrumentation.preRunMethod(this)
            if (PatchProxy.proxy(arrayOf<Any>(msg), this, changeQuickRedirect, false, 23064, arrayOf(Message::class.java), Void.TYPE).isSupported) {
                NBSRunnableInstrumentation.sufRunMethod(this)
                return
            }
            val appInfo = ServiceRegistry.appInfo
            // 优先使用当前页面，否则使用应用上下文
            val context: Context = (appInfo as ContextResources).getCurrentActivity() ?: appInfo.getContext()

            try {
                val baseIntent =
                        context.packageManager.getLaunchIntentForPackage(context.packageName)
                val restartIntent = transitIntent ?: baseIntent
                // A caller-supplied intent keeps its extras but is pointed at the launcher
                // component; if the package has no launch intent, the component becomes null.
                restartIntent?.component = baseIntent?.component
                // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK,
                // and NEW_TASK also lets an application context start the activity.
                restartIntent?.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                );
                context.startActivity(restartIntent);
            } catch (e: Throwable) {
                //启动失败
            }
            // The process is killed whether or not startActivity succeeded, because failures are
            // swallowed by the catch above.
            Process.killProcess(Process.myPid())
            NBSRunnableInstrumentation.sufRunMethod(this)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
