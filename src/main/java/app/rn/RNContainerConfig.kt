/*
 * Holds immutable React Native container settings, which can only be created through
 * ConfigBuilder. The builder's fluent setters each return the builder itself, and build() checks
 * that the two required collaborators were supplied.
 */
package app.rn

import app.rn.container.config.BundleConfigLoader
import app.rn.support.RnLogger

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
        var loader: BundleConfigLoader? = null
        var hostProvider: RNHostProvider? = null
        /**
         * No builder method sets this field, so it stays 5000 unless the property is assigned
         * directly.
         */
        var loadTimeout: Int = 5000

        fun debug(debug: Boolean) = apply { this.debug = debug }
        fun showLoading(showLoading: Boolean) = apply { this.showLoading = showLoading }
        fun fullscreen(fullscreen: Boolean) = apply { this.fullscreen = fullscreen }
        fun configSource(loader: BundleConfigLoader) = apply { this.loader = loader }
        /**
         * Despite its name, this call sets the hostProvider that supplies both cookie and user
         * agent.
         */
        fun cookieConfig(hostProvider: RNHostProvider) = apply { this.hostProvider = hostProvider }

        /**
         * The !! operators make build() throw a NullPointerException when configSource or
         * cookieConfig was never called.
         */
        fun build() = RNContainerConfig(debug, showLoading, fullscreen, loadTimeout, loader!!, hostProvider!!)
    }

    companion object {
        fun configBuilder() = ConfigBuilder()
    }
}
