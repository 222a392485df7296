package app.text.filter

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * Empty object with no members; it carries no state.
 */
object PublishSingleton {

    /**
     * The visible child of [parent] under the point ([x], [y]) in the parent's coordinates, the
     * topmost one when children overlap; null when the point hits no child.
     */
    @JvmStatic
    fun getTouchTarget(parent: ViewGroup, x: Int, y: Int): View? {
        val frame = Rect()
        for (i in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(i)
            if (child.visibility != View.VISIBLE) {
                continue
            }
            child.getHitRect(frame)
            if (frame.contains(x, y)) {
                return child
            }
        }
        return null
    }
}
