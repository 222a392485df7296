/*
 * Downloads images into a disk cache and keeps one DownloadTask per URL, so that progress,
 * completion and errors reach the latest listener for that URL. download finds the cache file and
 * reuses or creates the task. It then passes the task through CacheExistsFunc on the io scheduler
 * and hands the outcome to DownloadStatusAction on the main thread. createTempFileSubscribe
 * follows the same io-then-main pattern to prepare the file and start the transfer. Listeners are
 * held weakly, and TaskCache drops tasks whose listener is gone from time to time; notifyComplete
 * removes a task, while notifyDownloading and notifyError leave it cached.
 */
package com.ralsavex.module.subsamplingscaleimageview.download

import app.base.util.ServiceRegistry
import app.di.holder.ComponentHolder
import filetransfer.progress.LaunchDownloadCallback
import i.d0.i.b0.cache.ImageCacheManager
import app.image.download.CacheExistsFunc
import app.image.download.DownloadStartAction
import app.image.download.DownloadStatusAction
import app.image.download.TempFileCleaner
import app.log.Logger2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.filetransfer.download.db.LaunchDownloadModel
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File
import java.lang.ref.WeakReference

/**
 * 图片下载管理：缓存下载任务，并把下载状态回调给任务的监听
 */
class ImageDownloadManager {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Created eagerly. INSTANCE returns it unless the proxy redirects the call.
         */
        private val instance = ImageDownloadManager()
        val INSTANCE: ImageDownloadManager
            get() {
                val patchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 25169, arrayOfNulls(0), ImageDownloadManager::class.java)
                return if (patchProxyResult.isSupported) {
                    patchProxyResult.result as ImageDownloadManager
                } else instance
            }
    }

    internal val taskCache = TaskCache()
    /**
     * Built on first use. It prefers the external cache directory and falls back to the internal
     * one when the external path is null or empty. It then uses an imagepreviewer subfolder, with
     * a size argument of 100 * 1024 * 1024 = 104,857,600 bytes.
     */
    private val lazyCacheManager by lazy {
        val contextResources = ServiceRegistry.contextResources
        val cacheDir = contextResources.externalCacheDir2
        val cachePath: String = if (!cacheDir.isNullOrEmpty()) cacheDir
        else {
            contextResources.cacheDir2
        }
        ImageCacheManager(File(cachePath, "imagepreviewer"), 100 * 1024 * 1024L)
    }

    /**
     * Every access goes through this getter, so a redirected call can supply another manager;
     * otherwise the lazily built one is returned.
     */
    val cacheManager: ImageCacheManager
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 25160, arrayOfNulls(0), ImageCacheManager::class.java)
            return if (patchProxyResult.isSupported) {
                patchProxyResult.result as ImageCacheManager
            } else lazyCacheManager
        }

    fun download(url: String, requestLoadListener: LaunchDownloadCallback?) {
        if (PatchProxy.proxy(arrayOf<Any?>(url, requestLoadListener), this, changeQuickRedirect, false, 25161, arrayOf(String::class.java, LaunchDownloadCallback::class.java), Void.TYPE).isSupported) {
            return
        }
        ComponentHolder.impl
        // The cache file is resolved before the task lookup, so an existing task for this URL is
        // pointed at the current file.
        val cacheFile = cacheManager.getCacheFile(url)
        val task = taskCache.getOrPut(url, cacheFile, requestLoadListener)
        // CacheExistsFunc runs on the io thread with this manager and the cache file. Its result
        // goes to DownloadStatusAction on the main thread, which also receives the task, the URL
        // and the listener passed here.
        Observable.just<DownloadTask>(task)
                .observeOn(Schedulers.io())
                .map(CacheExistsFunc(this, cacheFile))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DownloadStatusAction(task, this, url, requestLoadListener))
    }

    fun cancel(url: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(url), this, changeQuickRedirect, false, 25162, arrayOf(String::class.java), Void.TYPE).isSupported) {
            return
        }
        ComponentHolder.impl
        // Only forgets the task. Later notifications for this URL find no task and reach no
        // listener, and the removal also gives cleanExpired a chance to sweep.
        taskCache.remove(url)
    }

    /**
     * Prepares an empty temp file for the task's cache file on the io scheduler, then starts the
     * download into it on the main thread.
     */
    fun createTempFileSubscribe(task: DownloadTask) {
        Observable.just<File>(task.file)
                .observeOn(Schedulers.io())
                .map(TempFileCleaner(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DownloadStartAction(task, this))
    }

    /**
     * Tracks one URL's transfer. The listener is held through a WeakReference so the cache does
     * not keep the callback's owner alive, and it is swapped when the same URL is requested again.
     */
    class DownloadTask internal constructor(val url: String, file: File, var listener: WeakReference<LaunchDownloadCallback?>?) {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Settable because getOrPut points a reused task at the latest cache file.
         */
        var file: File = file
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 25170, arrayOf(File::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = value
            }

        val stateIdle = 1
        val stateActive = 2
        val stateDone = 3

        var downloadedBytes = 0L
        var totalBytes = 0L
        var progress = 0

        /**
         * Builds a new model on each call, so every notification gets the values current at that
         * moment.
         */
        fun toDownloadModel(): LaunchDownloadModel {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 25171, arrayOfNulls(0), LaunchDownloadModel::class.java)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as LaunchDownloadModel
            }
            val downloadModel = LaunchDownloadModel()
            downloadModel.url = url
            downloadModel.localPath = file.absolutePath
            downloadModel.sofarBytes = downloadedBytes
            downloadModel.totalBytes = totalBytes
            return downloadModel
        }

    }

    /**
     * Keyed by URL, so there is at most one task per URL. All reads and writes of the map go
     * through these methods.
     */
    internal inner class TaskCache {
        private val tasks: MutableMap<String, DownloadTask> = HashMap()
        private var lastCleanTime: Long = System.currentTimeMillis()

        /**
         * If a task is already cached for the URL, its file and listener are replaced by the new
         * ones, so only the newest caller is notified; otherwise a new task is created and stored.
         * A null listener is wrapped too, in a reference that returns null.
         */
        fun getOrPut(url: String, file: File, listener: LaunchDownloadCallback?): DownloadTask {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(url, file, listener), this, changeQuickRedirect, false, 25172, arrayOf(String::class.java, File::class.java, LaunchDownloadCallback::class.java), DownloadTask::class.java)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as DownloadTask
            }
            // The throttled sweep runs first, so a task whose listener was collected may be
            // dropped and recreated here rather than reused.
            cleanExpired()
            var task = tasks[url]
            if (task == null) {
                task = DownloadTask(url, file, WeakReference<LaunchDownloadCallback?>(listener))
                tasks[url] = task
            } else {
                task.file = file
                task.listener = WeakReference<LaunchDownloadCallback?>(listener)
            }
            return task
        }

        /**
         * Sweeps at most once every 5 * 60 * 1000 = 300,000 ms, and lastCleanTime starts at
         * construction. For example, a call 200,000 ms after the last sweep only logs, while a
         * call at 300,000 ms runs the sweep. A task is dropped when its listener reference is null
         * or cleared, which includes tasks created with a null listener.
         */
        fun cleanExpired() {
            if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 25177, arrayOfNulls(0), Void.TYPE).isSupported) {
                return
            }
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastCleanTime < 5 * 60 * 1000) {
                Logger2.t("ImageDownloadDebug cleanExpiredTask ignore, lastTime=$lastCleanTime")
                return
            }
            // The timestamp is updated before the loop, so calls in the next 300,000 ms skip the
            // sweep whatever the loop finds.
            lastCleanTime = currentTime
            val before = tasks.size
            val iterator = tasks.entries.iterator()
            while (iterator.hasNext()) {
                val task = iterator.next().value
                if (task.listener?.get() == null) {
                    iterator.remove()
                }
            }
            Logger2.t("ImageDownloadDebug cleanExpiredTask before=" + before + " after=" + tasks.size)
        }

        fun remove(url: String) {
            if (PatchProxy.proxy(arrayOf<Any?>(url), this, changeQuickRedirect, false, 25173, arrayOf(String::class.java), Void.TYPE).isSupported) {
                return
            }
            tasks.remove(url)
            cleanExpired()
        }

        /**
         * Removes the task before notifying, so a later request for this URL gets a new task.
         * Completion is reported through the listener's onPause with the task's final snapshot.
         * Nothing is called if the listener was collected.
         */
        fun notifyComplete(url: String) {
            if (PatchProxy.proxy(arrayOf<Any?>(url), this, changeQuickRedirect, false, 25174, arrayOf(String::class.java), Void.TYPE).isSupported) {
                return
            }
            val task = tasks.remove(url)
            if (task != null) {
                val listener = task.listener?.get()
                listener?.onPause(task.toDownloadModel())
                Logger2.v("ImageDownloadDebug notifyComplete url=%s, listener=%s", url, listener)
            } else {
                Logger2.v("ImageDownloadDebug notifyComplete url=%s, task=null", url)
            }
        }

        /**
         * Leaves the task cached and forwards the caller's model unchanged to onResume, without
         * building one from the task's counters.
         */
        fun notifyDownloading(url: String, downloadModel: LaunchDownloadModel) {
            if (PatchProxy.proxy(arrayOf<Any?>(url, downloadModel), this, changeQuickRedirect, false, 25176, arrayOf(String::class.java, LaunchDownloadModel::class.java), Void.TYPE).isSupported) {
                return
            }
            val task = tasks[url]
            task?.listener?.get()?.onResume(downloadModel)
        }

        /**
         * Unlike notifyComplete, this keeps the task cached, so a retry of the same URL reuses it
         * along with its byte counters. The listener gets onError with the task's snapshot, a null
         * second argument and -1000.
         */
        fun notifyError(url: String) {
            if (PatchProxy.proxy(arrayOf<Any?>(url), this, changeQuickRedirect, false, 25175, arrayOf(String::class.java), Void.TYPE).isSupported) {
                return
            }
            val task = tasks[url]
            if (task != null) {
                val listener = task.listener?.get()
                listener?.onError(task.toDownloadModel(), null, -1000)
                Logger2.v("ImageDownloadDebug notifyError url=%s, listener=%s", url, listener)
            } else {
                Logger2.v("ImageDownloadDebug notifyError url=%s, task=null", url)
            }
        }

    }

}
