package app.core.club.exposure

import java.util.concurrent.ConcurrentHashMap

/**
 * Records which areas of a page have already reported an exposure, so that each is reported once
 * while the page lives; the page clears the records when it is destroyed.
 */
object PageExposureRecorder {

    private val recorded: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Clears every recorded exposure. */
    @JvmStatic
    fun clearAll() {
        recorded.clear()
    }
}
