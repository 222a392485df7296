/*
 * Remote service that reports whether prefetch is enabled as a nullable flag.
 */
package app.prefetch

import app.remote.contract.RemoteService

interface PrefetchFeatureFlag : RemoteService {
    val isPrefetchEnabled: Boolean?
}
