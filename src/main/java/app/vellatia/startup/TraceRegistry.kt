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
