package base.modules.app.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

private val gson = Gson()

/**
 * Parses this JSON text into [clazz]; null for null, blank or malformed text.
 */
fun <T> String?.fromJson(clazz: Class<T>): T? {
    if (this.isNullOrBlank()) return null
    return try {
        gson.fromJson(this, clazz)
    } catch (e: JsonSyntaxException) {
        null
    }
}
