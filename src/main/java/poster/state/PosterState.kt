/*
 * Models the poster screen: idle, loading, a loaded image with an optional title, or an error
 * message.
 */
package poster.state

sealed class PosterState {
    object Idle : PosterState()

    object Loading : PosterState()

    class Success(val imageBytes: ByteArray, val title: String?) : PosterState() {
        /**
         * Arrays compare by identity, so equality here uses the byte contents and the title. Two
         * Success states with equal bytes are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (this::class.java != other?.javaClass) return false
            other as Success
            if (!imageBytes.contentEquals(other.imageBytes)) return false
            if (title != other.title) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash follows the same contents, so equal states hash alike.
            var result = imageBytes.contentHashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Success(imageBytes=${imageBytes.contentToString()}, title=$title)"
        }
    }

    data class Error(val message: String) : PosterState()
}
