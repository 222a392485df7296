/*
 * Uploads a video in two stages, a cover image first and then the video file, and reports one
 * combined result. `run` checks the file and stores its MD5 as `cosPath`, then `uploadVideoCover`
 * starts an image subtask whose success callback calls `uploadVideoFile`. Progress from the two
 * subtasks is scaled into 0–0.40 and 0.40–1.0 of the overall value. `taskLock` is shared by
 * subtask creation and `cancel`, so a cancel either stops a subtask from being created or finds it
 * and cancels it. The success and failure overrides log metrics, including the time elapsed since
 * `start`.
 */
package app.upload.video

import android.os.Process
import android.os.SystemClock
import apm.log.ApmLog
import app.base.util.ServiceProviderInner
import app.log.Logger2
import media.upload.base.ProgressListener
import media.upload.base.UploadCallback
import media.upload.base.UploadLogger
import media.upload.base.UploadRequest
import media.upload.base.UploadResult
import app.upload.image.ImageUploadRequest
import app.upload.image.ImageUploadResult
import app.upload.image.ImageUploadTask
import app.upload.video.cos.CosVideoUploadTask
import app.upload.video.utils.VideoUtils
import com.ralsavex.module.media.upload.base.UploadException
import com.ralsavex.module.media.upload.base.UploadTask
import com.ralsavex.module.media.upload.video.cos.CosUploadException

class VideoUploadTask(request: VideoUploadRequest) : UploadTask<VideoUploadRequest, VideoUploadResult>(request) {

    private val TAG = UploadLogger.formatTag("Video")

    private var imageUploadTask: ImageUploadTask? = null
    private var fileUploadTask: CosVideoUploadTask? = null
    /**
     * Set in `start` from `elapsedRealtime`, a monotonic clock, so the logged timecost does not
     * change when the wall clock is adjusted.
     */
    private var uploadStartTimestamp = 0L
    /**
     * Guards `imageUploadTask` and `fileUploadTask` against a concurrent `cancel`.
     */
    private val taskLock = Object()

    override fun start() {
        uploadStartTimestamp = SystemClock.elapsedRealtime()
        ApmLog.logInfoParams(
            "zzvideo", "uploadstart",
            "scene", (request as VideoUploadRequest).uploadScene,
            "newupload", "1"
        )
        super.start()
    }

    override fun run() {
        // A task cancelled before it runs returns here without calling `onUploadFail`, so no
        // failure is logged or reported.
        if (isCanceled || Thread.currentThread().isInterrupted) {
            Logger2.i(30, "$TAG ---> is canceled")
            return
        }
        // Hashing and frame extraction run on this thread, so its priority is lowered before that
        // work begins.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)

        val request = request as VideoUploadRequest
        val videoFile = request.videoFile
        if (videoFile.isFile && videoFile.exists()) {
            val md5 = ServiceProviderInner.fileImpl.getFileMd5(videoFile)
            // Covers both a null and an empty hash; either one ends the task with code -10204
            // before any network work.
            if (md5.isNullOrEmpty()) {
                onUploadFail(
                    UploadException(
                        "-10204",
                        "video md5 is null"
                    )
                )
                return
            }
            // The MD5 becomes the remote path and is returned later as the second field of
            // `VideoUploadResult`.
            request.cosPath = md5
            uploadVideoCover()
        } else {
            onUploadFail(
                UploadException(
                    "-10000",
                    "video file not exist"
                )
            )
        }
    }

    private fun uploadVideoCover() {
        val request = request as VideoUploadRequest
        var videoCoverFile = request.coverFile
        if (videoCoverFile == null) {
            // No cover given: extract a frame of the video and save it as a JPEG
            videoCoverFile = VideoUtils.videoFrameAsFile(
                request.context,
                request.videoFile
            )
        }
        // Rejects both a failed frame extraction and a caller-supplied cover file that is missing
        // or is not a regular file.
        if (videoCoverFile == null || !videoCoverFile.isFile || !videoCoverFile.exists()) {
            onUploadFail(
                UploadException(
                    "-10201",
                    "视频封面图片上传失败:cover file not exist"
                )
            )
            return
        }
        // Writes the extracted cover back so the request records the file that was actually
        // uploaded.
        request.coverFile = videoCoverFile
        // Checking `isCanceled` and assigning the subtask under the same lock as `cancel` means a
        // cancel either happens first, so nothing is created, or happens later and sees the
        // subtask.
        synchronized(taskLock) {
            if (isCanceled) {
                return
            }
            imageUploadTask = ImageUploadTask(
                ImageUploadRequest(
                    request.context,
                    request.uploadScene,
                    videoCoverFile
                )
            )
        }
        // The cover upload makes up the first 40% of the overall progress
        imageUploadTask?.addUploadProgressListener(object : ProgressListener {
            override fun onProgress(progress: Double) {
                // For example, a cover upload at 0.5 gives 0.20 overall.
                onUploadProgress(progress * 0.40)
            }
        })
        imageUploadTask?.addUploadResultListener(object :
            UploadCallback<ImageUploadRequest, ImageUploadResult> {
            override fun onSuccess(request: ImageUploadRequest, result: ImageUploadResult) {
                // The video upload starts only after the cover succeeds, because it needs the
                // cover's result fields.
                uploadVideoFile(result)
            }

            override fun onFailure(request: ImageUploadRequest, exception: UploadException) {
                // The cover error is wrapped into code -10201, with the inner code and message
                // appended to the text.
                onUploadFail(
                    UploadException(
                        "-10201",
                        "视频封面图片上传失败:" + exception.code + "," + exception.message
                    )
                )
            }
        })
        imageUploadTask?.start()
    }

    private fun uploadVideoFile(imageResult: ImageUploadResult) {
        val request = request as VideoUploadRequest
        synchronized(taskLock) {
            if (isCanceled) {
                return
            }
            fileUploadTask = CosVideoUploadTask(
                UploadRequest(
                    request.context,
                    request.uploadScene,
                    request.videoFile
                )
            )
        }
        // The video file upload makes up the remaining 60% of the overall progress
        fileUploadTask?.addUploadProgressListener(object : ProgressListener {
            override fun onProgress(progress: Double) {
                // For example, a video upload at 0.5 gives 0.40 + 0.30 = 0.70, and at 1.0 it gives
                // 1.0.
                onUploadProgress(0.40 + progress * 0.60)
            }
        })
        fileUploadTask?.addUploadResultListener(object :
            UploadCallback<UploadRequest, UploadResult> {
            override fun onSuccess(request: UploadRequest, result: UploadResult) {
                // Combines the video URL and MD5 path with the cover image's URL, hashes and
                // dimensions, for both the uploaded and the original image.
                val videoUploadResult = VideoUploadResult(
                    result.url,
                    (this@VideoUploadTask.request as VideoUploadRequest).cosPath,
                    imageResult.url,
                    imageResult.md5,
                    imageResult.width,
                    imageResult.height,
                    imageResult.phash,
                    imageResult.originMd5,
                    imageResult.originPHash,
                    imageResult.originWidth,
                    imageResult.originHeight
                )
                onUploadSuccess(videoUploadResult)
            }

            override fun onFailure(request: UploadRequest, exception: UploadException) {
                // The exception is passed on unchanged, so a `CosUploadException` reaches the
                // extra error-code branch in `onUploadFail`.
                onUploadFail(exception)
            }
        })
        fileUploadTask?.start()
    }

    /**
     * Gives this overload a JVM name distinct from the override below; it casts, so any result
     * that is not a `VideoUploadResult` throws `ClassCastException`.
     */
    @JvmName("onUploadSuccessOfAny")
    fun onUploadSuccess(result: UploadResult) {
        onUploadSuccess(result as VideoUploadResult)
    }

    override fun onUploadSuccess(result: VideoUploadResult) {
        result.apply {
            // Logs the scene, the local file's path and size, the remote URL, the network state
            // and the elapsed time before notifying the base class.
            ApmLog.logInfoParams(
                "zzvideo",
                "uploadsuccess",
                "scene",
                (request as VideoUploadRequest).uploadScene,
                "localpath",
                (request as VideoUploadRequest).videoFile.absolutePath,
                "localsize",
                (request as VideoUploadRequest).videoFile.length().toString(),
                "remotepath",
                result.videoUrl,
                "network",
                ServiceProviderInner.deviceInfoImpl.getNetStateName(),
                "timecost",
                (SystemClock.elapsedRealtime() - uploadStartTimestamp).toString(),
                "newupload",
                "1"
            )
        }
        super.onUploadSuccess(result)
    }

    override fun onUploadFail(exception: UploadException) {
        val videoRequest = request as VideoUploadRequest
        // Values are nullable because the exception's message may be null.
        with(mutableMapOf<String, String?>()) {
            this["scene"] = videoRequest.uploadScene
            this["localpath"] = videoRequest.videoFile.absolutePath
            this["localsize"] = videoRequest.videoFile.length().toString()
            this["errorcode"] = exception.code
            this["errormsg"] = exception.message
            this["network"] = ServiceProviderInner.deviceInfoImpl.getNetStateName()
            this["timecost"] = (SystemClock.elapsedRealtime() - uploadStartTimestamp).toString()
            this["newupload"] = "1"
            if (exception is CosUploadException) {
                // The client exception's code takes precedence, and the service exception's code
                // is used only when the client code is absent.
                val errorCode = exception.clientException?.errorCode
                    ?: exception.serviceException?.errorCode
                if (null != errorCode) {
                    // The key is added only when one of the two codes exists, and the code is
                    // stored as its string form.
                    with(errorCode) { this.toString() }.apply {
                        this@with["tencentcode"] = this
                    }
                }
            }
            ApmLog.logError(
                "zzvideo", "uploadfail", this
            )
        }
        // Logging happens before the base class handles the failure.
        super.onUploadFail(exception)
    }

    override fun cancel() {
        // Both subtask fields are assigned only under this same lock, so the null checks and the
        // cancels see a consistent state; a subtask not yet created is prevented later by the
        // `isCanceled` checks.
        synchronized(taskLock) {
            super.cancel()
            if (null != imageUploadTask) {
                imageUploadTask!!.cancel()
            }
            if (null != fileUploadTask) {
                fileUploadTask!!.cancel()
            }
        }
    }
}
