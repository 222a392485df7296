/*
 * Sends the drawable's redraw and frame-scheduling requests to the span's text view, and does
 * nothing while the span has no view.
 */
package app.countdown

import android.graphics.drawable.Drawable
import android.os.SystemClock

/**
 * 将Drawable的回调转发给TextView
 */
class TextDrawableCallback(private val owner: AnimatedImageSpan) : Drawable.Callback {

	override fun invalidateDrawable(who: Drawable) {
		owner.textView?.postInvalidate()
	}

	override fun scheduleDrawable(who: Drawable, what: Runnable, whenArg: Long) {
		// The time given is absolute uptime, so subtracting now gives the delay that postDelayed
		// expects.
		owner.textView?.postDelayed(what, whenArg - SystemClock.uptimeMillis())
	}

	override fun unscheduleDrawable(who: Drawable, what: Runnable) {
		owner.textView?.removeCallbacks(what)
	}
}
