/*
 * Rounds a view's corners by clipping its drawing to a rounded-rectangle outline of the given
 * radius.
 */
package app.image.util

import android.view.View
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object ViewRoundHelper {

    fun setRoundCorners(view: View, radius: Float) {
        view.clipToOutline = true
        view.outlineProvider = RoundRectOutlineProvider(radius)
    }
}
