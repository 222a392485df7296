package app.vellatia.startup

import android.os.Looper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object TraceRegistry {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Reads the main looper's thread once, when the object is first used.
     */
    private val mainThread = Looper.getMainLooper().thread
    val traces: MutableList<MethodTrace> = ArrayList()
    var current: MethodTrace? = null

    /**
     * Start time (System.nanoTime) of the main-thread frame being drawn, or -1 before the first.
     */
    var frameStartNanos = -1L

    /**
     * Opens the scope of one frame: called at the start of each main-thread frame callback; calls
     * from any other thread are ignored, since frames are drawn on the main thread only.
     */
    fun beginFrame() {
        if (Thread.currentThread() !== mainThread) return
        frameStartNanos = System.nanoTime()
    }

    fun clear() {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2571, arrayOf<Class<*>>(), Void.TYPE)
        if (patchRedirect.isSupported) return
        current = null
        // The first recorded trace becomes the current one
        for (trace in traces) {
            if (current == null) {
                current = trace
            }
        }
        // The list is emptied after current is picked, so the chosen trace survives clear().
        traces.clear()
    }
}
