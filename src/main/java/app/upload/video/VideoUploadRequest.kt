/*
 * Carries the video file and an optional cover file for an upload, with a writable cosPath that
 * starts empty.
 */
package app.upload.video

import android.content.Context
import media.upload.base.UploadRequest
import java.io.File

class VideoUploadRequest(context: Context, uploadScene: String, videoFile: File, coverFile: File?) :
    UploadRequest(context, uploadScene, videoFile) {

    val videoFile: File = videoFile

    /**
     * 视频cos路径
     */
    var cosPath: String = ""

    /**
     * 封面文件
     */
    var coverFile: File? = coverFile

}
