/*
 * Receives the media picker's result and uploads each picked image or video from an IO coroutine
 * scope. Progress, success, failure and cancellation go to one UploadStatusCallback as numeric
 * status codes with a string map of extras. onResult launches the work, uploadCall routes each
 * file to doUploadImage or doUploadVideo, and those register their task through enqueueTask and
 * attach ImageUploadCallback or VideoUploadCallback. The callbacks record failures in
 * failedUploads for retryOnceFailedUpload; when expectedCount is above 1 they also count
 * completions and cache failures, so handleBatchCompletion can show one retry dialog. destroy
 * cancels the tasks, drops the callback and ends the scope.
 */
package com.ralsavex.module.media.store.web_ability

import android.content.Context
import android.view.Gravity
import androidx.annotation.RestrictTo
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.dialog.model.DialogArgs
import app.dialog.model.DialogLayoutConfig
import app.dialog.upload.UploadFileProcessor
import app.dialog2.DialogResultHandler
import app.dialog2.NegativeClickListener
import app.dialog2.PositiveClickListener
import app.dialog2.UploadEntity
import app.dialog3.DialogLauncher
import app.log.Logger2
import app.media.model.MediaConfig
import app.media.model.MediaFileList
import app.media.model.ResultCallback
import app.upload.image.ImageUploadListener
import app.upload.image.ImageUploadRequest
import app.upload.image.ImageUploadKt.upload
import app.upload.video.VideoUploadListener
import app.upload.video.VideoUploadRequest
import app.upload.video.VideoUploadVO
import app.upload.video.VideoUploader
import com.meituan.robust.ChangeQuickRedirect
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator
import com.ralsavex.module.media.upload.base.UploadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import lego.logic.DebugLegoLogger
import media.upload.base.ProgressListener
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 图片/视频选择结果回调
 * 上传所选的图片与视频，并通过回调通知上传状态。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class MediaPickerCallbackAndUploadHandler @JvmOverloads constructor(
    private val context: Context,
    private val jsRequestId: String,
    private val quality: Int?,
    private val config: MediaConfig?,
    private val progressEnabled: Boolean?,
    private val autoRetry: Boolean?,
    private val timeoutSeconds: Int?,
    private val moovToFront: Boolean,
    private val fileConverters: List<UploadFileProcessor>,
    private val bizTag: String? = null,
    private var statusCallback: UploadStatusCallback? = null
) : ResultCallback {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * 上传状态回调接口
     */
    fun interface UploadStatusCallback {
        /**
         * 上传状态变化
         * @param status 状态码: 1-开始上传, 2-上传中, 3-上传成功, 4-上传失败, 5-用户取消
         * @param statusDesc 状态描述
         * @param extras 额外参数
         */
        fun onStatus(status: Int, statusDesc: String, extras: Map<String, Any>?)
    }

    /**
     * 批量上传场景使用：总上传数量（图片+视频）
     */
    var expectedCount: Int = 0

    /**
     * Set only by destroy and never reset; enqueueTask and retryOnceFailedUpload check it, so no
     * task is kept or started after destruction.
     */
    private val cancelled = AtomicBoolean(false)
    /**
     * Guards uploadTasks together with the cancelled check, so a task enqueued while destroy runs
     * is cancelled either by destroy's loop or by enqueueTask itself.
     */
    private val lock = Any()

    /**
     * Tasks returned by the upload calls, kept so destroy can cancel them; only destroy clears
     * this list.
     */
    private val uploadTasks: MutableList<UploadTask<*, *>> by lazy { mutableListOf() }

    /**
     * Last progress report time in milliseconds per UploadEntity, used to limit status 2 to one
     * report per 500 ms per entity; the callbacks reset it to 0 on success or error, so a later
     * upload of the same entity reports its first progress at once.
     */
    private val uploadProgressCallbackTimestamp: ConcurrentHashMap<Any, Long> by lazy {
        ConcurrentHashMap()
    }

    /** 上传失败的文件（单个上传场景），key=UploadEntity.id，供 [retryOnceFailedUpload] 重新上传 */
    private val failedUploads = ConcurrentHashMap<String, MediaItem>()

    /** 重新上传时是否上报进度 */
    @Volatile
    private var reuploadProgressEnabled: Boolean = true

    /** 批量上传场景：已完成数量（成功+失败） */
    private val completedCount = AtomicInteger(0)

    /** 批量上传场景：按文件维度缓存结果，key=filePath */
    private val itemsByKey = LinkedHashMap<String, MediaItem>()

    /**
     * 单批次资源
     */
    private sealed class MediaItem {
        // Everything doUploadImage needs to upload the same image again, including the template id
        // echoed in each report.
        data class Image(
            val entity: UploadEntity,
            val image: MediaFileList.ImageFile2,
            val templateId: String?
        ) : MediaItem()

        // Keeps the video as picked, not the converted file, so a retry runs doUploadVideo's
        // conversion again.
        data class Video(
            val entity: UploadEntity,
            val video: MediaFileList.VideoFile2
        ) : MediaItem()
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the rest, and destroy cancels the whole
     * scope; work launched by onResult starts on the IO dispatcher, off the main thread.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO
    )

    /**
     * Keeps the task for later cancellation, or cancels it at once if destroy has already run; the
     * check and the add share the lock with destroy, so neither can miss the other.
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

    /**
     * Fills in a default description from the code when none is given, e.g. status 4 with a null
     * description sends 上传失败; codes outside 1 to 5 get an empty description. After destroy the
     * callback is null and nothing is sent.
     */
    internal fun notifyStatus(status: Int, statusDesc: String? = null, extras: Map<String, String>? = null) {
        val desc = statusDesc ?: when (status) {
            1 -> "开始上传"
            2 -> "上传中"
            3 -> "上传成功"
            4 -> "上传失败"
            5 -> "用户取消"
            else -> ""
        }
        statusCallback?.onStatus(status, desc, extras)
    }

    /**
     * Closing the picker without a choice sends only status 5 and changes no upload state.
     */
    override fun onCancel() {
        notifyStatus(5)
    }

    override fun onResult(result: MediaFileList) {
        // 新一次结果，清理旧批次缓存
        itemsByKey.clear()
        // expectedCount is not reset here; it must be set before the first upload finishes,
        // because each callback reads it to choose single or batch reporting.
        completedCount.set(0)

        // 在 scope 上执行异步任务
        val handler = this@MediaPickerCallbackAndUploadHandler
        // The caller returns at once; if destroy has already cancelled the scope, this launch
        // never runs its body.
        scope.launch {
            onResultTask(result, handler)
        }
    }

    /**
     * The lambda given to toResult forwards each media file and its entity to uploadCall.
     */
    private suspend fun onResultTask(
        result: MediaFileList,
        handler: MediaPickerCallbackAndUploadHandler
    ) = result.toResult(handler) { mediaFile2, entity ->
        handler.uploadCall(entity, mediaFile2)
    }

    /**
     * Dispatches by file type; an image's template id comes from its extra map under
     * ImagePickExt.EXTRA_IMAGE_TEMPLATE_ID and may be null.
     */
    private fun uploadCall(entity: UploadEntity, mediaFile2: MediaFileList.MediaFile2) {
        val handler = this@MediaPickerCallbackAndUploadHandler
        when (mediaFile2) {
            is MediaFileList.ImageFile2 -> handler.doUploadImage(
                entity,
                mediaFile2,
                templateId = mediaFile2.extra?.get(ImagePickExt.EXTRA_IMAGE_TEMPLATE_ID)
            )

            is MediaFileList.VideoFile2 -> handler.doUploadVideo(entity, mediaFile2)
        }
    }

    private fun shouldSkipConversion(
        outputWidth: Int,
        outputHeight: Int,
        longSide: Int,
        fileSize: Long
    ): Boolean {
        val invalidWH = outputWidth <= 0 && outputHeight <= 0
        val invalidSize = fileSize < 0L
        val noNeedScale = longSide <= (config?.threadCount ?: 1200)
        return invalidWH || invalidSize || noNeedScale
    }

    private fun needsConversion(
        outputWidth: Int,
        outputHeight: Int,
        longSide: Int
    ): Boolean {
        val tinyOutput = outputWidth < 720 || outputHeight < 720
        return tinyOutput && longSide <= (config?.threadCount ?: 1200)
    }

    /**
     * 对单个文件依次执行所有转换器，某个转换器失败时沿用上一步的结果
     */
    internal suspend fun convertFileIfNeeded(mediaFile: MediaFileList.MediaFile2): MediaFileList.MediaFile2 {
        if (fileConverters.isEmpty()) {
            return mediaFile
        }
        var current = mediaFile
        for (converter in fileConverters) {
            // A converter that returns null or throws leaves current unchanged; with converters A,
            // B and C where B throws, C receives A's output.
            current = runCatching { converter.process(current) ?: current }.getOrElse { current }
        }
        return current
    }

    /**
     * Passes quality as a Float (null when unset) and the optional retry, timeout and tag
     * settings. fromReupload marks every report of this run with fromReupload=1 and makes progress
     * reporting depend on reuploadProgressEnabled.
     */
    private fun doUploadImage(entity: UploadEntity, image: MediaFileList.ImageFile2, templateId: String? = null, fromReupload: Boolean = false) {
        val file = File(image.filePath)
        val imageQuality = quality?.toFloat()
        val request = ImageUploadRequest(context, "jssdk_chooseMedia", file, imageQuality).apply {
            optionalFlag = autoRetry
            optionalCount = timeoutSeconds
            optionalTag = bizTag
        }
        enqueueTask(upload(request, object : ProgressListener {
            override fun onProgress(progress: Double) {
                // 进度上报（可通过 progressEnabled 控制）
                if ((if (fromReupload) reuploadProgressEnabled else progressEnabled) == false) return
                // A null progressEnabled counts as enabled, since only an explicit false returns
                // above.
                val now = System.currentTimeMillis()
                val last = uploadProgressCallbackTimestamp[entity] ?: 0L
                // With the last report at 1000 ms, a tick at 1400 ms is dropped and one at 1501 ms
                // is sent; the first tick passes because a missing entry reads as 0.
                if (now - last <= 500L) return
                val resultMap = entity.toMap()
                resultMap["progress"] = progress.toString()
                if (!templateId.isNullOrEmpty()) {
                    resultMap["templateId"] = templateId
                }
                if (fromReupload) {
                    resultMap["fromReupload"] = "1"
                }
                notifyStatus(2, null, resultMap)
                // Stored after notifying, so the next 500 ms window starts only once the status
                // callback has returned.
                uploadProgressCallbackTimestamp[entity] = System.currentTimeMillis()
            }
        }, ImageUploadCallback(entity, fromReupload, handler = this, image, templateId)))
    }

    private fun doUploadVideo(entity: UploadEntity, video: MediaFileList.VideoFile2, fromReupload: Boolean = false) {
        // 上传前对视频执行 moov to front 转换，成功时使用生成的新文件上传
        val videoProcessed: MediaFileList.VideoFile2 = run {
            val inputPath = video.videoFilePath
            val inputFile = File(inputPath)
            if (!inputFile.exists()) {
                Logger2.warn(30, "chooseMedia ->moveMoovToFront input file not exists: $inputPath")
                return@run video
            }
            // /a/clip.mp4 becomes /a/clip_faststart.mp4 and /a/CLIP.MP4 becomes
            // /a/CLIP_faststart.mp4; a path with neither suffix gets _faststart appended, so the
            // output path always differs from the input.
            val outputPath = inputPath.replace(".mp4", "_faststart.mp4").replace(".MP4", "_faststart.mp4").let {
                if (it == inputPath) "${inputPath}_faststart" else it
            }
            try {
                Logger2.info("chooseMedia ->moveMoovToFront start, input=$inputPath, output=$outputPath")
                // MovieCreator parses the tracks and DefaultMp4Builder builds a new container from
                // them; any parse or write exception goes to the catch below, and the original
                // video is uploaded.
                val movie = MovieCreator.build(inputPath)
                val container = DefaultMp4Builder().build(movie)
                File(outputPath).also { outputFile ->
                    val fc = RandomAccessFile(outputFile, "rw").channel
                    // use closes the channel even when writing throws.
                    fc.use { container.writeContainer(fc) }
                }
                // A missing or zero-length output is deleted and the original video is used
                // instead.
                if (File(outputPath).exists() && File(outputPath).length() > 0) {
                    Logger2.info("chooseMedia ->moveMoovToFront success, output size=${File(outputPath).length()}")
                    // Only the path and size change; cover, duration, dimensions, camera flag and
                    // create time are copied from the original.
                    MediaFileList.VideoFile2(
                        videoFilePath = outputPath,
                        coverFilePath = video.coverFilePath,
                        duration = video.duration,
                        width = video.width,
                        height = video.height,
                        sizeInBytes = File(outputPath).length(),
                        fromCamera = video.fromCamera,
                        createTime = video.createTime
                    )
                } else {
                    Logger2.warn(30, "chooseMedia ->moveMoovToFront output file invalid")
                    File(outputPath).delete()
                    video
                }
            } catch (e: Exception) {
                Logger2.warn(30, "chooseMedia ->moveMoovToFront error: ${e.message}")
                e.printStackTrace()
                video
            }
        }
        val file = File(videoProcessed.videoFilePath)
        val cover = File(videoProcessed.coverFilePath)
        // Uploads the converted file when conversion succeeded, with the unchanged cover file.
        val request = VideoUploadRequest(context, "jssdk_chooseMedia", file, cover)
        // The callback gets the original video for its failure record, and the file that was
        // actually uploaded.
        enqueueTask(VideoUploader.startUpload(request, object : ProgressListener {
            override fun onProgress(progress: Double) {
                // 进度上报（可通过 progressEnabled 控制）
                if ((if (fromReupload) reuploadProgressEnabled else progressEnabled) == false) return
                val now = System.currentTimeMillis()
                val last = uploadProgressCallbackTimestamp[entity] ?: 0L
                // 和图片一致，500ms 上报频率
                if (now - last <= 500L) return
                val resultMap = entity.toMap()
                resultMap["progress"] = progress.toString()
                if (fromReupload) {
                    resultMap["fromReupload"] = "1"
                }
                notifyStatus(2, null, resultMap)
                uploadProgressCallbackTimestamp[entity] = System.currentTimeMillis()
            }
        }, VideoUploadCallback(entity, handler = this, video, file, fromReupload)))
    }

    /**
     * 多图+多视频批量上传：失败项在全部结束后统一通知页面
     */
    private fun handleBatchCompletion() {
        // Called after each batch completion, but it only proceeds on the completion that makes
        // the count equal expectedCount; with expectedCount 3, the third finished upload goes on.
        // If every upload succeeded, itemsByKey is empty and no dialog appears.
        if (completedCount.get() != expectedCount) return
        if (itemsByKey.isEmpty()) return

        // Retry resends every cached item, all of which failed. It first resets the cache, the
        // counter and expectedCount. For example, 3 cached items give expectedCount = 3, so the
        // new round again ends in one dialog.
        val retryAction: () -> Unit = {
            val retryImages = mutableListOf<MediaItem.Image>()
            val retryVideos = mutableListOf<MediaItem.Video>()
            itemsByKey.values.forEach { item ->
                when (item) {
                    is MediaItem.Image -> retryImages.add(item)
                    is MediaItem.Video -> retryVideos.add(item)
                }
            }

            itemsByKey.clear()
            completedCount.set(0)
            expectedCount = retryImages.size + retryVideos.size
            retryImages.forEach { doUploadImage(it.entity, it.image, it.templateId, fromReupload = false) }
            retryVideos.forEach { doUploadVideo(it.entity, it.video, fromReupload = false) }
        }

        // Reports each cached failure as status 4 in insertion order; only the last carries
        // isLastComplete=1, so the page can tell the batch has ended.
        val cancelAction: () -> Unit = {
            itemsByKey.values.forEachIndexed { i, item ->
                val entity = when (item) {
                    is MediaItem.Image -> item.entity
                    is MediaItem.Video -> item.entity
                }
                val resultMap = entity.toMap().apply {
                    this["isLastComplete"] = if (i == itemsByKey.size - 1) "1" else "0"
                }
                notifyStatus(4, null, resultMap)
            }
        }

        // Two failed images and one failed video give 有 2 张图片、1 个视频上传失败，是否重试？; a type with no
        // failures is left out of the message.
        val message = run {
            val imageCount = itemsByKey.values.count { it is MediaItem.Image }
            val videoCount = itemsByKey.values.count { it is MediaItem.Video }
            var msg = "有 "
            if (imageCount > 0) {
                msg += "$imageCount 张图片"
            }
            if (videoCount > 0) {
                if (imageCount > 0) msg += '、'
                msg += "$videoCount 个视频"
            }
            msg + "上传失败，是否重试？"
        }

        // 优先使用通用弹窗组件，不可用或展示失败时退回系统 AlertDialog
        val showed = runCatching {
            // Class.forName throws if the dialog component is absent. runCatching turns that into
            // false, so the AlertDialog below is shown; the same happens if any setup step throws
            // or show returns null.
            Class.forName("app.dialog3.DialogLauncher")
            val launcher = DialogLauncher.create()
            launcher.tag = "titleContentLeftHighlightAndRightTwoBtnType"
            val args = DialogArgs<Any>()
            args.title = "上传失败"
            args.content = message
            args.buttons = arrayOf("重试", "取消")
            launcher.dialogData = args
            val config = DialogLayoutConfig()
            config.gravity = Gravity.NO_GRAVITY
            launcher.config = config
            val handler = DialogResultHandler(retryAction, cancelAction)
            launcher.callback = handler
            // A context that is not a FragmentActivity passes a null fragment manager to show, and
            // what show returns then decides whether the fallback is used.
            val activity = context as? FragmentActivity
            launcher.show(activity?.supportFragmentManager) != null
        }.getOrDefault(false)

        // The fallback cannot be dismissed without a choice, so the user must pick retry or
        // cancel.
        if (!showed) {
            AlertDialog.Builder(context)
                .setTitle("上传失败")
                .setMessage(message)
                .setPositiveButton("重试", PositiveClickListener(retryAction))
                .setNegativeButton("取消", NegativeClickListener(cancelAction))
                .setCancelable(false)
                .show()
        }
    }

    /**
     * 重新上传 id 对应的失败文件一次，进度和结果仍通过原来的状态回调；没有这条失败记录时返回 false
     */
    fun retryOnceFailedUpload(id: String, updateProgress: Boolean): Boolean {
        if (cancelled.get()) return false
        // Removing the record first means another call with the same id returns false, unless this
        // retry fails and the error callback stores it again.
        val item = failedUploads.remove(id) ?: return false
        // This flag is shared, so it governs progress for every reupload still running, not only
        // this one.
        reuploadProgressEnabled = updateProgress
        when (item) {
            is MediaItem.Image -> doUploadImage(item.entity, item.image, item.templateId, fromReupload = true)
            is MediaItem.Video -> doUploadVideo(item.entity, item.video, fromReupload = true)
        }
        return true
    }

    /**
     * 页面销毁：取消所有上传任务，丢弃失败记录，不再回调
     */
    fun destroy() {
        synchronized(lock) {
            // Setting cancelled inside the lock pairs with enqueueTask: a task added before this
            // point is cancelled here, and one added after is cancelled when it is enqueued.
            cancelled.set(true)
            uploadTasks.forEach { it.cancel() }
            uploadTasks.clear()
        }
        failedUploads.clear()
        // With the callback gone, upload callbacks that still fire report nothing; scope.cancel
        // stops any unfinished work launched by onResult.
        statusCallback = null
        scope.cancel()
    }

    fun reportEvent(eventId: String?, eventName: String?, cate: String, params: Map<String, String>?) {
        // Logging errors are caught so they cannot break the upload error paths that call this.
        try {
            DebugLegoLogger.sendEventLog(eventId, eventName, cate, params)
        } catch (e: Exception) {
            e.message
            e.printStackTrace()
        }
    }

    /**
     * Turns one image upload's outcome into a status report and keeps failedUploads in step for
     * retryOnceFailedUpload; in batch mode it also advances the completion count.
     */
    class ImageUploadCallback(
        private val entity: UploadEntity,
        private val fromReupload: Boolean,
        private val handler: MediaPickerCallbackAndUploadHandler,
        private val image: MediaFileList.ImageFile2,
        private val templateId: String?
    ) : ImageUploadListener() {

        override fun onSuccess(imageUrl: String?) {
            handler.uploadProgressCallbackTimestamp[entity] = 0L

            val resultMap = entity.toMap()
            // A successful upload clears any earlier failure record for this id.
            handler.failedUploads.remove(entity.id)
            resultMap["imageUrl"] = imageUrl ?: ""
            if (!templateId.isNullOrEmpty()) {
                resultMap["templateId"] = templateId
            }
            if (fromReupload) {
                resultMap["fromReupload"] = "1"
            }

            // 批量场景：成功结果直接通知页面，只累计完成数量
            val isBatchUpload = handler.expectedCount > 1
            if (!isBatchUpload) {
                handler.notifyStatus(3, null, resultMap)
            } else {
                // Successes are reported at once and only counted toward completion.
                handler.notifyStatus(3, null, resultMap)
                handler.completedCount.incrementAndGet()
                handler.handleBatchCompletion()
            }
        }

        override fun onError(message: String?, throwable: Throwable?) {
            handler.uploadProgressCallbackTimestamp[entity] = 0L
            val errorMsg = message ?: "图片上传失败"
            // The failure is recorded under entity.id in both modes, so retryOnceFailedUpload can
            // retry it even inside a batch.
            handler.failedUploads[entity.id] = MediaItem.Image(entity, image, templateId)

            val resultMap = entity.toMap()
            resultMap["errorMsg"] = errorMsg
            resultMap["errCode"] = "10001"
            if (!templateId.isNullOrEmpty()) {
                resultMap["templateId"] = templateId
            }
            if (fromReupload) {
                resultMap["fromReupload"] = "1"
            }

            // 批量场景：缓存到 LinkedHashMap，按文件维度
            val isBatchUpload = handler.expectedCount > 1
            if (!isBatchUpload) {
                handler.notifyStatus(4, null, resultMap)
            } else {
                // Keyed by file path: two failed entities with the same path keep only the later
                // entry, while both count toward completion.
                handler.itemsByKey[entity.file.filePath] = MediaItem.Image(entity, image, templateId)
                handler.completedCount.incrementAndGet()
                handler.handleBatchCompletion()
            }

            val logMap = entity.toMap()
            logMap["errMsg"] = message ?: "上传失败"
            // Every failure is also logged, in single and batch mode alike, with the raw message
            // or 上传失败.
            handler.reportEvent("jssdk_api_err_rate", "jssdk_js_bridge_err_detail", "jssdk_chooseMedia", logMap)
        }
    }

    /**
     * Follows ImageUploadCallback's flow for a video; a success reports both the video URL and the
     * cover URL, with missing values sent as empty strings.
     */
    class VideoUploadCallback(
        private val entity: UploadEntity,
        private val handler: MediaPickerCallbackAndUploadHandler,
        private val video: MediaFileList.VideoFile2,
        private val file: File,
        private val fromReupload: Boolean
    ) : VideoUploadListener() {

        override fun onSuccess(video: VideoUploadVO?) {
            handler.uploadProgressCallbackTimestamp[entity] = 0L

            val resultMap = entity.toMap()
            // 视频地址和封面地址都从上传返回值中读取
            handler.failedUploads.remove(entity.id)
            resultMap["videoUrl"] = video?.videoUrl ?: ""
            resultMap["coverImageUrl"] = video?.coverImageUrl ?: ""
            if (fromReupload) {
                resultMap["fromReupload"] = "1"
            }

            // 批量场景：成功结果直接通知页面，只累计完成数量
            val isBatchUpload = handler.expectedCount > 1
            if (!isBatchUpload) {
                handler.notifyStatus(3, null, resultMap)
            } else {
                handler.notifyStatus(3, null, resultMap)
                handler.completedCount.incrementAndGet()
                handler.handleBatchCompletion()
            }
        }

        override fun onError(message: String?, throwable: Throwable?) {
            handler.uploadProgressCallbackTimestamp[entity] = 0L

            // Stores the video as picked, not the uploaded file, so a retry goes through the
            // conversion again.
            handler.failedUploads[entity.id] = MediaItem.Video(entity, video)
            // 构建参数
            val resultMap = entity.toMap().apply {
                this["errorMsg"] = message ?: "视频上传失败"
                this["errCode"] = "10001"
                if (fromReupload) {
                    this["fromReupload"] = "1"
                }
            }

            // 批量场景：缓存到 LinkedHashMap，按文件维度
            val isBatchUpload = handler.expectedCount > 1
            if (!isBatchUpload) {
                handler.notifyStatus(4, null, resultMap)
            } else {
                handler.itemsByKey[entity.file.filePath] = MediaItem.Video(entity, video)
                handler.completedCount.incrementAndGet()
                handler.handleBatchCompletion()
            }

            val logMap = entity.toMap().apply {
                this["errMsg"] = message ?: "上传失败"
            }
            handler.reportEvent("jssdk_api_err_rate", "jssdk_js_bridge_err_detail", "jssdk_chooseMedia", logMap)
        }
    }
}
