package lib.platform.infra.utils

import android.app.Application

/**
 * Settings for the utils library, made with [Builder] and handed to [UtilsManager.init].
 */
class UtilsConfig private constructor(builder: Builder) {
    val application: Application? = builder.application
    val spFileName: String? = builder.spFileName
    val enableDebug: Boolean = builder.enableDebug
    val enableLog: Boolean = builder.enableLog

    class Builder {
        var application: Application? = null

        /**
         * Name of the SharedPreferences file the utils library stores its values in.
         */
        var spFileName: String? = null
        var enableDebug: Boolean = false
        var enableLog: Boolean = false

        fun build(): UtilsConfig = UtilsConfig(this)
    }
}
