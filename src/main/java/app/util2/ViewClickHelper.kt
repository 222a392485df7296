package app.util2

import android.view.View
import com.ralsavex.zennolio.common.utils.DebounceThrottleType

/**
 * Sets a click listener whose clicks are throttled by [delay] milliseconds.
 */
fun View.setThrottleClickListener(delay: Long = 500L, l: View.OnClickListener) {
    // Replaces any click listener previously set on this view.
    setOnClickListener(
        OnDebounceThrottleClickListener(
            DebounceThrottleType.THROTTLE, delay, l
        )
    )
}
