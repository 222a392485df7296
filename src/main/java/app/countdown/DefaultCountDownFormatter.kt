/*
 * Shows the remaining time as zero-padded HH:MM:SS, prefixed with the day count and 天 when at
 * least one day remains.
 */
package app.countdown

class DefaultCountDownFormatter : CountDownFormatter() {
    override fun formatTime(info: CountDownTimerInfo): CharSequence {
        val days = info.remainingDays
        val daysStr = info.remainingDays.toString()
        val hours = info.remainingHours.toString().padStart(2, '0')
        val minutes = info.remainingMinutes.toString().padStart(2, '0')
        val seconds = info.remainingSeconds.toString().padStart(2, '0')
        return if (days > 0) "${daysStr}天$hours:$minutes:$seconds" else "$hours:$minutes:$seconds"
    }

    override fun formatPlaceholder(info: CountDownTimerInfo): CharSequence {
        val days = info.remainingDays
        return if (days > 0) {
            // Keeps the placeholder as wide as the live text: 12 days gives "00天00:00:00".
            val daysStrLength = days.toString().length
            "0".padEnd(daysStrLength, '0') + "天00:00:00"
        } else {
            "00:00:00"
        }
    }
}
