package image.editor.shape

import android.graphics.Path
import android.graphics.RectF
import kotlin.math.max
import kotlin.math.min

/**
 * An oval filling the box between where the gesture started and where it is now.
 */
internal class OvalShape : BaseShape(
        shapeName = "OvalShape"
) {

    override fun onDown(x: Float, y: Float) {
        startX = x
        startY = y
    }

    override fun onMove(x: Float, y: Float) {
        endX = x
        endY = y
        val ovalPath = Path()
        ovalPath.addOval(
                RectF(min(startX, endX), min(startY, endY), max(startX, endX), max(startY, endY)),
                Path.Direction.CW
        )
        updatePath(ovalPath)
    }

    override fun onUp() {
    }
}
