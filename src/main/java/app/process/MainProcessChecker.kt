/*
 * Decides whether the code runs in the app's main process by comparing the current process name
 * with the package name. The name is resolved once per instance and cached. It tries the platform
 * API on Android P and later, then ActivityThread by reflection, then /proc/<pid>/cmdline, and
 * moves to the next source when one returns an empty string.
 */
package app.process

import android.app.Application
import android.content.Context
import android.os.Build
import java.io.FileInputStream
import java.lang.reflect.Method

class MainProcessChecker {
    /**
     * An empty value means not yet resolved. An empty final result is stored as empty, so the
     * whole lookup runs again on the next call.
     */
    private var cachedProcessName: String = ""

    fun isMainProcess(context: Context): Boolean {
        val actualProcessName: String = getCurrentProcessName(context)
        // Processes declared with android:process get names such as "pkg:push", which differ from
        // the package name and so return false.
        return actualProcessName == context.packageName
    }

    private fun getCurrentProcessName(context: Context): String {
        if (cachedProcessName.isNotEmpty()) return cachedProcessName

        val systemName: String = getProcessNameFromSystem(context)
        if (systemName.isNotEmpty()) {
            cachedProcessName = systemName
            return cachedProcessName
        }

        val reflectedName: String = getProcessFromReflection(context)
        if (reflectedName.isNotEmpty()) {
            cachedProcessName = reflectedName
            return cachedProcessName
        }

        val cmdlineName: String = getProcessFromCmdline(context)
        cachedProcessName = cmdlineName
        return cachedProcessName
    }


    private fun getProcessNameFromSystem(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        return ""
    }

    private fun getProcessFromCmdline(context: Context): String {
        val myPid: Int = android.os.Process.myPid()
        if (myPid <= 0) return ""

        // Only one read of up to 128 bytes is made, so longer names come back truncated.
        val buffer: ByteArray = ByteArray(128)
        var input: FileInputStream? = null
        try {
            input = FileInputStream("/proc/$myPid/cmdline")
            val readCount: Int = input.read(buffer)
            if (readCount > 0) {
                // If no byte ends the scan, all read bytes are kept. For "app.demo\0" (9 bytes
                // read), the NUL at index 8 gives endIndex 8.
                var endIndex: Int = readCount
                // 截断到第一个 '\0' 或非 ASCII 字节
                for (i in 0..<readCount) {
                    if (buffer[i] > 128 || buffer[i] <= 0) {
                        endIndex = i
                        break
                    }
                }
                return String(buffer, 0, endIndex)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                input?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ""
    }

    private fun getProcessFromReflection(context: Context): String {
        return try {
            val activityThreadClass: Class<*> = Class.forName(
                "android.app.ActivityThread",
                false, context.classLoader
            )
            val method: Method = activityThreadClass.getDeclaredMethod("currentProcessName")
            method.setAccessible(true)
            // currentProcessName is static, so it is invoked with a null receiver. A non-String
            // result or any Throwable yields an empty string.
            val result: Any? = method.invoke(null)
            if (result is String) result else ""
        } catch (th: Throwable) {
            ""
        }
    }
}
