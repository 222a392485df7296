package app.zpm.common.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

/**
 * 从 View 的 Context 链上找到所在的 Activity
 */
object ActivityResolver {
    fun resolveActivity(view: View): Activity? {
        var context: Context? = view.context
        // The walk stops at the first context that is not a ContextWrapper; if no Activity comes
        // before it, the result is null.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }
}
