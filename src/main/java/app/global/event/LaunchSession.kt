/*
 * Times one launch. start() stamps the overall begin, tags then open and close spans or record
 * single points, and finish() stamps the end. Marks are refused unless the session is started and
 * not yet finished, and collectDurations() reports millisecond offsets from the launch start only
 * after finish().
 */
package app.global.event

import android.os.SystemClock

class LaunchSession {
    lateinit var duration: TimedSpan
    val spans = hashMapOf<String, BaseEvent>()

    var started = false
    var finished = false

    fun isActive() = started && !finished

    fun start(): Boolean {
        // Start happens once: further calls return false until reset() clears the flags.
        if (started) return false

        duration = TimedSpan(SystemClock.uptimeMillis())
        started = true
        return true
    }

    fun finish(): Boolean {
        if (!isActive()) return false

        duration.endTime = SystemClock.uptimeMillis()
        finished = true
        return true
    }

    fun reset() {
        spans.clear()
        started = false
        finished = false
    }

    // Opens a span for the tag while the session is active.
    fun addSpanFirst(tag: String): Boolean {
        if (!isActive()) return false

        // Reusing a tag replaces whatever was stored under it before.
        spans[tag] = TimedSpan(SystemClock.uptimeMillis())
        return true
    }

    // Closes the span previously opened for the tag.
    fun addSpanLast(tag: String): Boolean {
        if (!isActive()) return false

        // Returns false when nothing was stored for the tag.
        val span = spans[tag] ?: return false
        (span as TimedSpan).endTime = SystemClock.uptimeMillis()
        return true
    }

    // Records a single point in time for the tag.
    fun addEvent(tag: String): Boolean {
        if (!isActive()) return false

        spans[tag] = TimedEvent(SystemClock.uptimeMillis())
        return true
    }

    fun collectDurations(): Map<String, String> {
        val builder = hashMapOf<String, String>()
        // Stays empty until the session has been both started and finished.
        if (!started || !finished) return builder
        builder["launchDuration"] = duration.getDuration().toString()

        for ((tag, event) in spans) {
            when (event) {
                is TimedEvent -> {
                    // Example: launch started at 1000 and the event at 1250, giving "250".
                    builder[tag] = (event.timestampMillis - duration.startTime).toString()
                }

                is TimedSpan -> {
                    // A span with no end, or with an end before its start, is left out. Example:
                    // launch start 1000 and span 1100..1400 give tagStart 100, tagEnd 400 and
                    // tagDuration 300.
                    if (event.endTime?.let { it >= event.startTime } == true) {
                        builder[tag + "Start"] = (event.startTime - duration.startTime).toString()
                        builder[tag + "End"] = (event.endTime!! - duration.startTime).toString()
                        builder[tag + "Duration"] = event.getDuration().toString()
                    }
                }
            }
        }

        return builder
    }
}
