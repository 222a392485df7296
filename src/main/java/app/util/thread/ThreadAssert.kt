/*
 * Checks which thread is running by comparing the current looper with the main looper, and throws
 * IllegalStateException on a mismatch. Both checks do nothing while enabled is false.
 */
package app.util.thread

import android.os.Looper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/*
 * 功能描述: 主线程、子线程的检测
 *
 */
class ThreadAssert {
    /**
     * Off by default, so both assertions do nothing until a caller sets this to true.
     */
    var enabled = false

    fun assertMainThread() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19457, arrayOf(), Void.TYPE).isSupported) return
        if (enabled) {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw IllegalStateException("Assertion failed: NOT in main thread")
            }
        }
    }

    fun assertSubThread() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19458, arrayOf(), Void.TYPE).isSupported) return
        if (enabled) {
            // A plain thread with no looper has a null myLooper, so it passes this check as a sub
            // thread.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw IllegalStateException("Assertion failed: NOT in sub thread")
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
