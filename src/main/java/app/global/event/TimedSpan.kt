/*
 * Holds a start time and an optional end time in milliseconds. getDuration() gives end minus
 * start, or 0 while no end is set.
 */
package app.global.event

class TimedSpan : BaseEvent {
    constructor(startTime: Long) {
        this.startTime = startTime
    }
    constructor(startTime: Long, endTime: Long?) {
        this.startTime = startTime
        this.endTime = endTime
    }

    val startTime: Long
    var endTime: Long? = null

    fun getDuration(): Long {
        val endTime = this.endTime ?: return 0
        return endTime - startTime
    }
}
