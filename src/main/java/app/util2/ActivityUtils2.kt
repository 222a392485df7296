/*
 * Walks the ContextWrapper chain through baseContext to the first Activity, returning null when
 * the chain ends.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun findActivity(context: Context?): Activity? {
    var ctx = context
    while (ctx !is Activity) {
        ctx = if (ctx is ContextWrapper) {
            ctx.baseContext
        } else {
            return null
        }
    }
    return ctx
}
