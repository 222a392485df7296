/*
 * Wraps one shared Gson instance for parsing and serializing. The plain parse logs any failure and
 * returns null, while the OrThrow variant lets Gson's exceptions reach the caller.
 */
package app.webview.download

import androidx.annotation.RestrictTo
import app.common.log.Logger2
import com.google.gson.Gson
import java.lang.reflect.Type

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object JsonUtils {
    private val gson = Gson()

    fun <T> fromJson(json: String?, type: Type): T? {
        return json?.let {
            try {
                gson.fromJson<T>(it, type)
            } catch (e: Throwable) {
                Logger2.logThrowable(30, "JsonUtils -> fromJson error", e)
                // Because let is inline, this returns from fromJson itself.
                return null
            }
        }
    }

    @Throws(Throwable::class)
    fun <T> fromJsonOrThrow(json: String?, type: Type): T? {
        return gson.fromJson<T>(json, type)
    }

    fun toJson(any: Any?): String {
        // A null input gives an empty string rather than the text null.
        return any?.let { gson.toJson(it) }.orEmpty()
    }
}
