/*
 * Touch listener for an InterceptTouchViewGroup. PatchProxy gets the group, view and event first
 * and may supply the return value itself; otherwise the group's touchListener decides.
 */
package app.heat.touch

import android.view.MotionEvent
import android.view.View
import com.meituan.robust.PatchProxy
import com.ralsavex.zpm.zpmheat.ext.InterceptTouchViewGroup

class InterceptTouchListener(
    private val group: InterceptTouchViewGroup
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(group, v, event),
            null,
            InterceptTouchViewGroup.changeQuickRedirect,
            true,
            33371,
            arrayOf(
                InterceptTouchViewGroup::class.java,
                View::class.java,
                MotionEvent::class.java
            ),
            Boolean::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Returning false when no listener is set leaves the event unconsumed, so the view's own
        // onTouchEvent handles it, as Android does for any onTouch that returns false.
        return group.touchListener?.onTouch(
            v,
            event
        ) ?: false
    }
}
