/*
 * Stores an upload result in the local upload cache database and prunes old rows. saveLocalCache
 * keys each row with buildCacheKey applied to the result's MD5 and inserts it with the current
 * wall-clock time as createTime. It then deletes rows older than thirty days in the same call.
 */
package app.media.image

import app.analytics.concatTwoStrings
import app.log.Logger2
import app.upload.image.ImageUploadRequest
import app.upload.image.ImageUploadResult
import app.upload.image.cache.ImageUploadCacheEntity
import app.upload.image.cache.ImageUploadCacheHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import media.upload.base.UploadLogger

/**
 * <pre>
 * desc   : 图片上传结果的本地缓存
 *
 * </pre>
 */
object ImageCacheHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /** 日志的 TAG  */
    val TAG = UploadLogger.formatTag("Image-Cache")

    /**
     * Prefixes the key with a fixed namespace string; when PatchProxy reports the call as
     * supported, its returned value is used instead.
     */
    fun buildCacheKey(key: String?): String {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(key),
            this,
            changeQuickRedirect,
            false,
            22331,
            arrayOf<Class<*>>(String::class.java),
            String::class.java
        )
        return if (proxyResult.isSupported) proxyResult.result as String
        else concatTwoStrings("save_file_key_modulemediaupload_", key)
    }

    /**
     * 保存上传结果到本地缓存，并清理超过30天的缓存记录
     * @return 是否保存成功
     */
    fun saveLocalCache(request: ImageUploadRequest, result: ImageUploadResult): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(request, result),
            this,
            changeQuickRedirect,
            false,
            22332,
            arrayOf<Class<*>>(ImageUploadRequest::class.java, ImageUploadResult::class.java),
            Boolean::class.java
        )
        return if (proxyResult.isSupported) proxyResult.result as Boolean
        else try {
            if (request.uploadFile.absolutePath == null) return false

            val imageUploadCacheDao =
                ImageUploadCacheHolder.getDatabase(request.context).localCacheDao()
            imageUploadCacheDao.insertAll(
                ImageUploadCacheEntity(
                    id = 0L,
                    cacheKey = buildCacheKey(result.md5),
                    url = result.url,
                    md5 = result.md5,
                    phash = result.phash,
                    width = result.width,
                    height = result.height,
                    originMd5 = result.originMd5,
                    originPHash = result.originPHash,
                    originWidth = result.originWidth,
                    originHeight = result.originHeight,
                    createTime = System.currentTimeMillis()
                )
            )
            // The cutoff is 30 days = 2,592,000,000 ms, computed from the Long literal 30L because
            // the same product in Int would overflow past 2,147,483,647. Pruning runs after every
            // successful insert.
            imageUploadCacheDao.deleteOlderThan(System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000)
            true
        } catch (e: Throwable) {
            Logger2.logError(30, "$TAG -> saveLocalCache add cache error", e)
            false
        }
    }
}
