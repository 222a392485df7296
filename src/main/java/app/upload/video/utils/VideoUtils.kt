package app.upload.video.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File
import java.io.FileOutputStream

/**
 * Video helpers of the upload: the cover frame of a video.
 */
object VideoUtils {

    /**
     * Saves the first frame of [videoFile] as a JPEG in the cache directory; null when the frame
     * cannot be read or written.
     */
    @JvmStatic
    fun videoFrameAsFile(context: Context, videoFile: File?): File? {
        if (videoFile == null || !videoFile.exists()) return null
        val retriever = MediaMetadataRetriever()
        val frame: Bitmap = try {
            retriever.setDataSource(videoFile.absolutePath)
            retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: Exception) {
            null
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        } ?: return null
        val cover = File(context.cacheDir, "video_cover_${videoFile.name.hashCode()}_${System.currentTimeMillis()}.jpg")
        return try {
            FileOutputStream(cover).use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            cover
        } catch (e: Exception) {
            null
        }
    }
}
