/*
 * Resolves the Activity behind a Context by delegating to findActivity.
 */
package app.util2

import android.app.Activity
import android.content.Context

internal object ContextUtils {
    fun getActivity(context: Context?): Activity? {
        return findActivity(context)
    }
}
