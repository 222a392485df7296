/*
 * Process-wide holder of three String-keyed HeatBean maps, a list of weakly held views and the
 * redirect slot that PatchProxy reads. onViewAttached first offers a static-style call with the
 * tracker and the view. If that is not handled, it makes an instance call on the tracker with the
 * view alone.
 */
package app.heat.tracker

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zpm.zpmheat.bean.HeatBean
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

object HeatTracker {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    init {
        // created and immediately dropped
        LinkedHashMap<String, HeatBean>()
    }

    /**
     * As ConcurrentHashMap instances, these three maps reject null keys and null values.
     */
    @JvmField
    var cachedHeats = ConcurrentHashMap<String, HeatBean>()

    @JvmField
    var exposedHeats = ConcurrentHashMap<String, HeatBean>()

    @JvmField
    var clickedHeats = ConcurrentHashMap<String, HeatBean>()

    /**
     * Views are held weakly, so an entry's get() may return null once its view is collected; the
     * ArrayList itself has no locking.
     */
    @JvmField
    val trackedViews: MutableList<WeakReference<View>> = ArrayList()

    @JvmStatic
    fun onViewAttached(tracker: HeatTracker, view: View) {
        if (PatchProxy.proxy(
                arrayOf<Any>(tracker, view),
                null,
                changeQuickRedirect,
                true,
                33329,
                arrayOf<Class<*>>(HeatTracker::class.java, View::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // does nothing unless a hot patch handles it
        PatchProxy.proxy(
            arrayOf<Any>(view),
            tracker,
            changeQuickRedirect,
            false,
            33310,
            arrayOf<Class<*>>(View::class.java),
            Void.TYPE
        )
    }
}
