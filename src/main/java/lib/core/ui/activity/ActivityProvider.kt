package lib.core.ui.activity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.ralsavex.zpm.ZPMManager

/**
 * The activity a context belongs to; without one (a null or non-activity context), the activity on
 * top of the stack that ZPMManager keeps.
 */
object ActivityProvider {
    @JvmStatic
    fun getCurrentActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) {
                return current
            }
            current = current.baseContext
        }
        return ZPMManager.topActivity
    }
}
