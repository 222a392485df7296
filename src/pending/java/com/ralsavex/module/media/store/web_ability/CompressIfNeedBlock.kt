/*
 * Measures a picked video's width, height, bitrate and duration, then either hands the original
 * file to the upload handler or re-encodes a smaller copy and uploads that. Metadata reading and
 * compression run in the calling coroutine, while each upload block runs inside
 * withContext(Dispatchers.Main). There are three outcomes. UploadOriginalVideoBlock runs when the
 * handler's checks decline compression or no output path exists. CompressedVideoUploadBlock runs
 * after compressing. UploadOriginalOnFailureBlock runs when any exception is thrown along the way.
 */
package com.ralsavex.module.media.store.web_ability

import android.media.MediaMetadataRetriever
import app.abtest.ABTestManager
import app.media.model.MediaFileList
import app.dialog2.UploadEntity
import app.image.util.MediaStoreFileUtils
import app.log.Logger2
import app.video.compress.FileVideoSource
import app.video.compress.VideoCompressTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.math.max

internal class CompressIfNeedBlock(private val video : MediaFileList.VideoFile2, private val handler: MediaPickerCallbackAndUploadHandler, private val entity: UploadEntity) {
    suspend fun run() {
        try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(video.filePath)
            // Missing metadata becomes 0, but a value that is not a number makes toInt throw,
            // which sends control to the catch block below.
            val originWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
            val originHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
            val originBitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toInt() ?: 0
            val originDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            retriever.release()
            val filePath = MediaStoreFileUtils.getVideoCapturePath(handler.context)
            Logger2.info(
                "chooseMedia ->compressStart originWidth=$originWidth, originHeight=$originHeight, " +
                        "bitrate=$originBitrate, duration=$originDuration, filePath=$filePath"
            )
            // If either handler check returns true, or the output path is null or empty, the
            // original file is uploaded without compressing.
            if (handler.shouldSkipConversion(originWidth, originHeight, originBitrate, originDuration) || handler.needsConversion(
                    originWidth,
                    originHeight,
                    originBitrate
                ) ||
                filePath.isNullOrEmpty()
            ) {
                withContext(Dispatchers.Main) {
                    UploadOriginalVideoBlock(handler, entity, video).run()
                }
            } else {
                var destWidth = originWidth
                var destHeight = originHeight
                // Scale down so that the shorter side becomes 720
                if (destWidth > 720 && destHeight > 720) {
                    val widthR = 720.0f / destWidth
                    val heightR = 720.0f / destHeight
                    // Inside this branch both ratios are below 1, so the larger one is taken and
                    // the shorter side is scaled to 720. For example, 1920x1080 gives ratios 0.375
                    // and about 0.667, so the target becomes about 1280x720. A video with either
                    // side at or under 720, such as 1280x700, keeps its size.
                    val ratio = max(if (heightR < 1.0f) heightR / 1.0f else 1.0f, if (widthR < 1.0f) widthR / 1.0f else 1.0f)
                    destWidth = (destWidth * ratio).toInt()
                    destHeight = (destHeight * ratio).toInt()
                }
                var destBitrate = handler.config.bitrate
                // The configured bitrate is floored at 1200. This floored value, not
                // compressBitrate, is what gets logged and passed to the upload block.
                if (destBitrate < 1200) {
                    destBitrate = 1200
                }
                var compressBitrate = destBitrate
                // Under this A/B value only the encoder's bitrate is multiplied, so 1200 becomes
                // 1200000.
                if (ABTestManager.getInstance().isValueEqual("chooseMediaBitrateConfig", "1")) {
                    compressBitrate *= 1000
                }
                Logger2.info("chooseMedia ->compressTarget destWidth=$destWidth, destHeight=$destHeight, " +
                        "bitrate=$destBitrate, duration=$originDuration, filePath=$filePath"
                )
                val task = VideoCompressTask(handler.context)
                task.source = FileVideoSource(video.filePath)
                task.outputPath = filePath
                task.destWidth = destWidth
                task.destHeight = destHeight
                task.rotate = 0
                // Milliseconds are truncated to whole seconds, so 65500 ms becomes 65.
                task.durationSeconds = (originDuration / 1000).toInt()
                task.bitrate = compressBitrate
                task.start()
                // The size is read right after start() returns, and a missing or empty output file
                // leaves it at 0.
                var fileSize = 0L
                val file = File(filePath)
                if (file.exists() && file.length() > 0) {
                    fileSize = file.length()
                }
                withContext(Dispatchers.Main) {
                    CompressedVideoUploadBlock(
                        filePath,
                        destWidth,
                        destHeight,
                        destBitrate,
                        originDuration,
                        fileSize,
                        handler,
                        video,
                        entity
                    ).run()
                }
            }
        } catch (throwable: Exception) {
            // Any exception, including from metadata parsing or the compress task, is reported,
            // and the original video is uploaded instead.
            Logger2.report(
                30,
                "chooseMedia ->compressError" + throwable + " video" + video
            )
            throwable.printStackTrace()
            withContext(Dispatchers.Main) {
                UploadOriginalOnFailureBlock(handler, entity, video).run()
            }
        }
    }
}
