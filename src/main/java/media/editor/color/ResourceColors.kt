/*
 * Turns a color resource ID into a color integer, either through a Context extension that calls
 * ContextCompat or through a static helper that calls getColor on the given context.
 */
package media.editor.color

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.RestrictTo
import androidx.core.content.ContextCompat

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun Context.getColor(@ColorRes resource: Int): Int {
    return ContextCompat.getColor(this, resource)
}

/**
 * [getColor] for callers that name the helper object.
 */
object ResourceColors {
    @JvmStatic
    fun getColor(context: Context, @ColorRes resource: Int): Int = context.getColor(resource)
}
