/*
 * Formats milliseconds as zero-padded minutes:seconds, rounded to the nearest second.
 */
package app.image.util

import androidx.annotation.RestrictTo
import java.util.Locale

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object DurationFormatter {
    fun formatDuration(duration: Long): String {
        var tempDur: Long = duration / 1000
        // A remainder of 500 ms or more rounds up, so 89500 becomes 90 s, printed as 01:30.
        if (duration % 1000 >= 500L) tempDur += 1L
        val minute = tempDur / 60L
        val second = tempDur - 60L * minute
        return String.format(Locale.CHINESE, "%02d:%02d", minute, second)
    }
}
