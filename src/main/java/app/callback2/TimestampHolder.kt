/*
 * Stores one Long timestamp, starting at 0, behind a read-write property.
 */
package app.callback2

class TimestampHolder {
    private var tickStartTick: Long = 0

    var timestamp: Long
        get() = tickStartTick
        set(value) {
            tickStartTick = value
        }
}
