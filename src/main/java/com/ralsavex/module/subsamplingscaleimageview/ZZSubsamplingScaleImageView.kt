/*
 * Extends SubsamplingScaleImageView so each view carries a LoadTask for the image it shows: the
 * image id, its load status, its cached file path and its download progress callback. A view
 * starts with a single shared empty task and goes back to it on recycle. Code that holds an id can
 * call isSameId to check that the view's current task still belongs to that image. Before running
 * its own body, each non-trivial member asks Robust's PatchProxy whether the call is redirected,
 * and returns early if it is.
 */
package com.ralsavex.module.subsamplingscaleimageview

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.IntDef
import androidx.annotation.Keep
import filetransfer.progress.LaunchDownloadCallback
import app.log.Logger2
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 持有图片加载任务（含下载进度回调）的 SubsamplingScaleImageView
 */
@Keep
class ZZSubsamplingScaleImageView: SubsamplingScaleImageView {

    constructor(context: Context?, attr: AttributeSet?) : super(context, attr)

    constructor(context: Context?) : super(context)

    /**
     * Never null: it starts as the shared EMPTY_LOAD_TASK and recycle resets it to that task, so
     * readers need no null check.
     */
    var imageLoadTask = EMPTY_LOAD_TASK
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 25144, arrayOf(LoadTask::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    override fun recycle() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25145, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        super.recycle()
        // Once super.recycle has released the image, swapping in the empty task means the previous
        // image's path and listener can no longer be reached through this view.
        imageLoadTask = EMPTY_LOAD_TASK
    }

    /**
     * Holds per-image load state for one imageId. The id is fixed at construction, while the
     * status, file path and listener are set as loading goes on.
     */
    @Keep
    class LoadTask(private val imageId: String) {

        @IntDef(value = [STATUS_LOAD_START, STATUS_LOAD_COMPLETE, STATUS_LOAD_ERROR])
        annotation class ImageStatus

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            /**
             * 开始加载
             */
            const val STATUS_LOAD_START = 1

            /**
             * 加载完成
             */
            const val STATUS_LOAD_COMPLETE = 2

            /**
             * 加载失败
             */
            const val STATUS_LOAD_ERROR = 3
        }

        /**
         * 图片状态
         */
        @ImageStatus
        var imageStatus = STATUS_LOAD_START

        /**
         * 本地图片缓存路径
         */
        var imageFilePath: String? = null
            private set

        /**
         * This setter is separate from the property so callers can only store a non-null path. The
         * property stays null until the first call.
         */
        fun setImageFilePath(imageFilePath: String) {
            if (PatchProxy.proxy(arrayOf<Any?>(imageFilePath), this, changeQuickRedirect, false, 25146, arrayOf(String::class.java), Void.TYPE).isSupported) {
                return
            }
            this.imageFilePath = imageFilePath
        }

        /**
         * 图片下载进度回调
         */
        var imageDownloadListener: LaunchDownloadCallback? = null
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 25147, arrayOf(LaunchDownloadCallback::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = value
                Logger2.v("ImageDownloadDebug setListener= %s", value)
            }

        /**
         * Compares against the id given at construction. A null argument never matches, because
         * the stored id is non-null.
         */
        fun isSameId(imageId: String?): Boolean {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(imageId), this, changeQuickRedirect, false, 25148, arrayOf(String::class.java), Boolean::class.java)
            return if (patchProxyResult.isSupported) {
                patchProxyResult.result as Boolean
            } else this.imageId == imageId
        }

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * A single instance shared by every view that has no task of its own, so any status, path
         * or listener set on it is seen by all of those views.
         */
        private val EMPTY_LOAD_TASK = LoadTask("")
    }
}
