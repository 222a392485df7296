/*
 * Holds the settings built through Builder: the application, debug flag, boot stage and a
 * string-keyed property map that get reads from.
 */
package app.boot3

import android.app.Application
import com.ralsavex.module.core.boot.Stage

class ModuleConfig private constructor(builder: Builder) {
    val application = builder.application
    val debug = builder.debug
    val stage = builder.stage
    val properties: Map<String, Any> = builder.properties

    val isDebug: Boolean
        get() = debug

    /**
     * Returns null only when the key is missing; T is not reified, so the cast is unchecked and a
     * wrong type fails later where the value is used.
     */
    operator fun <T> get(key: String): T? {
        @Suppress("UNCHECKED_CAST")
        return properties[key] as? T
    }

    override fun toString(): String {
        return "ModuleConfig(debug=$debug, stage=$stage, properties=$properties)"
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }

    class Builder {

        lateinit var application: Application

        var debug = false

        var stage = Stage.PRIVACY_GRANTED

        val properties = mutableMapOf<String, Any>()

        fun put(key: String, value: Any): Builder {
            properties[key] = value
            return this
        }

        fun setApplication(application: Application): Builder {
            this.application = application
            return this
        }

        /**
         * Throws if setApplication was never called, because the constructor reads the lateinit
         * application.
         */
        fun build(): ModuleConfig = ModuleConfig(this)
    }
}
