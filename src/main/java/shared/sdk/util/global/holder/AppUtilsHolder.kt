package shared.sdk.util.global.holder

import android.content.Context
import androidx.annotation.ColorRes
import app.base.util.NumberConverter
import app.base.util.ServiceRegistry

/**
 * The shared utility entry points the list pages read: dimens converts dp to px, lists checks
 * lists, activities answers for the activity in front, appContext answers for the context on top of the app, resourceProvider reads resources.
 */
object AppUtilsHolder {

    @JvmField
    val dimens: NumberConverter = ServiceRegistry.platformHelper

    @JvmField
    val lists: ListUtil = ListUtil()

    @JvmField
    val appContext: AppContext = AppContext()

    @JvmField
    val activities: Activities = Activities()

    @JvmField
    val resourceProvider: ResourceProvider = ResourceProvider()

    class ListUtil {
        /** True for a null or empty list. */
        fun isEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()
    }

    class Activities {
        /** The activity now in front, or null when none is tracked. */
        fun currentActivity(): android.app.Activity? = ServiceRegistry.appInfo.currentActivity
    }

    class ResourceProvider {
        /** A colour of the app's resources. */
        fun getColor(@ColorRes resId: Int): Int = ServiceRegistry.appInfo.getColor2(resId)
    }

    class AppContext {
        /** The activity now in front; the application context when no activity is tracked. */
        fun topContext(): Context =
            ServiceRegistry.appInfo.currentActivity ?: ServiceRegistry.appInfo.appContext
    }
}
