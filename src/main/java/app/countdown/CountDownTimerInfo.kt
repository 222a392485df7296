/*
 * Immutable countdown snapshot holding the start time and the remaining time, both in total and
 * split into days down to seconds.
 */
package app.countdown

data class CountDownTimerInfo(val startTime: Long, val remainingTimeForStart: Long, val remainingTime: Long, val remainingDays: Long, val remainingHours: Long, val remainingMinutes: Long, val remainingSeconds: Long)
