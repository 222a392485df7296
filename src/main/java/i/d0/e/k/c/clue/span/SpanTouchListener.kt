/*
 * Turns the TextView's raw touches into a press-and-click gesture on one ClueImageSpan. A down
 * inside the span presses it. A move outside releases it. An up inside while still pressed calls
 * the listener with the span's user. Every state change invalidates the view so that draw repaints
 * with the new alpha.
 */
package i.d0.e.k.c.clue.span

import android.view.MotionEvent
import android.view.View

class SpanTouchListener constructor(
    val owner: ClueImageSpan
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        var consumed = false
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // A down outside the span returns false, which leaves the TextView free to handle
                // the touch itself.
                if (owner.hitTest(event.x, event.y)) {
                    owner.pressed = true
                    owner.textView.invalidate()
                    consumed = true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!owner.hitTest(event.x, event.y)) {
                    owner.pressed = false
                    owner.textView.invalidate()
                }
            }
            MotionEvent.ACTION_UP -> {
                if (owner.pressed && owner.hitTest(event.x, event.y)) {
                    owner.listener?.onUserClick(owner.userInfo)
                    owner.pressed = false
                    owner.textView.invalidate()
                    consumed = true
                } else {
                    owner.pressed = false
                    owner.textView.invalidate()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                owner.pressed = false
                owner.textView.invalidate()
            }
        }
        return consumed
    }
}
