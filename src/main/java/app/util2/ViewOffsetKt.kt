/*
 * Measures where a view sits inside one of its ancestor ViewGroups by adding up top positions
 * along the parent chain. computeOffsetsInGroup does the walk and returns whether the ancestor was
 * reached, the summed top and the height left below that top; the two measure functions pick from
 * that triple and return 0 when the ancestor is not found.
 */
package app.util2

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

private var changeQuickRedirect: ChangeQuickRedirect? = null

fun View.measureTopOffset(target: ViewGroup?): Int {
    val result = PatchProxy.proxy(arrayOf<Any?>(this, target), null, changeQuickRedirect, true, 13865, arrayOf<Class<*>>(View::class.java, ViewGroup::class.java), Int::class.javaPrimitiveType)
    if (result.isSupported) {
        return result.result as Int
    }
    val (found, top, _) = computeOffsetsInGroup(target)
    // Example: a summed top of 50 and a height of 30 give 80, the view's bottom edge within the
    // target.
    return if (found) top + height else 0
}
fun View.measureBottomOffset(target: ViewGroup?): Int {
    val result = PatchProxy.proxy(arrayOf<Any?>(this, target), null, changeQuickRedirect, true, 13866, arrayOf<Class<*>>(View::class.java, ViewGroup::class.java), Int::class.javaPrimitiveType)
    if (result.isSupported) {
        return result.result as Int
    }
    val (found, _, bottom) = computeOffsetsInGroup(target)
    return if (found) bottom else 0
}
fun View.computeOffsetsInGroup(target: ViewGroup?): Triple<Boolean, Int, Int> {
    val result = PatchProxy.proxy(arrayOf<Any?>(this, target), null, changeQuickRedirect, true, 13863, arrayOf<Class<*>>(View::class.java, ViewGroup::class.java), Triple::class.java)
    if (result.isSupported) {
        return result.result as Triple<Boolean, Int, Int>
    }
    var cur: ViewParent? = this.parent
    // A null target, or the view itself as target, counts as not found.
    if (target == null || target == this) return Triple(false, 0, 0)
    var top = this.top
    var reached = false
    while (cur != null) {
        if (cur == target) {
            reached = true
            break
        }
        // Only ancestors that are Views add their top, and the target's own top is left out
        // because the loop stops on it; example: view top 10 inside a parent with top 40 gives 50.
        // Scroll offsets and translations are not added.
        if (cur is View) top += (cur as View).top
        cur = cur.parent
    }
    return if (!reached) Triple(false, 0, 0)
    else {
        // Example: a top of 50 in a 500-pixel-high target gives 450, the distance from the view's
        // top edge to the target's bottom.
        val bottom = target.height - top
        Triple(true, top, bottom)
    }
}
