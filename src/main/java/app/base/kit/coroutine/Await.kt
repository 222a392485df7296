package app.base.kit.coroutine

import kotlinx.coroutines.delay

/**
 * Suspends the calling coroutine for this many milliseconds (without blocking its thread).
 */
suspend fun Long.awaitMillis() {
    delay(this)
}
