package app.text.util

/**
 * Joins list elements into one string with the delimiter between them, e.g. join("", ["a", "b"])
 * gives "ab"; a null or empty list gives "".
 */
object ListJoiner {

    @JvmStatic
    fun join(delimiter: CharSequence, elements: Iterable<CharSequence?>?): String {
        return elements?.joinToString(delimiter) ?: ""
    }
}
