package app.common.base.util

/**
 * Reads route and intent parameters, which arrive as strings ("index" = "1", "refresh" = "0").
 * Unreadable or missing values fall back instead of throwing.
 */
object ParseUtil {

    /** "1" and "true" (any case) are true; anything else, null included, is false. */
    @JvmStatic
    fun parseBoolean(value: String?): Boolean {
        val v = value?.trim() ?: return false
        return v == "1" || v.equals("true", ignoreCase = true)
    }

    /** The integer the text holds, or defaultValue when it is null, empty or not a number. */
    @JvmStatic
    @JvmOverloads
    fun parseInt(value: String?, defaultValue: Int = 0): Int {
        return value?.trim()?.toIntOrNull() ?: defaultValue
    }
}
