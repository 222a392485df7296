/*
 * Decides, from whether the cache file exists and the task's progress state, how to answer a
 * download request for url. The checks run in a fixed order: an existing file wins over every
 * state, then done, idle and active are tested, and any other value starts a new download. Each
 * branch except the last reports to the manager's task cache with the matching notify call. Active
 * is the state DownloadTaskListener.onError sets, so that branch repeats the error to a new
 * request instead of retrying.
 */
package app.image.download

import com.meituan.robust.PatchProxy
import com.ralsavex.module.subsamplingscaleimageview.download.ImageDownloadManager
import com.ralsavex.module.subsamplingscaleimageview.download.ImageDownloadManager.DownloadTask
import filetransfer.progress.LaunchDownloadCallback
import app.log.Logger2
import rx.functions.Action1
import java.lang.ref.WeakReference

class DownloadStatusAction : Action1<Boolean> {

    @JvmField val task: ImageDownloadManager.DownloadTask
    @JvmField val manager: ImageDownloadManager
    @JvmField val url: String
    @JvmField val listener: LaunchDownloadCallback?

    constructor(task: ImageDownloadManager.DownloadTask, manager: ImageDownloadManager,
                url: String, listener: LaunchDownloadCallback?) {
        this.task = task
        this.manager = manager
        this.url = url
        this.listener = listener
    }

    override fun call(exists: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(task, manager, url, listener, exists), null,
                        ImageDownloadManager.changeQuickRedirect, true, 25165, arrayOf(DownloadTask::class.java, ImageDownloadManager::class.java, String::class.java, LaunchDownloadCallback::class.java, Boolean::class.javaObjectType), Void.TYPE).isSupported) {
            return
        }
        if (exists) {
            // 文件已经存在
            task.progress = task.stateDone
            manager.taskCache.notifyComplete(url)
            Logger2.v("ImageDownloadManager download %s COMPLETE0", url)
        } else if (task.progress == task.stateDone) {
            manager.taskCache.notifyComplete(url)
            Logger2.v("ImageDownloadManager download %s COMPLETE1", url)
        } else if (task.progress == task.stateIdle) {
            // 已经在下载了
            task.listener = WeakReference(listener)
            manager.taskCache.notifyDownloading(url, task.toDownloadModel())
            Logger2.v("ImageDownloadManager download %s DOWNLOADING", url)
        } else if (task.progress == task.stateActive) {
            // 下载错误
            manager.taskCache.notifyError(url)
            Logger2.v("ImageDownloadManager download %s ERROR", url)
        } else {
            // Setting idle before createTempFileSubscribe makes a second request for the same task
            // take the idle branch instead of starting another transfer.
            task.progress = task.stateIdle
            manager.createTempFileSubscribe(task)
            Logger2.v("ImageDownloadManager download %s START_DOWNLOAD", url)
        }
    }
}
