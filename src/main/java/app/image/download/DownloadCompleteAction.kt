/*
 * Final subscriber of the copy chain in DownloadTaskListener.onPause, run on the main thread once
 * the cached file is in place. Progress is set to done before notifyComplete, so anything reacting
 * to that notification sees the finished state, and a later DownloadStatusAction call with no
 * cache file still reports completion.
 */
package app.image.download

import com.meituan.robust.PatchProxy
import com.ralsavex.module.subsamplingscaleimageview.download.ImageDownloadManager
import com.ralsavex.module.subsamplingscaleimageview.download.ImageDownloadManager.DownloadTask
import app.log.Logger2
import rx.functions.Action1
import java.io.File

class DownloadCompleteAction constructor(@JvmField val task: DownloadTask,
                                         @JvmField val manager: ImageDownloadManager) : Action1<File> {

    override fun call(file: File) {
        if (PatchProxy.proxy(arrayOf<Any?>(task, manager, file), null,
                        DownloadTaskListener.changeQuickRedirect, true, 25184, arrayOf(DownloadTask::class.java, ImageDownloadManager::class.java, File::class.java), Void.TYPE).isSupported) {
            return
        }
        task.progress = task.stateDone
        manager.taskCache.notifyComplete(task.url)
        Logger2.v("ImageDownloadManager %s onComplete", task.url)
    }
}
