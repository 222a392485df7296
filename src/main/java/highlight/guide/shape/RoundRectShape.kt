/*
 * Outlines the highlighted area as a rounded rectangle with separate horizontal and vertical
 * corner radii.
 */
package highlight.guide.shape

import android.graphics.Path
import android.graphics.RectF
import com.ralsavex.zennolio.common.view.highlight.shape.HighlightShape

/**
 *  className:RoundRectShape
 */
class RoundRectShape(val radiusX: Float, val radiusY: Float, radius: Float) : HighlightShape(radius) {
    override fun buildPath(rectF: RectF) {
        super.buildPath(rectF)
        // Runs only when the base class's rect is set; otherwise this override leaves the path as
        // the base call left it.
        rect?.let {
            path.apply {
                reset()
                addRoundRect(it,radiusX,radiusY,Path.Direction.CW)
            }
        }
    }
}
