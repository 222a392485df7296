/*
 * Reports whether a download's cache file already exists, as an Rx map step whose Boolean feeds
 * DownloadStatusAction. The cache manager's cleanup runs before the check, so the answer reflects
 * the cache after cleanup. If the file exists and its modification time is behind the clock, that
 * time is moved up to now. A failure to set the time is logged and does not change the answer.
 */
package app.image.download

import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.module.subsamplingscaleimageview.download.ImageDownloadManager
import com.ralsavex.module.subsamplingscaleimageview.download.ImageDownloadManager.DownloadTask
import app.log.Logger2
import rx.functions.Func1
import java.io.File

class CacheExistsFunc : Func1<DownloadTask, Boolean> {

    @JvmField val manager: ImageDownloadManager
    @JvmField val file: File

    constructor(manager: ImageDownloadManager, file: File) {
        this.manager = manager
        this.file = file
    }

    /**
     * The task argument is only passed to PatchProxy; the check uses the file given at
     * construction.
     */
    override fun call(task: DownloadTask): Boolean? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(manager, file, task), null,
                        ImageDownloadManager.changeQuickRedirect, true, 25164, arrayOf(ImageDownloadManager::class.java, File::class.java, DownloadTask::class.java), Boolean::class.javaObjectType)
        if (result.isSupported) {
            return result.result as Boolean?
        }
        manager.cacheManager.cleanupCallable()
        val exist = file.exists()
        if (exist) {
            val currentTime = System.currentTimeMillis()
            // Only older timestamps are moved; a file stamped later than the current clock keeps
            // its time.
            if (currentTime > file.lastModified()) {
                // 重置文件时间戳
                try {
                    file.setLastModified(currentTime)
                } catch (e: Exception) {
                    Logger2.logThrowable(30, "ImageDownloadManager setLastModified Exception", e)
                }

            }
        }


        return exist
    }
}
