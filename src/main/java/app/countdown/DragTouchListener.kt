/*
 * Forwards every touch on the view to the drag detector and returns its answer as whether the
 * touch was consumed.
 */
package app.countdown

import android.view.MotionEvent
import android.view.View
import com.ralsavex.zennolio.common.view.DragGestureDetector

/**
 * 拖动监听器
 */
class DragTouchListener(private val detector: DragGestureDetector) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null event fails the non-null assertion and throws.
        return detector.onTouchEvent(event!!)
    }
}
