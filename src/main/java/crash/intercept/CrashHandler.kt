/*
 * Catches exceptions that nothing else handled and logs each one with device and thread details.
 * It then asks CrashInterceptManager whether a config matches the crash. On a match it logs a
 * restart and, if the crashing thread has a Looper, re-enters that thread's message loop so the
 * thread keeps running. Otherwise the crash goes to the handler that was the default when this
 * object was built. Exceptions thrown out of the re-entered loop come back through
 * uncaughtException, so the same decision is made again for each one.
 */
package crash.intercept

import android.os.Build
import android.os.Looper
import apm.log.ApmLog
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import app.log.Logger2
import app.common.util.StringUtil

/**
 * 异常拦截
 */
class CrashHandler : Thread.UncaughtExceptionHandler {

    /**
     * Read when the instance is constructed, so this holds the default handler that was in place
     * before this one was installed, or null if none was set.
     */
    @JvmField
    val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    fun restartLoop() {
        // Each method first asks PatchProxy, using its own numeric id, whether a patch handles the
        // call; if so, the original body is skipped.
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 14530, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        Logger2.log(20, "restart")
        // Only a thread that has a Looper can resume a loop; on any other thread this returns and
        // the thread ends.
        if (Looper.myLooper() == null) {
            return
        }
        Logger2.log(20, "restart loop")
        try {
            Looper.loop()
        } catch (e: Exception) {
            uncaughtException(Thread.currentThread(), e)
        }
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(thread, throwable), this, changeQuickRedirect, false, 14529, arrayOf(Thread::class.java, Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        val params = mutableMapOf(
            "systemCurrentTimeMillis" to StringUtil.toSafeString(System.currentTimeMillis()),
            "appVer" to "4.20.0",
            "sdkVer" to StringUtil.toSafeString(Build.VERSION.SDK_INT),
            "manufacturer" to Build.MANUFACTURER,
            "brand" to Build.BRAND,
            "model" to Build.MODEL,

            "threadName" to thread.name,
            "className" to throwable.javaClass.name,
            "message" to throwable.message,
            "stack" to throwable.stackTraceToString(),
        )
        val logTag = "CrashHandler"
        ApmLog.logError(logTag, "UncaughtException", params)
        Logger2.log(20, "uncaughtException $params")

        // A true result means a config matched and its boot action has already run.
        val result = CrashInterceptManager.onCrash(thread, throwable)
        if (result) {
            // 消息循环异常捕获
            ApmLog.logError(logTag, "Restart", params)
            restartLoop()
        } else {
            defaultHandler?.uncaughtException(thread, throwable)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }
}
