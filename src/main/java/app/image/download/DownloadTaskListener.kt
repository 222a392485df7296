/*
 * Receives the callbacks of one transfer started by DownloadStartAction and turns them into task
 * state and task-cache notifications. onResume copies the byte counts into the task and reports
 * progress. onError sets the task to its active state, which DownloadStatusAction answers with an
 * error. onPause is handled as the end of the transfer: the written file is copied into task.file
 * on an IO thread, then DownloadCompleteAction marks the task done on the main thread. The
 * companion's changeQuickRedirect is also consulted by CacheCopyFunc and DownloadCompleteAction.
 */
package app.image.download

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.filetransfer.download.db.LaunchDownloadModel
import com.ralsavex.module.subsamplingscaleimageview.download.ImageDownloadManager
import com.ralsavex.module.subsamplingscaleimageview.download.ImageDownloadManager.DownloadTask
import filetransfer.progress.LaunchDownloadCallback
import app.log.Logger2
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File

class DownloadTaskListener : LaunchDownloadCallback {

    @JvmField val task: DownloadTask
    @JvmField val manager: ImageDownloadManager
    /**
     * The path the transfer writes to; CacheCopyFunc deletes it after copying it into task.file.
     */
    @JvmField val file: File

    constructor(task: DownloadTask, manager: ImageDownloadManager, file: File) : super() {
        this.task = task
        this.manager = manager
        this.file = file
    }

    override fun onPause(model: LaunchDownloadModel) {
        if (PatchProxy.proxy(arrayOf<Any?>(model), this,
                        changeQuickRedirect, false,
                        25181, arrayOf(LaunchDownloadModel::class.java), Void.TYPE).isSupported) {
            return
        }
        // The copy is disk work, so it runs on Schedulers.io(); the second observeOn moves
        // completion onto the main thread, and the task is marked done only after the copy
        // returns.
        Observable.just<File>(task.file)
                .observeOn(Schedulers.io())
                .map(CacheCopyFunc(file, manager))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DownloadCompleteAction(task, manager))
    }

    override fun onResume(model: LaunchDownloadModel) {
        if (PatchProxy.proxy(arrayOf<Any?>(model), this,
                        changeQuickRedirect, false,
                        25180, arrayOf(LaunchDownloadModel::class.java), Void.TYPE).isSupported) {
            return
        }
        // Counters are updated before notifying, so the task's numbers match the model sent to
        // listeners.
        task.downloadedBytes = model.sofarBytes
        task.totalBytes = model.totalBytes
        manager.taskCache.notifyDownloading(task.url, model)
        Logger2.v("ImageDownloadManager %s onDownloading", task.url)
    }

    override fun onError(model: LaunchDownloadModel, e: Exception, errorCode: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(model, e, errorCode), this,
                        changeQuickRedirect, false,
                        25182, arrayOf(LaunchDownloadModel::class.java, Exception::class.java, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        task.progress = task.stateActive
        manager.taskCache.notifyError(task.url)
        Logger2.v("ImageDownloadManager " + task.url + " onError", task.url)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
