/*
 * Long-click listener for an InterceptTouchViewGroup. PatchProxy may answer first, getting the
 * group and view as a static call with no receiver; otherwise the group's longClickListener
 * decides the result.
 */
package app.heat.touch

import android.view.View
import com.meituan.robust.PatchProxy
import com.ralsavex.zpm.zpmheat.ext.InterceptTouchViewGroup

class InterceptLongClickListener(
    private val group: InterceptTouchViewGroup
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(group, v),
            null,
            InterceptTouchViewGroup.changeQuickRedirect,
            true,
            33370,
            arrayOf(
                InterceptTouchViewGroup::class.java,
                View::class.java
            ),
            Boolean::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Boolean
        }

        // With no listener set, false reports the long press as not consumed.
        return group.longClickListener?.onLongClick(v) ?: false
    }
}
