/*
 * Copies a downloaded file into the cache location it is mapped onto, as an Rx map step. The
 * target's parent directories are created first so the copy has a place to land. The target is
 * then recorded with the cache manager's markWriteFile, and the source file is deleted; a failed
 * delete is only logged, so the cached file is still returned.
 */
package app.image.download

import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.module.subsamplingscaleimageview.download.ImageDownloadManager
import app.base.util.ServiceRegistry
import app.log.Logger2
import rx.functions.Func1
import java.io.File

class CacheCopyFunc : Func1<File, File> {

    @JvmField val tempFile: File
    @JvmField val manager: ImageDownloadManager

    constructor(tempFile: File, manager: ImageDownloadManager) {
        this.tempFile = tempFile
        this.manager = manager
    }

    /**
     * localFile is the destination; in DownloadTaskListener.onPause it is task.file, while
     * tempFile is the path the transfer wrote to.
     */
    override fun call(localFile: File): File? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(tempFile, manager, localFile), null,
                        DownloadTaskListener.changeQuickRedirect, true, 25183, arrayOf(File::class.java, ImageDownloadManager::class.java, File::class.java), File::class.java)
        // When a patch takes the call, its result replaces the whole body, so no copy or delete
        // happens.
        if (result.isSupported) {
            return result.result as File?
        }
        val file = localFile
        val fileUtil = ServiceRegistry.fileUtil
        fileUtil.createParentDirs(file)
        fileUtil.copy(tempFile.absolutePath, file.absolutePath)
        manager.cacheManager.markWriteFile(file)
        try {
            tempFile.delete()
        } catch (e: Exception) {
            Logger2.logThrowable(30, "ImageDownloadManager delete temp file Exception", e)
        }

        return file
    }

}
