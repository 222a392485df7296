/*
 * Receives a picker outcome: cancellation, or the chosen media list.
 */
package app.media.model

interface ResultCallback {
    fun onCancel()
    fun onResult(result: MediaFileList)
}
