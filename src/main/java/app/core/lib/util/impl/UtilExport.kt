package app.core.lib.util.impl

import android.app.Activity
import app.base.util.NumberConverter
import app.base.util.ServiceRegistry

/**
 * The shared utility entry points under the names the filter panels read: DIMENSION converts dp
 * to px, APP answers for the activity on top of the app.
 */
object UtilExport {

    @JvmField
    val DIMENSION: NumberConverter = ServiceRegistry.platformHelper

    @JvmField
    val APP: AppUtil = AppUtil()

    class AppUtil {
        /** The activity now in front, or null when none is tracked. */
        fun getTopActivity(): Activity? = ServiceRegistry.appInfo.currentActivity

        /** True for a null activity or one that is finishing or destroyed. */
        fun isFinishing(activity: Activity?): Boolean = ServiceRegistry.appInfo.isActivityDead(activity)
    }
}
