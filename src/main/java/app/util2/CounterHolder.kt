package app.util2

internal object CounterHolder {
    /**
     * Shared mutable state with no synchronization; every reader and writer sees the same values.
     */
    var count: Int = 0
    var timestamp: Long = 0L
}
