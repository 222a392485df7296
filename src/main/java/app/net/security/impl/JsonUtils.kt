/*
 * Wraps one shared Gson instance so that parsing and serialising never throw. Any failure is
 * logged through delegate.storage, and null is returned.
 */
package app.net.security.impl

import app.net.security.SdkHolder
import com.google.gson.Gson
import java.lang.reflect.Type

public object JsonUtils {
    val gson = Gson()

    fun <T> fromJson(json: String?, type: Type?): T? {
        var t: T? = null
        try {
            // Null or empty JSON makes Gson return null, the same result as a parse error caught
            // below.
            t = gson.fromJson<T>(json, type)
        } catch (ex: Throwable) {
            SdkHolder.current!!.delegate.storage.logInfo("zzhotfix", "#JsonUtils#fromJson")
        }

        return t
    }

    fun toJson(src: Any?): String? {
        var ret: String? = null
        try {
            ret = gson.toJson(src)
        } catch (ex: Throwable) {
            SdkHolder.current!!.delegate.storage.logInfo("zzhotfix", "#JsonUtils#toJson")
        }

        return ret
    }
}
