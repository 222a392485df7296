package app.rn

import app.rn.container.config.BundleConfigLoader
import app.rn.support.RnLogger

/**
 * The constructor is private; instances come from the builder or companion.
 */
class RNContainerConfig private constructor(
    val debug: Boolean,
    val showLoading: Boolean,
    val fullscreen: Boolean,
    val loadTimeout: Int,
    val loader: BundleConfigLoader,
    val hostProvider: RNHostProvider,
) {

    class ConfigBuilder {
        val logger = RnLogger("RNContainerConfig")

        var debug: Boolean = false
        var showLoading: Boolean = true
        var fullscreen: Boolean = false
        /**
         * Null until set; loader and hostProvider are required by the constructor.
         */
        var loader: BundleConfigLoader? = null
        var hostProvider: RNHostProvider? = null
    }

    companion object
}
