/*
 * Starts the real transfer of a task's URL into the given file through AppContext.start. The same
 * file is handed to the DownloadTaskListener, which later copies it into task.file with
 * CacheCopyFunc, so the path passed here is the transfer's target rather than the cache location.
 */
package app.image.download

import com.meituan.robust.PatchProxy
import com.ralsavex.module.subsamplingscaleimageview.download.ImageDownloadManager
import com.ralsavex.module.subsamplingscaleimageview.download.ImageDownloadManager.DownloadTask
import app.transfer.db.AppContext
import rx.functions.Action1
import java.io.File

class DownloadStartAction : Action1<File> {

    @JvmField val task: ImageDownloadManager.DownloadTask
    @JvmField val manager: ImageDownloadManager

    constructor(task: ImageDownloadManager.DownloadTask, manager: ImageDownloadManager) {
        this.task = task
        this.manager = manager
    }

    override fun call(file: File) {
        // The body runs only when no patch takes the call, giving the same early exit as the other
        // actions.
        if (!PatchProxy.proxy(arrayOf<Any?>(task, manager, file), null,
                        ImageDownloadManager.changeQuickRedirect, true,
                        25167, arrayOf(DownloadTask::class.java, ImageDownloadManager::class.java, File::class.java), Void.TYPE).isSupported) {
            AppContext.start(task.url, file.absolutePath, DownloadTaskListener(task, manager, file))
        }
    }
}
