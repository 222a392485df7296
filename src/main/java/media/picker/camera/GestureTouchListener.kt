/*
 * Passes each touch event to the scale detector and then, unless a scale is in progress, to the
 * general gesture detector. Both detectors are held in shared references, so they can be assigned
 * later.
 */
package media.picker.camera

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import kotlin.jvm.internal.Ref

class GestureTouchListener(
    private val scaleGestureDetector: Ref.ObjectRef<ScaleGestureDetector>,
    private val gestureDetector: Ref.ObjectRef<GestureDetector>
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        var processed =
            scaleGestureDetector.element?.onTouchEvent(event)
                ?: false
        // 缩放进行中时不交给普通手势处理
        if (!(scaleGestureDetector.element?.isInProgress
                ?: false)
        ) {
            // This result replaces the scale detector's result, so it is the value returned.
            processed = gestureDetector.element?.onTouchEvent(event) ?: false
        }
        return processed
    }
}
