/*
 * Walks a view's context chain to find the ComponentActivity that hosts it.
 */
package app.view

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.activity.ComponentActivity

/** View 相关通用扩展。 */
object ViewUtils {

    /** 根据 View 上下文定位当前 `Activity`，未找到时返回 null。 */
    @JvmStatic
    fun getActivity(view: View?): ComponentActivity? {
        // A null view returns null without a search.
        if (view == null) return null
        fun findActivity(context: Context?): ComponentActivity? {
            var ctx = context
            // Unwraps ContextWrapper layers because a view's context may wrap the activity, and
            // any other kind of context ends the search with null.
            while (ctx != null) {
                when (ctx) {
                    is ComponentActivity -> return ctx
                    is ContextWrapper -> ctx = ctx.baseContext
                    else -> return null
                }
            }
            return null
        }

        return findActivity(view.context)
    }
}
