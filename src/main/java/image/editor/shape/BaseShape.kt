package image.editor.shape

import android.graphics.Path
import android.graphics.RectF

/**
 * Base of the shapes drawn with one touch gesture: keeps where the gesture started and where it
 * is now, and the path the subclass builds from them (the path that gets drawn).
 */
internal abstract class BaseShape(
        val shapeName: String
) : ShapeTouchHandler {

    /** 手势开始的位置 */
    var startX = 0f
    var startY = 0f

    /** 手势当前的位置 */
    var endX = 0f
    var endY = 0f

    /** 当前的形状路径 */
    var path = Path()
        private set

    /**
     * Replaces the shape's path with the one just built.
     */
    fun updatePath(newPath: Path) {
        path = newPath
    }

    /**
     * The area the current path covers.
     */
    val bounds: RectF
        get() {
            val rect = RectF()
            path.computeBounds(rect, true)
            return rect
        }

    override fun toString(): String = "$shapeName: start=($startX, $startY) end=($endX, $endY)"
}
