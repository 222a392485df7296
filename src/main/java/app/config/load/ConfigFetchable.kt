/*
 * Extends LifecycleDataLoader with three flags: caching, retrying and preloading.
 */
package app.config.load

import i.d0.i.b.callback.LifecycleDataLoader

interface ConfigFetchable<T> : LifecycleDataLoader<T> {
    fun isCacheAllowed(): Boolean
    fun isRetryable(): Boolean
    fun isPreloadEnabled(): Boolean
}
