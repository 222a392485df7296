/*
 * Draws an axis-aligned rectangle from the touch-down point to the current finger position,
 * rebuilding its path during moves.
 */
package image.editor.shape

import android.graphics.Path
import kotlin.math.abs

internal class RectangleShape : BaseShape(
        shapeName = "RectangleShape"
) {

    private var lastX = 0f
    private var lastY = 0f

    override fun onDown(x: Float, y: Float) {
        startX = x
        startY = y
        lastX = x
        lastY = y
    }

    override fun onMove(x: Float, y: Float) {
        endX = x
        endY = y
        val dx = abs(x - lastX)
        val dy = abs(y - lastY)
        // The path is rebuilt only after 4 or more units of travel on either axis since the last
        // rebuild. For example, moving from (10,10) to (12,13) keeps the old path.
        if (dx >= 4 || dy >= 4) {
            val rectPath = Path()
            rectPath.moveTo(startX, startY) // 第一个点
            rectPath.lineTo(startX, endY)
            rectPath.lineTo(endX, endY)
            rectPath.lineTo(endX, startY)
            rectPath.close()
            updatePath(rectPath)
            lastX = x
            lastY = y
        }
    }

    override fun onUp() {
    }
}
