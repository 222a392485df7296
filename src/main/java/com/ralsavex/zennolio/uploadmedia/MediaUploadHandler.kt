/*
 * Takes a picked media list, keeps only images and videos, hands the full list to the
 * StatusListener, then starts one upload per kept file. Images go straight to the image upload
 * call. Videos go to VideoUploader directly, or first through TXVideoEditer compression, whose
 * CompressCallback uploads either the compressed file or the original. Every started task passes
 * through enqueueTask, which checks cancelled under lock, so a task is either kept in uploadTasks
 * or cancelled at once. Video progress, failure and success reach the listener through
 * notifyStatus with a fresh extras map.
 */
package com.ralsavex.zennolio.uploadmedia

import android.content.Context
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import app.log.Logger2
import app.media.model.MediaConfig
import app.media.model.MediaFileList
import app.media.model.MediaFileList.ImageFile2
import app.media.model.MediaFileList.VideoFile2
import app.media.model.ResultCallback
import app.media.upload.ProgressCallback
import app.media.upload.UploadListener
import app.media.upload.UploadRequest
import app.upload.image.ImageUploadRequest
import app.upload.image.ImageUploadKt.upload
import app.upload.video.VideoUploadRequest
import app.upload.video.VideoUploadResult
import app.upload.video.VideoUploader
import app.util2.FileUtils
import app.util2.UrlParamsHolder
import com.tencent.ugc.TXVideoEditConstants
import com.tencent.ugc.TXVideoEditer
import com.ralsavex.module.media.upload.base.UploadException
import com.ralsavex.module.media.upload.base.UploadTask
import com.ralsavex.module.media.upload.image.entity.ImageUploadExtraParam
import media.upload.base.ProgressListener
import media.upload.base.UploadCallback
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

/**
 *  Description :媒体文件上传
 */
class MediaUploadHandler constructor(
    context: Context,
    listener: StatusListener?,
    compressEnabled: Boolean?,
    compressOptions: MediaConfig?
) : ResultCallback {
    val appContext: Context = context
    var listener: StatusListener? = listener
    val compressEnabled: Boolean? = compressEnabled
    val compressOptions: MediaConfig? = compressOptions
    /**
     * When true, enqueueTask cancels each incoming task instead of storing it.
     */
    var cancelled = AtomicBoolean(false)

    /**
     * Guards uploadTasks together with the cancelled check, so no task can be stored after
     * cancellation has been seen inside the block.
     */
    val lock = Any()
    /**
     * Holds every task started while not cancelled; the list is only created on first access.
     */
    private val uploadTasks by lazy {
        mutableListOf<UploadTask<*, *>>()
    }

    /**
     * Runs after every upload starts; the check and the add are one synchronized step.
     */
    fun enqueueTask(task: UploadTask<*, *>) {
        synchronized(lock) {
            if (cancelled.get()) {
                task.cancel()
            } else {
                uploadTasks.add(task)
            }
        }
    }

    override fun onCancel() {

    }

    /**
     * Indexes are counted after filtering: for files [image, other, video] the requests get ids
     * "0" and "1", with an empty first argument.
     */
    override fun onResult(result: MediaFileList) {
        val uploadRequests = result.files?.filter {
            it is ImageFile2 || it is VideoFile2
        }?.mapIndexed { index, file ->
            UploadRequest("", index.toString(), file)
        }
        // A null file list or one with no image or video returns before the listener hears
        // anything.
        if (uploadRequests.isNullOrEmpty()) return

        // The listener receives the unfiltered result, before any upload begins.
        listener?.onResult(result)

        // Each image gets (index, total), e.g. the third of five requests gets (2, 5); videos do
        // not use the pair.
        uploadRequests.forEachIndexed { index, request ->
            Pair(index, uploadRequests.size).let { pair ->
                when (val file = request.file) {
                    is ImageFile2 -> uploadImage(file, pair)
                    is VideoFile2 -> uploadVideo(request)
                }
            }
        }
    }

    /**
     * Picks between a direct upload and compressing first; any failure on the compression path
     * falls back to the original file.
     */
    private fun uploadVideo(request: UploadRequest) {
        if (request.file !is VideoFile2) return
        // Both null and false skip compression.
        if (compressEnabled != true) {
            uploadVideo(request.file as VideoFile2)
            return
        }
        try {
            buildOutputPath((request.file as VideoFile2).videoFilePath).let { compressedVideo ->
                if (compressedVideo.isEmpty()) {
                    uploadVideo(request.file as VideoFile2)
                } else {
                    // Creates the output's parent directory before the editor writes to it.
                    ensureDirExists(compressedVideo)
                    // bitrate never goes below 1200
                    compressVideo(
                        request,
                        compressOptions?.bitRate.let {
                            // Worked cases: null gives 1200, 800 gives 1200, 2000 stays 2000.
                            if (it == null) 1200
                            else if (it < 1200) 1200
                            else it
                        },
                        compressedVideo
                    )
                }
            }
        } catch (e: Exception) {
            // Only catches errors raised while building the path, creating the directory or
            // starting compression; errors inside the later callback are not caught here.
            uploadVideo(request.file as VideoFile2)
        }
    }

    /**
     * 构建输出文件路径
     */
    private fun buildOutputPath(sourceFilePath: String): String {
        // The result is localVideoSubDir2 followed directly by
        // "mediaCompressor/hero_<millis>_<hash>.mp4", with no separator added after the
        // subdirectory.
        return StringBuilder().apply {
            append(UrlParamsHolder.localVideoSubDir2)
            append("mediaCompressor")
            append(File.separator)
            append("hero_")
            append(System.currentTimeMillis())
            append('_')
            // The hash is turned into a Double before abs, so a hashCode of -12345 is written as
            // "12345.0".
            append(abs(sourceFilePath.hashCode().toDouble()))
            append(".mp4")
        }.toString()
    }

    /**
     * An existing file is left alone; otherwise only the parent directory is ensured, not the file
     * itself.
     */
    private fun ensureDirExists(filePath: String) {
        val file = File(filePath)
        if (file.exists()) return
        FileUtils.ensureDirExists(file.parentFile)
    }

    private fun compressVideo(request: UploadRequest, bitrate: Int, outputFilePath: String) {
        if (request.file !is VideoFile2) return
        // The editor is built from the context held by ServiceRegistry.app, not from appContext.
        TXVideoEditer((ServiceRegistry.app as ContextResources).getContext())
            .apply {
                setVideoPath((request.file as VideoFile2).videoFilePath)
                val callback = CompressCallback(outputFilePath, this@MediaUploadHandler, request)
                setVideoGenerateListener(object : TXVideoEditer.TXVideoGenerateListener {
                    override fun onGenerateProgress(progress: Float) {
                        callback.onGenerateProgress(progress)
                    }

                    // release sits in finally, so the editor is freed even if the callback throws.
                    override fun onGenerateComplete(result: TXVideoEditConstants.TXGenerateResult?) {
                        try {
                            callback.onGenerateComplete(result)
                        } finally {
                            this@apply.release()
                        }
                    }
                })
                // The bitrate and the listener are set before generateVideo, which starts the 720p
                // compression into outputFilePath.
                setVideoBitrate(bitrate)
                generateVideo(TXVideoEditConstants.VIDEO_COMPRESSED_720P, outputFilePath)
            }
    }

    /**
     * Bridges the editor's result back into the handler for one request; progress is ignored.
     */
    class CompressCallback(
        private val path: String,
        private val handler: MediaUploadHandler,
        private val request: UploadRequest
    ) :
        TXVideoEditer.TXVideoGenerateListener {
        override fun onGenerateProgress(progress: Float) {
        }

        /**
         * Uploads the file at path when generation succeeded and the file exists; otherwise the
         * original video is uploaded. Size
         * comes from the output file; cover, duration, dimensions and camera flag are copied from
         * the source video.
         */
        override fun onGenerateComplete(result: TXVideoEditConstants.TXGenerateResult?) {
            Logger2.log(
                20,
                "ChooseMediaUtils ->compressTarget  " + File(path).length()
                        + ", filePath=" + path
            )
            // Falls back to the original video when the result is missing, the return code is not
            // OK, or the output file is missing or empty.
            if (result == null || result.retCode != TXVideoEditConstants.GENERATE_RESULT_OK
                || !File(path).exists() || File(path).length() <= 0L
            ) {
                handler.uploadVideo(request.file as VideoFile2)
                return
            }

            // The final argument is stamped with the current time at completion.
            VideoFile2(
                path,
                (request.file as VideoFile2).coverFilePath,
                (request.file as VideoFile2).duration,
                (request.file as VideoFile2).width,
                (request.file as VideoFile2).height,
                File(path).length(),
                (request.file as VideoFile2).fromCamera,
                System.currentTimeMillis()
            ).let {
                handler.uploadVideo(it)
            }
        }
    }

    /**
     * The upload task is enqueued right after it starts, so cancellation can reach it.
     */
    private fun uploadVideo(video: VideoFile2) {
        val task = VideoUploader.startUpload(
            VideoUploadRequest(
                appContext,
                "hero_club_upload",
                File(video.videoFilePath),
                File(video.coverFilePath)
            ),
            object : ProgressListener {
                override fun onProgress(d: Double) {
                    // Progress events carry both the raw progress value and the file being
                    // uploaded.
                    notifyStatus(
                        UploadStatus.PROCESSING,
                        extras = createParams().also { map ->
                            map["progress"] = d
                            map["file"] = video
                        })
                }
            },
            object : UploadCallback<VideoUploadRequest, VideoUploadResult> {
                override fun onFailure(request: VideoUploadRequest, exception: UploadException) {
                    notifyStatus(
                        UploadStatus.FAIL,
                        extras = createParams().also { map ->
                            map["file"] = video
                        })
                }

                override fun onSuccess(request: VideoUploadRequest, result: VideoUploadResult) {
                    notifyStatus(
                        UploadStatus.SUCCESS,
                        extras = createParams().also { map ->
                            map["file"] = video
                            // Success extras hold the returned URL under "imageUrl" and the cover
                            // URL under "videoCoverUrl".
                            map["imageUrl"] = result.url
                            map["videoCoverUrl"] = result.coverUrl
                        })
                }
            },
        )
        enqueueTask(task)
    }

    /**
     * Progress and result reporting for images is left to ProgressCallback and UploadListener,
     * which get this handler, the image and its position pair.
     */
    private fun uploadImage(image: ImageFile2, countPair: Pair<Int, Int>) {
        val task = upload(
            ImageUploadRequest(
                appContext,
                "hero_club_upload",
                File(image.filePath),
                4000f,
                ImageUploadExtraParam().also {
                    // Output quality is 1.0, and the width and height come from the picked image.
                    it.outputQuality = 1.0
                    it.widthSize = image.width
                    it.heightSize = image.height
                }
            ),
            ProgressCallback(this@MediaUploadHandler, image, countPair),
            UploadListener(
                this@MediaUploadHandler, image, countPair
            )
        )
        enqueueTask(task)
    }

    /**
     * Each call returns a new empty map, so extras are never shared between events.
     */
    fun createParams(): MutableMap<String, Any?> {
        return mutableMapOf()
    }

    /**
     * Does nothing when listener is null; unknown status codes get an empty message.
     */
    fun notifyStatus(status: Int, msg: String? = null, extras: Map<String, Any?>? = null) {
        listener?.onStatus(
            status,
            when (status) {
                UploadStatus.START -> "开始上传"
                UploadStatus.PROCESSING -> "上传中"
                UploadStatus.SUCCESS -> "上传成功"
                UploadStatus.FAIL -> "上传失败"
                UploadStatus.CANCEL -> "用户取消"
                else -> ""
            },
            extras
        )
    }

    /**
     * onResult fires once per non-empty batch before any upload starts; onStatus fires for each
     * reported event.
     */
    interface StatusListener {
        fun onStatus(status: Int, msg: String, extras: Map<String, Any?>?)
        fun onResult(result: MediaFileList)
    }

    /**
     * Status codes run from 1 to 5 and are matched in notifyStatus to fixed messages.
     */
    internal object UploadStatus {
        const val START: Int = 1
        const val PROCESSING: Int = 2
        const val SUCCESS: Int = 3
        const val FAIL: Int = 4
        const val CANCEL: Int = 5
    }
}
