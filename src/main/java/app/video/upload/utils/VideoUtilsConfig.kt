/*
 * Exposes the formatted "Video-Utils" log tag, the same one FileUtils builds privately.
 */
package app.video.upload.utils

import media.upload.base.UploadLogger

object VideoUtilsConfig {

    val tag: String = UploadLogger.formatTag("Video-Utils")

}
