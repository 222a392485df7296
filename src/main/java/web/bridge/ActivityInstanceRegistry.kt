package web.bridge

import android.app.Activity
import com.meituan.robust.ChangeQuickRedirect

class ActivityInstanceRegistry {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Keys are non-null Activity instances, so a null activity passed to get always finds
         * nothing.
         */
        private val instancesByActivity = mutableMapOf<Activity, RedirectHolder>()

        // Holder registered for the given activity, or null when there is none.
        fun get(activity: Activity?): RedirectHolder? = instancesByActivity[activity]
    }
}
