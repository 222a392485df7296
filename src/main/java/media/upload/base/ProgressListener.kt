/*
 * Listener that receives upload progress as a Double on each update.
 */
package media.upload.base

interface ProgressListener {
    fun onProgress(progress: Double)
}
