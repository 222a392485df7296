package app.media.callback

/**
 * Told the list size and the position reached, e.g. the page selected in a media preview.
 */
interface ProgressListener {
    fun onProgress(totalSize: Int, position: Int)
}
