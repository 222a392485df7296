/*
 * Maps a file to the file returned by the cache manager's createTempFileCallable, deleting that
 * file before passing it on. Any content left at that path is therefore removed before the next
 * step receives it. A failed delete is logged, and the file is still returned.
 */
package app.image.download

import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.module.subsamplingscaleimageview.download.ImageDownloadManager
import app.log.Logger2
import rx.functions.Func1
import java.io.File

class TempFileCleaner : Func1<File, File> {

    @JvmField val manager: ImageDownloadManager

    constructor(manager: ImageDownloadManager) {
        this.manager = manager
    }

    override fun call(file: File): File? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(manager, file), null,
                        ImageDownloadManager.changeQuickRedirect, true, 25166, arrayOf(ImageDownloadManager::class.java, File::class.java), File::class.java)
        if (result.isSupported) {
            return result.result as File?
        }
        // The path is built from the incoming file; the incoming file itself is neither changed
        // nor returned.
        val temp = manager.cacheManager.createTempFileCallable(file)
        try {
            temp.delete()
        } catch (e: Exception) {
            Logger2.logThrowable(30, "ImageDownloadManager delete temp Error1", e)
        }

        return temp
    }
}
