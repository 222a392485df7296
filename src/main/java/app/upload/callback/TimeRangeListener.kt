/*
 * Callback pair reporting a begin timestamp and an end timestamp.
 */
package app.upload.callback

interface TimeRangeListener {
    fun onBegin(time: Long)
    fun onEnd(time: Long)
}
