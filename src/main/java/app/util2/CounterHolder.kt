package app.util2

internal object CounterHolder {
    /**
     * Shared mutable state with no synchronization; every reader and writer sees the same values.
     */
    var count: Int = 0
    var timestamp: Long = 0L

    /** Clicks needed inside one period, and the period length in milliseconds. */
    private const val CLICK_TIMES = 6
    private const val PERIOD_MILLIS = 2000L

    fun interface PeriodClickListener {
        fun onCounted(confirmed: Boolean)
    }

    /**
     * Counts one click. A click more than the period after the first one of the run starts a new
     * run; the sixth click inside the period resets the run and calls the listener with true.
     */
    fun countClickWhenPeriod(listener: PeriodClickListener) {
        val now = System.currentTimeMillis()
        if (count == 0 || now - timestamp > PERIOD_MILLIS) {
            count = 0
            timestamp = now
        }
        count++
        if (count >= CLICK_TIMES) {
            count = 0
            timestamp = 0L
            listener.onCounted(true)
        }
    }
}
