package app.common.util

/**
 * String helpers for values that must not be null, such as report parameters.
 */
object StringUtil {
    /**
     * The text of [value]: "" for null, otherwise its toString().
     */
    @JvmStatic
    fun valueOf(value: Any?): String = value?.toString() ?: ""

    /**
     * Same as [valueOf], under the name crash reports use.
     */
    @JvmStatic
    fun toSafeString(value: Any?): String = valueOf(value)
}
