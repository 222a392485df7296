/*
 * Holds a code, text and suffix. Construction cuts text to its first 20 characters, but later
 * assignments to text are kept whole.
 */
package app.zpm.track

class TruncatedLabel(
        val code: Int?,
        var text: String? = null,
        val suffix: String? = null
) {
    init {
        if ((text?.length ?: 0) > 20) {
            text = text?.substring(0, 20)
        }
    }
}
