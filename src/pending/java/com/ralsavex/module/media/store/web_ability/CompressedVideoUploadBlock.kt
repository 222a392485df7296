/*
 * Logs the compression result, reports a willCompress event and uploads a new VideoFile2 that
 * points at the compressed output. CompressIfNeedBlock runs it on the main thread.
 */
package com.ralsavex.module.media.store.web_ability

import app.media.model.MediaFileList
import app.dialog2.UploadEntity
import app.log.Logger2

internal class CompressedVideoUploadBlock(val filePath: String,
                                         val destWidth:Int,
                                         val destHeight:Int,
                                         val destBitrate:Int,
                                         val duration:Long,
                                         val fileSize:Long,
                                         val handler: MediaPickerCallbackAndUploadHandler,
                                         val video:MediaFileList.VideoFile2,
                                         val entity:UploadEntity) {

    fun run() {
        Logger2.info(
            "chooseMedia ->compressEnd filePath=$filePath, destWidth=$destWidth, destHeight=$destHeight, bitrate=$destBitrate, duration=$duration, fileSize=$fileSize"
        )
        // The event mixes its sources: bitrate comes from handler.config, width, height and
        // duration come from the original video, and size comes from the compressed file.
        handler.reportEvent(
            "CDNVideoUpload",
            "willCompress",
            "video",
            mapOf(
                "needCompress" to "1",
                "bitrate" to handler.config.bitrate.toString(),
                "width" to video.width.toString(),
                "height" to video.height.toString(),
                "duration" to video.duration.toString(),
                "size" to fileSize.toString()
            )
        )
        // The uploaded entry takes its path, dimensions, duration and size from the compression
        // step. It keeps the original cover path and fromCamera flag, and gets the current time as
        // its final argument.
        handler.uploadVideo(
            entity,
            MediaFileList.VideoFile2(
                filePath,
                video.coverFilePath,
                duration,
                destWidth,
                destHeight,
                fileSize,
                video.fromCamera,
                System.currentTimeMillis()
            )
        )
    }

}
