package image.editor.shape

import android.graphics.Path
import com.ralsavex.module.image.editor.logic.shape.ArrowPointerLocation
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

/**
 * A line from where the gesture started to where it is now, with a pointer at the chosen end(s).
 */
internal class ArrowShape(
        private val pointerLocation: ArrowPointerLocation
) : BaseShape(
        shapeName = "ArrowShape"
) {

    override fun onDown(x: Float, y: Float) {
        startX = x
        startY = y
    }

    override fun onMove(x: Float, y: Float) {
        endX = x
        endY = y
        val arrowPath = Path()
        arrowPath.moveTo(startX, startY)
        arrowPath.lineTo(endX, endY)
        if (pointerLocation != ArrowPointerLocation.START) {
            addPointer(arrowPath, startX, startY, endX, endY)
        }
        if (pointerLocation != ArrowPointerLocation.END) {
            addPointer(arrowPath, endX, endY, startX, startY)
        }
        updatePath(arrowPath)
    }

    /** Two strokes at (toX, toY), 30 degrees either side of the line coming from (fromX, fromY). */
    private fun addPointer(path: Path, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val size = min(POINTER_SIZE, hypot(toX - fromX, toY - fromY) / 3)
        val angle = atan2(toY - fromY, toX - fromX)
        for (side in arrayOf(-POINTER_ANGLE, POINTER_ANGLE)) {
            path.moveTo(toX, toY)
            path.lineTo(toX - size * cos(angle + side), toY - size * sin(angle + side))
        }
    }

    override fun onUp() {
    }

    private companion object {
        const val POINTER_SIZE = 40f
        const val POINTER_ANGLE = (Math.PI / 6).toFloat()
    }
}
