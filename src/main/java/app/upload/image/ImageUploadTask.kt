/*
 * Uploads one image file as a multipart POST and reports the outcome through the UploadTask
 * callbacks, with each outcome also logged to ApmLog. start records the clock, and run checks the
 * source file and hashes it. run then tries the local result cache, which is keyed by the original
 * MD5. On a cache miss it compresses the image unless the image is a GIF or the caller allowed the
 * original, hashes the file to send, and passes the sizes and hashes to upload as an
 * ImageUploadInfo. upload builds the form and the authentication fields, then parses the JSON
 * reply. Failed HTTP calls, bad replies and thrown errors go to retry, which calls upload again
 * until the shared retryNumber reaches MAX_RETRY_NUMBER.
 */
package app.upload.image

import android.graphics.Bitmap
import android.os.Process
import android.os.SystemClock
import apm.log.ApmLog
import app.base.util.ImageHasher
import app.base.util.ServiceRegistry
import app.network.OkHttpClientFactory
import app.network.body.multipart.MultipartUpload
import media.upload.base.UploadLogger
import media.upload.base.UploadResult
import app.upload.body.ProgressRequestBody
import app.upload.image.cache.ImageUploadCacheHolder
import app.media.image.BeanUtils
import app.media.image.CompressOptions
import app.media.image.ImageCacheHelper
import app.media.image.ImageCompressor
import app.media.image.ImageUtils
import app.log.Logger
import com.ralsavex.module.media.upload.base.UploadAuthConfig
import com.ralsavex.module.media.upload.base.UploadException
import com.ralsavex.module.media.upload.base.UploadManager
import com.ralsavex.module.media.upload.base.UploadTask
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.File

class ImageUploadTask(request: ImageUploadRequest) : UploadTask<ImageUploadRequest, ImageUploadResult>(request) {
    companion object {
        /**
         * retryNumber is incremented before this comparison, so failures 1 and 2 trigger another
         * upload and failure 3 reports the error, giving at most three attempts per task.
         */
        private const val MAX_RETRY_NUMBER = 3
        private val TAG = UploadLogger.formatTag("Image")
    }

    /**
     * This counter is shared by every attempt of this task and is never reset, so a task instance
     * gets only one retry budget.
     */
    private var retryNumber: Int = 0
    /**
     * Set in start; the timecost fields in the success and failure logs subtract it from
     * elapsedRealtime, so it stays 0 until start runs.
     */
    private var uploadStartTimestamp: Long = 0

    /**
     * Takes the base UploadResult type, casts it and forwards it to the typed override; the cast
     * throws ClassCastException for any other result type.
     */
    @JvmName("onUploadSuccessOfAny")
    fun onUploadSuccess(result: UploadResult) {
        onUploadSuccess(result as ImageUploadResult)
    }

    /**
     * Both cache hits from run and real uploads arrive here, so a cache hit is also logged as an
     * uploadsuccess, with the time measured from start.
     */
    override fun onUploadSuccess(uploadResult: ImageUploadResult) {
        val request = request as ImageUploadRequest
        ApmLog.logInfoParams(
            "zzimage",
            "uploadsuccess",
            "scene",
            request.uploadScene,
            "localpath",
            request.uploadFile.absolutePath,
            "localsize",
            "${request.uploadFile.length()}",
            "remotepath",
            uploadResult.url,
            "network",
            ServiceRegistry.deviceInfo.netStateName,
            "timecost",
            "${SystemClock.elapsedRealtime() - uploadStartTimestamp}",
            "newupload",
            "1",
            "jsSource",
            request.optionalTag
        )
        super.onUploadSuccess(uploadResult)
    }

    override fun onUploadFail(exception: UploadException) {
        val request = request as ImageUploadRequest
        ApmLog.logErrorParams(
            "zzimage",
            "uploadfail",
            "scene",
            request.uploadScene,
            "localpath",
            request.uploadFile.absolutePath,
            "localsize",
            "${request.uploadFile.length()}",
            "compress",
            "1",
            "errorcode",
            exception.code,
            "errormsg",
            exception.message,
            "network",
            ServiceRegistry.deviceInfo.netStateName,
            "timecost",
            "${SystemClock.elapsedRealtime() - uploadStartTimestamp}",
            "newupload",
            "1",
            "jsSource",
            request.optionalTag
        )
        super.onUploadFail(exception)
    }

    /**
     * Each failed check ends the task at once through onUploadFail with its own error code, so
     * later steps can rely on a readable file and non-empty hashes.
     */
    override fun run() {
        if (isCanceled || Thread.currentThread().isInterrupted) {
            Logger.log(30, "$TAG -> is canceled")
            return
        }
        // Lowers this worker thread's priority, because hashing and compression are CPU-heavy and
        // should not compete with foreground work.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        val request = request as ImageUploadRequest
        val originFile = request.uploadFile
        if (!originFile.isFile || !originFile.exists()) {
            onUploadFail(UploadException("-10000", "origin file not exist"))
            return
        }
        val originMd5 = ServiceRegistry.fileUtil.getFileMd5(originFile)
        if (originMd5.isNullOrEmpty()) {
            onUploadFail(UploadException("-20000", "origin md5 is null"))
            return
        }

        // 检查本地缓存
        val cacheHit = queryLocalCache(request, originMd5)
        // A valid cached entry for the same original MD5 is returned without hashing, compressing
        // or sending anything, even if the file path differs.
        if (cacheHit != null) {
            onUploadSuccess(cacheHit)
            return
        }

        val originPHashStartTime = System.currentTimeMillis()
        val originPHash = ImageHasher().perceptualHash(originFile.absolutePath, true)
        val originPHashUseTime = System.currentTimeMillis() - originPHashStartTime
        if (originPHash.isNullOrEmpty()) {
            onUploadFail(UploadException("-20100", "origin phash is null"))
            return
        }

        val imageMimeType = ImageUtils.getImageMimeType(originFile.absolutePath)
        val isGif = ImageUtils.isGif(imageMimeType)
        val fileSizeLimit = request.optionalCount
        // The original is sent uncompressed only if optionalFlag is exactly false, a limit is
        // given, and the file fits under it. For example, with optionalCount 5 the bound is
        // 5*1024*1024 = 5242880 bytes, so a 4 MB JPEG skips compression.
        val uploadOriginFile = request.optionalFlag == false && fileSizeLimit != null && originFile.length() <= fileSizeLimit * 1024 * 1024
        // GIFs are never compressed, so animation is kept; every other image goes through
        // ImageCompressor with the options from createCompressOptions.
        val uploadFile = if (isGif || uploadOriginFile) {
            originFile
        } else {
            ImageCompressor.compressToFile(createCompressOptions(request, originFile))
        }
        // The compressor may return null or a path that was not written, and both cases are
        // reported with the same code as a missing origin.
        if (uploadFile == null || !uploadFile.exists()) {
            val message = "upload file not exists > $uploadFile"
            onUploadFail(UploadException("-10000", message))
            return
        }

        // The MD5 and perceptual hash of the file actually sent are computed separately from the
        // origin's hashes, because compression changes the bytes.
        val fileMd5Start = ServiceRegistry.fileUtil.getFileMd5(uploadFile)
        if (fileMd5Start.isNullOrEmpty()) {
            onUploadFail(UploadException("-20200", "upload file md5 is null"))
            return
        }

        val phashStartTime = System.currentTimeMillis()
        val phashStart = ImageHasher().perceptualHash(uploadFile.path, true)
        val phashUseTime = System.currentTimeMillis() - phashStartTime
        if (phashStart.isNullOrEmpty()) {
            onUploadFail(UploadException("-20300", "upload phash is null"))
            return
        }

        val uploadFileOptions = ImageUtils.decodeBitmapOptions(uploadFile.absolutePath)
        val originFileOptions = ImageUtils.decodeBitmapOptions(originFile.absolutePath)
        // If the bounds cannot be decoded, the width and height fall back to 0 instead of failing
        // the upload.
        val uploadFileWidth = uploadFileOptions?.outWidth ?: 0
        val uploadFileHeight = uploadFileOptions?.outHeight ?: 0
        val originFileWidth = originFileOptions?.outWidth ?: 0
        val originFileHeight = originFileOptions?.outHeight ?: 0
        val internalRequest = ImageUploadInfo(
            uploadFile,
            fileMd5Start,
            phashStart,
            uploadFileWidth,
            uploadFileHeight,
            originFile,
            originMd5,
            originPHash,
            originFileWidth,
            originFileHeight
        )

        Logger.log(30, "$TAG -> internalRequest=$internalRequest, originPHashUseTime=$originPHashUseTime, uploadPHashUseTime=$phashUseTime")
        upload(internalRequest)
    }

    /**
     * 从本地缓存查询结果
     * @return ImageUploadResult if cache is stale, null otherwise
     */
    private fun queryLocalCache(request: ImageUploadRequest, originMd5: String): ImageUploadResult? {
        // The result is built field by field from the stored entity only when findByCacheKey
        // returns a row and isValid accepts it. Any database error is logged and treated as a
        // miss, so a broken cache never blocks an upload.
        try {
            val cacheKey = ImageCacheHelper.buildCacheKey(originMd5)
            val db = ImageUploadCacheHolder.getDatabase(request.context)
            val dao = db.localCacheDao()
            val entity = dao.findByCacheKey(cacheKey)
            if (entity != null && entity.isValid()) {
                return ImageUploadResult(
                    url = entity.url,
                    md5 = entity.md5,
                    phash = entity.phash,
                    width = entity.width,
                    height = entity.height,
                    originMd5 = entity.originMd5,
                    originPHash = entity.originPHash,
                    originWidth = entity.originWidth,
                    originHeight = entity.originHeight
                )
            }
        } catch (e: Throwable) {
            Logger.logError(30, "${ImageCacheHelper.TAG} -> queryLocalCache error", e)
        }
        return null
    }

    /**
     * The parameter shadows the task's request field, so this.request is used below for the
     * caller's ImageUploadRequest. This method is re-entered from retry, so the cancel check runs
     * again before each attempt.
     */
    private fun upload(request: ImageUploadInfo) {
        if (isCanceled || Thread.currentThread().isInterrupted) {
            Logger.log(30, "$TAG -> is canceled")
            return
        }

        val authConfig = UploadManager.authConfig
        // A missing auth config fails the task at once without using retry, since another attempt
        // could not succeed.
        if (authConfig == null) {
            val errorMsg = "UploadManager未初始化，请在Application中调用UploadManager.init()或MediaWebAbilityManager.initWithXxx()"
            Logger.log(30, "$TAG -> $errorMsg")
            ApmLog.logInfoParams(
                "zzimage",
                "upload_auth_error",
                "scene",
                (this.request as ImageUploadRequest).uploadScene,
                "error",
                "auth_not_initialized"
            )
            onUploadFail(UploadException("-30000", errorMsg))
            return
        }

        try {
            val originUploadRequest = this.request as ImageUploadRequest
            val uploadFile = request.file
            val fileName = uploadFile.name
            val fileBody = RequestBody.create(MediaType.parse("image/*"), uploadFile)
            val picUploadParam = originUploadRequest.extraParam
            // Empty strings are treated the same as null, so a blank path or businessType falls
            // back to the defaults.
            val path = picUploadParam?.path.takeIf { !it.isNullOrEmpty() } ?: "/zhuanzh/"
            val businessType = picUploadParam?.businessType.takeIf { !it.isNullOrEmpty() } ?: "native"

            val builder = MultipartUpload.MultipartUploadBuilder()
                .setType(MultipartBody.FORM)
                .addFormPart("multipartFile", fileName, fileBody)
                .addField("path", path)
                .addField("businessType", businessType)
                .addField("sign", BeanUtils.generateToken())

            picUploadParam?.pathSign?.takeIf { it.isNotEmpty() }?.let {
                builder.addField("pathSign", it)
            }

            // ★ 根据 UploadAuthConfig 类型添加不同的鉴权参数
            builder.addField("appKey", authConfig.appKey)

            // The else branch covers every type that is not CustomTokenAuth. Only PpuAuth gets a
            // Cookie header later, so any other type sends just appKey.
            when (authConfig) {
                is UploadAuthConfig.CustomTokenAuth -> {
                    // Custom Token 鉴权：添加 otherUid 和 otherToken 到 body
                    val otherUid = authConfig.otherUidProvider()
                    val otherToken = authConfig.otherTokenProvider()
                    builder.addField("otherUid", otherUid)
                    builder.addField("otherToken", otherToken)
                    ApmLog.logInfoParams(
                        "zzimage",
                        "upload_auth_params",
                        "scene",
                        originUploadRequest.uploadScene,
                        "auth_mode",
                        "custom_token",
                        "appKey",
                        authConfig.appKey,
                        "otherUid",
                        otherUid
                    )
                }

                else -> {
                    // PPU Cookie 鉴权：不需要在 body 中添加 otherUid/otherToken
                    // PPU cookie 会在下面添加到请求头中
                    ApmLog.logInfoParams(
                        "zzimage",
                        "upload_auth_params",
                        "scene",
                        originUploadRequest.uploadScene,
                        "auth_mode",
                        "ppu",
                        "appKey",
                        authConfig.appKey
                    )
                }
            }

            // 其余扩展参数逐个加入表单
            val keySet = setOf("path", "businessType", "sign", "pathSign")
            picUploadParam?.let { param ->
                BeanUtils.toMap(param).forEach { (key, value) ->
                    if (!keySet.contains(key)) {
                        builder.addField(key, value.toString())
                        Logger.verbose("$TAG -> picUploadParam（key = %s，value = %s）", key, value.toString())
                    }
                }
            }

            val requestBuilder = Request.Builder().url("https://mediaproxy.example/media/picture/upload/")
            val multipartBody = builder.build()
            val progressRequestBody = ProgressRequestBody(multipartBody, object : ProgressRequestBody.ProgressListener {
                override fun onProgress(totalLength: Long, currentLength: Long) {
                    // The share of bytes written is clamped to 1.0 so listeners never see more
                    // than 100%. For example, 600 of 1200 bytes reports 0.5.
                    var progress = currentLength * 1.0 / totalLength
                    progress = minOf(progress, 1.0)
                    onUploadProgress(progress)
                    Logger.verbose("$TAG -> fileName = %s , write progress: %s", fileName, progress)
                }
            })

            val postRequestBuilder = requestBuilder.post(progressRequestBody)

            // ★ PPU Cookie 鉴权：在请求头中添加 ppu cookie
            if (authConfig is UploadAuthConfig.PpuAuth) {
                val ppuValue = authConfig.ppuProvider?.invoke()
                if (!ppuValue.isNullOrEmpty()) {
                    // ppuValue 可能是完整的 "PPU=xxx" 或只是值，需要处理
                    val cookieValue = if (ppuValue.startsWith("PPU=")) ppuValue else "PPU=$ppuValue"
                    postRequestBuilder.addHeader("Cookie", cookieValue)
                    // Only the first six characters are logged, so the full cookie value stays out
                    // of the logs.
                    Logger.debug("$TAG -> add PPU cookie to request header, ppu=${ppuValue.take(6)}...")
                } else {
                    Logger.log(30, "$TAG -> PpuAuth mode but ppuProvider returned null/empty, skip Cookie header")
                }
            }

            val httpRequest = postRequestBuilder.build()

            val httpClient = OkHttpClientFactory.getClient()
            // A null client gives a null response, which falls into the else branch and is retried
            // with a null code in the message.
            val response = httpClient?.newCall(httpRequest)?.execute()
            if (response?.isSuccessful == true) {
                // string() reads the whole body and closes the response, so the success path needs
                // no explicit close.
                val responseBody = response.body()?.string()
                if (responseBody == null) {
                    retry(request, UploadException("-110", "responseBody is null"))
                    return
                }
                Logger.logFormat(30, "$TAG -> respData = %s", responseBody)
                // Malformed JSON throws here and is retried through the catch below. optInt
                // returns 0 for a missing respCode, so a reply without that key passes this check.
                val responseJsonObject = JSONObject(responseBody)
                val respCode = responseJsonObject.optInt("respCode")
                val respMsg = responseJsonObject.optString("respMsg")
                if (respCode != 0) {
                    retry(request, UploadException("-111", "$respCode,$respMsg"))
                    return
                }
                val respData = responseJsonObject.optString("respData")
                // optString gives an empty string for a missing key, and this case fails straight
                // away rather than retrying.
                if (respData.isNullOrEmpty()) {
                    onUploadFail(UploadException("-10200", "respData is empty"))
                    return
                }
                val result =
                    ImageUploadResult(
                        respData,
                        request.md5,
                        request.phash,
                        request.width,
                        request.height,
                        request.originMd5,
                        request.originPHash,
                        request.originWidth,
                        request.originHeight
                    )
                // Listeners are notified before the cache write, so saveLocalCache runs after the
                // caller has already received the result.
                onUploadSuccess(result)
                // 上传成功后保存到本地缓存
                ImageCacheHelper.saveLocalCache(originUploadRequest, result)
                // Removes only the temporary compressed file. The caller's original and any GIF,
                // which is always sent as the original, are kept.
                if (request.file != originUploadRequest.uploadFile && !ImageUtils.isGif(
                        ImageUtils.getImageMimeType(
                            request.file.absolutePath
                        )
                    )
                ) {
                    ServiceRegistry.fileUtil.deleteFileAsync(request.file, null)
                }
            } else {
                // Closes the failed response so its connection is released before the next attempt
                // starts.
                response?.close()
                retry(
                    request,
                    UploadException(
                        "-102", "response is failed，code = ${response?.code()}，msg = ${response?.message()}"
                    )
                )
            }
        } catch (throwable: Throwable) {
            // Everything thrown inside the try block, including network I/O and JSON errors, is
            // counted as one failed attempt and retried.
            retry(request, UploadException("-1", "抛出异常", throwable))
        }
    }

    private fun createCompressOptions(request: ImageUploadRequest, file: File): CompressOptions {
        // PNG input stays PNG, likely so transparency is preserved; every other format is
        // re-encoded as JPEG.
        val compressFormat = if (ImageUtils.isPng(file.absolutePath)) {
            Bitmap.CompressFormat.PNG
        } else {
            Bitmap.CompressFormat.JPEG
        }
        return CompressOptions.Builder()
            .setScene(request.uploadScene)
            .setLocalPath(file.absolutePath)
            .setMaxSize((request.maxBoundary ?: 1280f).coerceAtMost(4000f))
            .setFormat(compressFormat)
            .setQuality(32)
            .build()
    }

    private fun retry(request: ImageUploadInfo, e: UploadException) {
        retryNumber++
        if (retryNumber < MAX_RETRY_NUMBER) {
            // This is a recursive call with no delay, so a failing upload runs its attempts back
            // to back on the same thread.
            upload(request)
        } else {
            onUploadFail(e)
        }
        // Runs after the nested upload returns, so with several retries these log lines appear in
        // reverse order of the failures.
        Logger.log(30, "$TAG -> 图片上传重试，exception=$e")
    }

    override fun start() {
        // Records the start before super.start so the timecost values cover the whole task,
        // including queueing, hashing and compression.
        uploadStartTimestamp = SystemClock.elapsedRealtime()
        val request = request as ImageUploadRequest
        ApmLog.logInfoParams(
            "zzimage",
            "uploadstart", "scene",
            request.uploadScene, "compress",
            "1", "newupload", "1", "jsSource", request.optionalTag
        )
        super.start()
    }
}
